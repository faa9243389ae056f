/*
 * Shows the exercise chapters of one book as a list under a header that shows the current book,
 * and opens a chapter's exercises when a row is tapped. Tapping the header opens a drop-down book
 * picker anchored under the toolbar. Picking a book hides the overlay root, asks the presenter to
 * load that book's chapters and redraws the header. The presenter answers through the view
 * callbacks below: bindData, bindBookData, bookViewClick and the loading, empty and error states.
 * Before a chapter opens, its question count from the "questionSumInfo" argument is checked
 * against MAXSUM, and a 10002 result from the detail screen closes the host activity with that
 * same result.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.GradeListBean;
import app.teacher.code.datasource.entity.ReadAloudChapterEntitiy;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.List;
import java.util.Map;

public class ChooseExerciseFragment extends BaseTeacherFragment<ArrangeBookContract2.ArrangeBookPresenter> implements ArrangeBookContract2.ArrangeBookView {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.pop_recyclerView)
    RecyclerView pop_recyclerView;
    private View headView;
    private View head_rl;
    private ImageView book_iv;
    private TextView book_name_tv;
    private TextView class_tv;
    private ImageView book_state_iv;
    /**
     * Set only by bindBookData, so it stays null until the presenter or the picker has bound a
     * book; it is passed on to the detail screen and to the analytics call.
     */
    private BookEntity exerciseBookEntity;
    private ReadAloudAdapter readAloudAdapter;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.root)
    View root;
    // Upper limit of questions already arranged for one chapter
    public static int MAXSUM = 50;

    @Override
    protected ArrangeBookContract2.ArrangeBookPresenter createPresenter() {
        return new ExerciseBookPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.choose_text_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return fl;
    }

    /**
     * Requesting focus in touch mode lets the root view receive key events, which the back-key
     * listener below needs.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        // Back key closes the overlay first if it is shown
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is consumed, and only while the overlay is
                // visible; returning false in every other case leaves back handling to the
                // activity.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (root.getVisibility() == View.VISIBLE){
                        root.setVisibility(View.GONE);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getView(), R.string.choose_exercise_chapter);
        // The header is inflated with no parent because the adapter attaches it as its header view
        // further down.
        headView = getLayoutInflater().inflate(R.layout.head_chapter_list, null, false);
        book_iv = (ImageView) headView.findViewById(R.id.book_iv);
        book_name_tv = (TextView) headView.findViewById(R.id.book_name_tv);
        class_tv = (TextView) headView.findViewById(R.id.class_tv);
        book_state_iv = (ImageView) headView.findViewById(R.id.book_state_iv);
        head_rl = headView.findViewById(R.id.head_rl);
        head_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built only while pop_recyclerView has no adapter, so once that
                // list has an adapter, taps on the header do nothing.
                if (pop_recyclerView.getAdapter() == null){
                    AllGradeBookEntity gradeBookEntity = mPresenter.getGradeBookEntity();
                    ChineseBookPopWindow chineseBookPopWindow = new ChineseBookPopWindow(mContext, gradeBookEntity, new ChineseBookPopWindow.OnBookSelectListener() {
                        @Override
                        public void onBookSelected(BookEntity bookEntity, GradeListBean gradeListBean) {
                            root.setVisibility(View.GONE);
                            mPresenter.loadExerciseChapters(String.valueOf(bookEntity.getId()));
                            bindBookData(bookEntity);
                        }
                    });
                    chineseBookPopWindow.showAsDropDown(ymlToolbar);
                }

            }
        });
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.setVisibility(View.GONE);
            }
        });
        readAloudAdapter = new ReadAloudAdapter(null);
        readAloudAdapter.addHeaderView(headView);
        readAloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ReadAloudChapterEntitiy item = (ReadAloudChapterEntitiy) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.root:
                        if (getArguments() != null) {
                            // Map from chapter id, as a string, to the count already arranged;
                            // String.valueOf followed by parseInt accepts either an Integer or a
                            // numeric String value.
                            Map<String, Object> questionSumInfo = (Map<String, Object>) getArguments().getSerializable("questionSumInfo");
                            if (questionSumInfo != null) {
                                Object ob= questionSumInfo.get(String.valueOf(item.getId()));
                                // The check is inclusive: a count of 50 blocks the chapter and 49
                                // lets it open. A chapter id that is missing from the map is never
                                // blocked, and break leaves the switch before any navigation
                                // happens.
                                if (ob!=null&&Integer.parseInt(String.valueOf(ob))>=MAXSUM) {
                                    showToast(getString(R.string.max_exercise_sum));
                                    break;
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("chapterId", String.valueOf(item.getId()));
                        bundle.putString("chapterName", item.getName());
                        bundle.putSerializable("classInfoBean", getBundle().getSerializable("classInfoBean"));
                        bundle.putSerializable("exerciseBookEntity", exerciseBookEntity);
                        // Only the for-result launch, with request code 0, can bring back the
                        // result handled in onActivityResult; the plain launch returns nothing to
                        // this fragment.
                        if (!TextUtils.isEmpty(getBundle().getString("PreviewFragment"))){
                            bundle.putString("PreviewFragment",getBundle().getString("PreviewFragment"));
                            gotoFragmentActivityForResult(ExerciseDetailFragment.class.getName(),bundle,0);
                        }else {
                            gotoFragmentActivity(ExerciseDetailFragment.class.getName(),bundle);
                        }
                        // Any exception thrown while reporting is printed and dropped, so
                        // reporting cannot stop the click once navigation has started.
                        try {
                            AnalyticsTracker.trackSelectJobContent(getString(R.string.exercise_hw), exerciseBookEntity.getName(),item.getName());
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

    @Override
    public void onClick(View v) {

    }


    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    /**
     * Replaces the whole list with the new data, then expands one group when an id is given.
     */
    @Override
    public void bindData(List<MultiItemEntity> list, String bookGuanId) {
        readAloudAdapter.setNewData(list);
        if (!TextUtils.isEmpty(bookGuanId)) {
            // The +1 skips the single header view added in initViewsAndEvents. For example, "2"
            // expands adapter position 3; a non-numeric string throws NumberFormatException.
            readAloudAdapter.expand(Integer.valueOf(bookGuanId) + 1);
        }
    }

    @Override
    public void bindBookData(BookEntity bookEntity) {
        exerciseBookEntity = bookEntity;
        book_name_tv.setText(bookEntity.getName());
        ImageLoader.loadDefault(mContext, bookEntity.getPicUrl(), book_iv);
        class_tv.setText(bookEntity.getGradeName() + " " + bookEntity.getPeriodName());
    }

    /**
     * Turning clickability off also stops the header from opening the book picker.
     */
    @Override
    public void bookViewClick(boolean b) {
        head_rl.setClickable(b);
        // The state icon is shown only while the header is clickable.
        book_state_iv.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyView() {
        // Shows a fixed message in the loading target fl in place of the list.
        toggleShowEmpty("同步练习暂时只支持1-6年级下册\n正在努力完善中");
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
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {
        // The retry calls onAttached, which restarts the presenter's loading.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10002 is handed on to the host activity, which then finishes, so the result moves
        // up one more screen.
        if (resultCode == 10002) {
            mContext.setResult(resultCode, data);
            mContext.finish();
        }
    }

}
