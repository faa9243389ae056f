/*
 * Shows one chapter's details and its list of selectable items inside the chapter selection
 * activity. The chapter id and name come from the fragment arguments. They drive one detail
 * request and build a chapter entity that is sent back with every selection change. Items the
 * activity already holds as chosen are pre-checked, and toggling an item updates the activity's
 * shared list, which caps the total at five. The hosting activity must be
 * YuwenSelectedChapterListAcitivity, because getActivity() is cast to it.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherLazyFragment;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.YuwenChapterDetialResult;
import app.teacher.code.datasource.entity.YuwenChapterListResult;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.base.BasePresenter;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * description: 单个主题的fragment
 */
public class YuwenSelecyedChapterListFragment extends BaseTeacherLazyFragment {

    @BindView(R.id.book_name_tv)
    TextView book_name_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.buzhi_icon)
    ImageView buzhi_icon;

    private String mId;
    private String mName;

    private String position;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private YuwenChapterAdapter yuwenChapterAdapter;

    /**
     * Built from the arguments and passed with every toggle, so the activity knows which chapter a
     * chosen item belongs to.
     */
    private YuwenChapterListResult.YuwenChapterListEntity chapterListEntity;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the data is requested directly in requestData.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.yuwen_chapter_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments nothing is requested and the layout stays as inflated.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mId = arguments.getString("id");
            mName = arguments.getString("name");
            position = arguments.getString("position");
            // The detail request is keyed by the "id" argument; the same id and name fill
            // chapterListEntity below.
            requestData(mId);

            chapterListEntity = new YuwenChapterListResult.YuwenChapterListEntity();
            chapterListEntity.setId(mId);
            chapterListEntity.setName(mName);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void requestData(String id) {
        ServiceFactory.createTaskService(TeacherApi.class).getThemeChapterDetail(id)
                .compose(RxSchedulers.ioMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Called on success, error or disposal of the request.
                        dismissLoadingDialog();
                    }
                })
                .subscribe(new BaseObserver<YuwenChapterDetialResult>(null) {
                    @Override
                    public void onSuccess(YuwenChapterDetialResult result) {

                        YuwenChapterDetialResult.YuwenChapterDetialData data = result.getData();
                        if (data != null) {
                            String themeBookTitle = data.getThemeBookTitle();

                            // tv1 is nulled by the view binding's unbind, so a response that
                            // arrives after the views are gone returns here instead of touching
                            // cleared fields.
                            if (tv1 == null) {
                                return;
                            }

                            // Concatenating with "" makes a null title show as the text "null"
                            // instead of failing.
                            tv1.setText("" + themeBookTitle);

                            YuwenChapterDetialResult.YuwenChapterDetialChapter themeTbookChapter = data.getThemeTbookChapter();
                            List<YuwenChapterDetialResult.YuwenChapterDetialEntity> themeChapters = data.getThemeChapters();
                            if (themeTbookChapter != null) {

                                String name = themeTbookChapter.getName();
                                String recomInfo = themeTbookChapter.getRecomInfo();
                                String assigned = themeTbookChapter.getAssigned();

                                // An empty or null name or recommendation leaves the text from the
                                // layout unchanged.
                                if (!TextUtils.isEmpty(name)) {
                                    book_name_tv.setText("教材课文：《" + name + "》");
                                }
                                if (!TextUtils.isEmpty(recomInfo)) {
                                    content_tv.setText(recomInfo);
                                }
                                // Only the exact string "1" shows the icon; any other value, null
                                // included, hides it.
                                if ("1".equals(assigned)) {
                                    buzhi_icon.setVisibility(View.VISIBLE);
                                } else {
                                    buzhi_icon.setVisibility(View.GONE);
                                }

                            }

                            // list处理
                            if (!ListUtils.isEmpty(themeChapters)) {
                                // Items whose id is already in the activity's chosen list start
                                // checked, so choices made earlier show again when this page
                                // loads.
                                List<String> chooseIdList = ((YuwenSelectedChapterListAcitivity) getActivity()).getChooseIdList();
                                if (!ListUtils.isEmpty(chooseIdList)) {
                                    for (YuwenChapterDetialResult.YuwenChapterDetialEntity en : themeChapters) {
                                        String chapterId = en.getId();
                                        if (chooseIdList.contains(chapterId)) {
                                            en.setChecked(true);
                                        }
                                    }
                                }

                                // A new layout manager and adapter are created on each successful
                                // response.
                                recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                                yuwenChapterAdapter = new YuwenChapterAdapter(R.layout.yuwen_chapter_item);
                                recyclerview.setAdapter(yuwenChapterAdapter);
                                yuwenChapterAdapter.setNewData(themeChapters);

                                yuwenChapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        YuwenChapterDetialResult.YuwenChapterDetialEntity des = (YuwenChapterDetialResult.YuwenChapterDetialEntity) adapter.getData().get(position);
                                        // Adding is blocked once the activity already holds 5
                                        // choices, while unchecking is always allowed. Example:
                                        // with 5 chosen, tapping an unchecked item only shows the
                                        // toast; tapping a checked one unchecks it and leaves 4.
                                        if (!des.isChecked() && ((YuwenSelectedChapterListAcitivity) getActivity()).getChooseIdListSize() >= 5) {
                                            toast("一次任务最多可选5篇哦");
                                        } else {
                                            // The item's state is flipped first, then every row is
                                            // redrawn.
                                            des.setChecked(!des.isChecked());
                                            yuwenChapterAdapter.notifyDataSetChanged();
                                            // checked mirrors the new state and is sent to the
                                            // activity with the item id, its question count and
                                            // this chapter's entity.
                                            boolean checked = true;
                                            if (!des.isChecked()) {
                                                checked = false;
                                            }
                                            ((YuwenSelectedChapterListAcitivity) getActivity()).refreshChooseIdList(
                                                    des.getId(), des.getQuestionNewCount(), checked, chapterListEntity);
                                        }
                                    }
                                });

                            } else {
                                // The empty view is only ever made visible here, never hidden
                                // again by this code.
                                empty_view.setVisibility(View.VISIBLE);
                            }


                        }
                    }
                });
    }
}
