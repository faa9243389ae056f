/*
 * Shows the read-aloud chapter list for one textbook, with a header row showing the book's cover,
 * name and grade, and lets the teacher switch books or open a chapter. The presenter drives the
 * screen through the View2 callbacks: bindBookView fills the header, bindRcyView fills the list,
 * and the loading, error and empty callbacks switch states. The fragment calls back into the
 * presenter to select a book, build launch arguments and retry loading. Tapping a chapter opens
 * ReadPhaseFragment, and a returned result code of 10000 closes this page as well.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.GradeListBean;
import app.teacher.code.datasource.entity.ReadAloudChapterEntitiy;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 朗读选文素材列表
 */
public class ReadTextFragment extends BaseTeacherFragment<ArrangeBookContract.Presenter> implements ArrangeBookContract.View2 {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.fl)
    View fl;

    /**
     * Header widgets are created in initViewsAndEvents, so bindBookView and clickable must not run
     * before it.
     */
    private View headView;
    private ImageView book_iv, book_state_iv;
    private TextView book_name_tv, class_tv;
    private View head_rl;
    private ReadAloudAdapter readAloudAdapter;

    @Override
    protected ArrangeBookContract.Presenter createPresenter() {
        return new ArrangeBookPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.choose_text_fragment;
    }

    /**
     * The base class swaps this container for its loading and network-error states; the toolbar is
     * not covered.
     */
    @Override
    protected View getLoadingTargetView() {
        return fl;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable and hold focus to receive key events; doing this in onResume
        // re-applies it each time the page returns to the front.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key's ACTION_UP is consumed. Returning true blocks the default
                // back handling, so the first press hides root when it is visible and a second
                // press pops the page. Other keys return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (root.getVisibility() == View.VISIBLE) {
                        root.setVisibility(View.GONE);
                    } else {
                        popBackStack();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getView(), getString(R.string.title_choose_text));
        // The header is inflated without a parent and added to the adapter below, which shifts
        // adapter positions by one; bindRcyView depends on this.
        headView = getLayoutInflater().inflate(R.layout.head_chapter_list, null, false);
        book_iv = (ImageView) headView.findViewById(R.id.book_iv);
        book_name_tv = (TextView) headView.findViewById(R.id.book_name_tv);
        class_tv = (TextView) headView.findViewById(R.id.class_tv);
        book_state_iv = (ImageView) headView.findViewById(R.id.book_state_iv);
        head_rl = headView.findViewById(R.id.head_rl);
        head_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap from the presenter's current grade and book
                // data.
                AllGradeBookEntity allEntity = mPresenter.buildGradeBookEntity();//全部年级书本
                //弹出选择书本PopupWindow
                new ChineseBookPopWindow(mContext, allEntity, new ChineseBookPopWindow.OnBookSelectListener() {
                    @Override
                    public void onBookSelected(BookEntity bookEntity, GradeListBean gradeListBean) {
                        // Selecting a book hides root, passes the book to the presenter and
                        // refreshes the header straight away.
                        root.setVisibility(View.GONE);

                        mPresenter.selectBook(bookEntity);
                        bindBookView(bookEntity);
                    }
                }).showAsDropDown(ymlToolbar);
            }
        });

        readAloudAdapter = new ReadAloudAdapter(null);
        readAloudAdapter.addHeaderView(headView);
        readAloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's position indexes the data list, not the header, and the cast
                // expects the tapped row to hold a ReadAloudChapterEntitiy.
                ReadAloudChapterEntitiy bean = (ReadAloudChapterEntitiy) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.root:
                        // The presenter supplies the base arguments. The chosen chapter and the
                        // "type" value from this fragment's own arguments are added, so
                        // getArguments() must not be null here.
                        Bundle bundle = mPresenter.buildBundle();
                        bundle.putSerializable("readAloudChapterBean", bean);
                        bundle.putString("type", getArguments().getString("type"));
                        // With no preview marker the chapter page opens normally. Otherwise it
                        // opens with request code 0, so its result reaches onActivityResult below.
                        if (TextUtils.isEmpty(bundle.getString("PreviewFragment"))) {
                            gotoFragmentActivity(ReadPhaseFragment.class.getName(), bundle);
                        } else {
                            gotoFragmentActivityForResult(ReadPhaseFragment.class.getName(), bundle, 0);
                        }

                        // Tracking runs after navigation has started and is wrapped so that any
                        // exception it throws cannot interrupt the tap.
                        try {
                            AnalyticsTracker.trackSelectJobContent(getString(R.string.read_hw), book_name_tv.getText().toString(), bean.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }
        });
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setAdapter(readAloudAdapter);
    }

    /**
     * ButterKnife also wires this handler to root through a debouncing listener; tapping root
     * hides that overlay.
     */
    @Override
    @OnClick(R.id.root)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root:
                root.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void bindBookView(BookEntity bookEntity) {
        book_name_tv.setText(bookEntity.getName());
        ImageLoader.loadDefault(mContext, bookEntity.getPicUrl(), book_iv);
        // Grade and period are joined with one space, e.g. "Grade 3" and "Term 1" give "Grade 3
        // Term 1".
        class_tv.setText(bookEntity.getGradeName() + " " + bookEntity.getPeriodName());
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void toast(String text) {
    }

    @Override
    public void showNetError() {
        // Retry re-runs the presenter's onAttached to start loading again.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void bindRcyView(List<MultiItemEntity> chapterList, String defaultIndex) {
        readAloudAdapter.setNewData(chapterList);
        // The +1 skips the single header view, e.g. defaultIndex "2" expands adapter position 3.
        // An empty index leaves every group collapsed, and a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(defaultIndex))
            readAloudAdapter.expand(Integer.parseInt(defaultIndex) + 1);
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void clickable(boolean isClickable) {
        // Blocks or allows opening the book popup; the state icon is hidden in both cases.
        head_rl.setClickable(isClickable);
        book_state_iv.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyView() {
        mRecyclerView.setEmptyView("暂无图书信息，过一段时间再来看看吧~");
        // Clearing the page data with a count of 0 lets the empty message show.
        mRecyclerView.setPageData(null, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; afterwards only code 10000 is acted on.
        super.onActivityResult(requestCode, resultCode, data);
        // pass result code 10000 on to the hosting activity and close this page
        if (resultCode == 10000) {
            getActivity().setResult(10000, data);
            popBackStack();
        }
    }
}
