/*
 * Shows one unit's lesson resources inside a lazily created page. The Bundle arguments are read in
 * initViewsAndEvents. The first time the page becomes visible, the presenter's loadBags runs, and
 * its results come back through bindData as resource bags plus chapter items. bindData either
 * shows a notice panel or shows the resource list with a horizontal chapter strip. In the list
 * case the two are kept in step: scrolling the list selects and scrolls to the matching chapter,
 * and tapping a chapter can jump the list. The first visible list position is saved in SharedPrefs
 * under the unit id, and bindData restores it later for the same unit.
 */
package app.teacher.code.modules.lessonresource;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.datasource.entity.LessonBagEntityNewResults;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ChooseExcellentResourcesUnitFragment extends BaseLazyFragment<LessonBagContract.LessonBagPresenterBase> implements LessonBagContract.LessonBagView {


    @BindView(R.id.ll_root_content)
    LinearLayout ll_root_content;
    @BindView(R.id.ptrRecyclerView)
    PtrRecyclerView ptrRecyclerView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.erweima_image)
    View erweima_image;
    @BindView(R.id.erweima_ll)
    View erweima_ll;
    @BindView(R.id.yuyue_ll)
    View yuyue_ll;
    @BindView(R.id.publishInfo_tv)
    TextView publishInfo_tv;
    /**
     * Bitmap of erweima_image, captured on the first save click and reused on later clicks, so a
     * later change to the image is not reflected.
     */
    private Bitmap erWeimabitmap;

    private String unitId;
    private String publishFlag;
    private String subscribeFlag;
    private String publishInfo;
    private String bookClassName;
    private String internalStaff;
    private String gradeName;
    private String unitName;
    private BeikeContentAdapter2 chooseExcellentResourcesBagAdapter;
    private ChooseExcellentResourcesChapterAdapter chooseExcellentResourcesChapterAdapter;

    /**
     * Inner list of ptrRecyclerView. It is set only in the content branch of bindData, and the
     * chapter click and the position restore rely on it.
     */
    private RecyclerView listRecyclerView;

    /**
     * First visible list index from the previous scroll callback. The listener reacts only when
     * this changes, so scrolling within one item does no work. It starts at 0, so position 0 does
     * not count as a change at first.
     */
    private int lastFirstVisiPosition = 0;


    @Override
    protected void onFirstUserVisible() {
        mPresenter.loadBags();
    }

    @Override
    protected LessonBagContract.LessonBagPresenterBase createPresenter() {
        return new LessonBagPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.choose_excellent_resource_unit_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments every string stays null. The "1".equals and "2".equals checks then
        // treat the user as non-staff with no publish flag.
        Bundle bundle = getArguments();
        if (bundle != null) {
            unitId = bundle.getString("unitId");
            publishFlag = bundle.getString("publishFlag");
            publishInfo = bundle.getString("publishInfo");
            subscribeFlag = bundle.getString("subscribeFlag");
            bookClassName = bundle.getString("bookClassName");
            internalStaff = bundle.getString("internalStaff");
            gradeName = bundle.getString("gradeName");
            unitName = bundle.getString("unitName");
        }

        ptrRecyclerView.setEmptyPtrHandler();
        initListener();
    }

    public void initView() {

    }

    private void initListener(){

    }


    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @OnClick({R.id.erweima_ll})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.erweima_ll:
                // Capturing only once keeps repeated taps from rendering the view again. All saves
                // write the same bitmap.
                if(erWeimabitmap==null) {
                   erWeimabitmap =  TeacherUtils.captureView(erweima_image);
                }
                TeacherUtils.saveImageToGallery(mContext,erWeimabitmap);
                showToast("已保存至手机相册");
                break;
        }
    }

    @Override
    public void bindData(List<LessonBagEntityNewResults.Bag> data, List<LessonBagEntityNewResults.ChapterItem> list) {
        // The notice panel is shown only for a non-staff user when publishFlag is "1". For
        // example, internalStaff null with publishFlag "1" gives the notice with publishInfo,
        // while internalStaff "1" with publishFlag "1" gives the content list.
        if(!("1".equals(internalStaff)) && "1".equals(publishFlag)) {
            yuyue_ll.setVisibility(View.VISIBLE);
            ll_root_content.setVisibility(View.GONE);
            publishInfo_tv.setText(publishInfo);
        } else {
            yuyue_ll.setVisibility(View.GONE);
            ll_root_content.setVisibility(View.VISIBLE);

            // The list reference and its adapter are created fresh on each bindData call in this
            // branch, which replaces any earlier adapter.
            listRecyclerView = ptrRecyclerView.getRecyclerView();
            chooseExcellentResourcesBagAdapter = new BeikeContentAdapter2();
            chooseExcellentResourcesBagAdapter.setBookClassName(bookClassName);
            chooseExcellentResourcesBagAdapter.setNewData(data);
            ptrRecyclerView.setAdapter(chooseExcellentResourcesBagAdapter);

            // List positions are used directly as chapter indexes, so bag N must line up with
            // chapter item N for the highlight to match.
            ptrRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (lastFirstVisiPosition != firstVisibleItemPosition) {
                        // The chapter adapter is only created further down in bindData. Scroll
                        // callbacks arrive after bindData returns, so by then it is set.
                        chooseExcellentResourcesChapterAdapter.setSelectedPosition(firstVisibleItemPosition);
                        chooseExcellentResourcesChapterAdapter.notifyDataSetChanged();
                        mRecyclerView.smoothScrollToPosition(firstVisibleItemPosition);
                        lastFirstVisiPosition = firstVisibleItemPosition;

                        // stored as "unitId>>position" so the list can be restored for this unit
                        SharedPrefs.putString("Excellent_Unit_Scroll_Position",unitId+">>"+firstVisibleItemPosition);
                    }
                }
            });
        }

        // The chapter strip is built in both branches, even when ll_root_content is hidden by the
        // notice panel.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        chooseExcellentResourcesChapterAdapter = new ChooseExcellentResourcesChapterAdapter(R.layout.choose_chapter_item);
        chooseExcellentResourcesChapterAdapter.setNewData(list);
        mRecyclerView.setAdapter(chooseExcellentResourcesChapterAdapter);
        chooseExcellentResourcesChapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()

        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped chapter is highlighted in every case. The list jumps only under the
                // staff or publishFlag "2" rule. That rule never holds in the notice branch, so
                // listRecyclerView is already set whenever it is scrolled here.
                chooseExcellentResourcesChapterAdapter.setSelectedPosition(position);
                chooseExcellentResourcesChapterAdapter.notifyDataSetChanged();

                if(("1".equals(internalStaff)) || "2".equals(publishFlag)) {
                    listRecyclerView.scrollToPosition(position);
                }

                ThemeEventTracker.trackResourcesList(gradeName,unitName,"点击切换课时");
            }
        });

        // Restoring uses the same staff or publishFlag "2" rule. For example, a saved "u1>>3" with
        // unitId "u1" and 5 bags scrolls to item 3. A different unit, or a position of 5 or more,
        // leaves the list at the top. The empty catch also leaves it there when the value is
        // malformed, has no second part, is not a number, or unitId or data is null.
        if(("1".equals(internalStaff)) || "2".equals(publishFlag)) {
            try {
                String scrollPosition = SharedPrefs.getString("Excellent_Unit_Scroll_Position","");
                if(!TextUtils.isEmpty(scrollPosition)) {
                    String[] scrollPostions = scrollPosition.split(">>");
                    if((unitId).equals(""+scrollPostions[0])) {
                        int position = Integer.parseInt(scrollPostions[1]);
                        if (position < data.size()) {
                            // Posting defers the jump until after the view's pending layout, once
                            // the new adapter's items exist.
                            ptrRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    listRecyclerView.scrollToPosition(position);
                                }
                            });
                        }
                    }
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return  "备课单元页";
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dissLoading() {
        super.dissLoading();
    }


}
