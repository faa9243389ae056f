/*
 * Shows the chapters of an exercise book in a pull-to-refresh list with a book header, and opens
 * an exercise detail screen for the chapter the teacher picks. The presenter loads the data and
 * calls back into the view methods here: bindData, bindBookData, bookViewClick, and the loading,
 * empty and error states. Tapping the header opens a book picker popup. Choosing a book hides the
 * root overlay, asks the presenter for that book's chapters and redraws the header. A chapter tap
 * is checked against its status and against the per-chapter question count in the intent extras
 * before any navigation happens.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.AllGradeBookEntity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.GradeListBean;
import app.teacher.code.datasource.entity.ReadAloudChapterEntitiy;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.List;
import java.util.Map;

public class ChooseExerciseActivity extends BaseTeacherActivity<ArrangeBookContract2.ArrangeBookPresenter> implements ArrangeBookContract2.ArrangeBookView {
    @BindView(R.id.fl)
    FrameLayout fl;
    // view related fields
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;

    @BindView(R.id.pop_recyclerView)
    RecyclerView pop_recyclerView;

    @BindView(R.id.root)
    View root;

    private Bundle mBundle;
    /** head view */
    private View headView;
    /**
     * Book currently shown in the header. It stays null until bindBookData runs, and it is passed
     * to the detail screen and used for analytics.
     */
    private BookEntity exerciseBookEntity;
    /** 专项练习adapter */
    private ReadAloudAdapter readAloudAdapter;

    private ImageView book_iv;
    private TextView book_name_tv;
    private TextView class_tv;
    private ImageView book_state_iv;
    private View head_rl;
    /**
     * A chapter whose existing question count has reached this value cannot be opened.
     */
    public static int MAXSUM = 50;//最大发布50道题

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

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.choose_exercise_chapter);
        // Falls back to an empty bundle so later lookups do not start from null.
        mBundle = getIntent().getExtras();
        if (mBundle == null ) {
            mBundle = new Bundle();
        }
        // The header is inflated without a parent and handed to the adapter below, so its child
        // views are looked up here rather than bound by id.
        headView = getLayoutInflater().inflate(R.layout.head_chapter_list, null, false);
        book_iv = (ImageView) headView.findViewById(R.id.book_iv);
        book_name_tv = (TextView) headView.findViewById(R.id.book_name_tv);
        class_tv = (TextView) headView.findViewById(R.id.class_tv);
        book_state_iv = (ImageView) headView.findViewById(R.id.book_state_iv);
        head_rl = headView.findViewById(R.id.head_rl);
        head_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is only built while pop_recyclerView has no adapter. Once one is set,
                // header taps do nothing.
                if(pop_recyclerView.getAdapter() == null ) {
                    AllGradeBookEntity allGradeBookEntity = mPresenter.getGradeBookEntity();
                    ChineseBookPopWindow chineseBookPopWindow = new ChineseBookPopWindow(mContext, allGradeBookEntity, new ChineseBookPopWindow.OnBookSelectListener() {
                        @Override
                        public void onBookSelected(BookEntity bookEntity, GradeListBean gradeListBean) {
                            // Hide the overlay before reloading, then fetch the chapter list for
                            // the new book id and redraw the header with that book.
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
        // Starts with no data, and bindData fills it once the presenter has chapters. The "2"
        // origin tag is passed to the adapter as is.
        readAloudAdapter = new ReadAloudAdapter(null);
        readAloudAdapter.setmFrom("2");
        readAloudAdapter.addHeaderView(headView);
        readAloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ReadAloudChapterEntitiy entity = (ReadAloudChapterEntitiy) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.root:
                        // Only chapters with status "1" may be opened. Any other value, including
                        // null, shows a toast and stops.
                        if (!"1".equals(entity.getExerciseStatus())) {
                            toast("\u8d44\u6e90\u66f4\u65b0\u4e2d\uff0c\u656c\u8bf7\u671f\u5f85");
                            return;
                        }
                        if (mBundle != null) {
                            // questionSumInfo maps chapter id strings to the number of questions
                            // already chosen. For example, an entry of 50 for this chapter blocks
                            // it because 50 >= MAXSUM, while 49 lets it through. A missing map or
                            // entry skips the check, and a value that is not an integer string
                            // makes parseInt throw.
                            Map questionSumInfo = (Map) mBundle.getSerializable("questionSumInfo");
                            if (questionSumInfo != null) {
                                Object chapterId =  questionSumInfo.get(String.valueOf(entity.getId()));
                                if (chapterId != null) {
                                    int questionSum = Integer.parseInt(String.valueOf(chapterId));
                                    if (questionSum >= MAXSUM) {
                                        showToast(getString(R.string.max_exercise_sum));
                                        return;
                                    }
                                }
                            }
                        }
                        Bundle param = new Bundle();
                        param.putString("chapterId", String.valueOf(entity.getId()));
                        param.putString("chapterName", entity.getName());
                        // getBundle re-reads the intent extras, so these values come from the
                        // launching intent.
                        param.putSerializable("classInfoBean", getBundle().getSerializable("classInfoBean"));
                        param.putSerializable("exerciseBookEntity",exerciseBookEntity);
                        // When launched from a preview, the detail screen is opened for a result,
                        // so onActivityResult can pass a 10002 result back and close this screen
                        // too.
                        if (!TextUtils.isEmpty(getBundle().getString("PreviewFragment"))) {
                            param.putString("PreviewFragment", getBundle().getString("PreviewFragment"));
                            gotoFragmentActivityForResult(ExerciseDetailFragment.class.getName(), param, 0);
                        } else {
                            gotoFragmentActivity(ExerciseDetailFragment.class.getName(), param);
                        }
                        // exerciseBookEntity is null until a book is bound, so getName can throw
                        // here. The catch keeps that from interrupting the navigation already
                        // started.
                        try {
                            AnalyticsTracker.trackSelectJobContent(getString(R.string.exercise_hw),exerciseBookEntity.getName(),entity.getName());
                        }catch (Exception e){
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
    public void onClick(final View v) {
    }

    @Override
    public Bundle getBundle() {
        // Replaces mBundle on each call, so anything stored only in the previous bundle is
        // dropped.
        mBundle = getIntent().getExtras();
        if (mBundle == null ) {
            mBundle = new Bundle();
        }
        return mBundle;
    }

    @Override
    public void bindData(List<MultiItemEntity> list, String from) {
        // Replacing the data and then expanding every group shows each chapter's sub-items without
        // the user tapping them.
        readAloudAdapter.setNewData(list);
        readAloudAdapter.expandAll();
        readAloudAdapter.expand(list.size());
    }


    @Override
    public void bindBookData(BookEntity bookEntity) {
        this.exerciseBookEntity = bookEntity;
        book_name_tv.setText(bookEntity.getName());
        ImageLoader.loadDefault(mContext,bookEntity.getPicUrl(),book_iv);
        // Grade and period names are joined with one space on a single line.
        class_tv.setText(bookEntity.getGradeName()+" "+bookEntity.getPeriodName());
    }

    @Override
    public void bookViewClick(boolean canClick) {
        // The state icon is shown only while the header is clickable.
        head_rl.setClickable(canClick);
         book_state_iv.setVisibility(canClick ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyView() {
        toggleShowEmpty("\u6b63\u5728\u52aa\u529b\u66f4\u65b0\uff0c\u656c\u8bf7\u671f\u5f85");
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
        showToast(msg);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reruns the presenter's initial load through onAttached.
                mPresenter.onAttached();
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10002 is forwarded. It goes to this screen's caller unchanged and this
        // screen finishes; other results are ignored.
        if (resultCode == 10002) {
            mContext.setResult(resultCode,data);
            mContext.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible overlay. Only a press while the overlay is hidden closes
        // the screen.
        if (root.getVisibility() == View.VISIBLE) {
            root.setVisibility(View.GONE);
        } else {
            finish();
        }

    }
}
