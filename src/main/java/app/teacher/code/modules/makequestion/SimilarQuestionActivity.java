/*
 * Lists questions similar to one being made, using a presenter that delivers results through
 * bindData. The view creates a linear list with a SimilarQuestionListAdapter, and each bindData
 * call replaces the adapter's data. The screen's launch extras are exposed to the presenter
 * through getBundle. On KITKAT and later, onCreate tints the status bar black or white, with dark
 * icons on white.
 */
package app.teacher.code.modules.makequestion;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.QuestionsEntity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.utils.StatusBarTintHelper;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.library.utils.SystemUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * Acts as the QuestionListView for a QuestionListPresenter created in createPresenter.
 */
public class SimilarQuestionActivity extends BaseTeacherActivity<QuestionListContract.QuestionListBasePresenter> implements QuestionListContract.QuestionListView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl)
    View fl;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    /**
     * Created in initViewsAndEvents; bindData relies on that having happened first.
     */
    SimilarQuestionListAdapter mAdapter;

    /**
     * The tint runs after super.onCreate, which is where the base activity is expected to set the
     * content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色 透明化
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            StatusBarTintHelper systemBarTintManager = new StatusBarTintHelper(this);
            // enable status bar tint 打开透明模式.
            systemBarTintManager.setTintEnabled(true);
            // A black tint is used when the helper asks for a dark bar. Otherwise the bar is white
            // and the icons are switched to dark so they stay visible.
            if(SystemUtils.shouldUseDarkStatusBar()){
                systemBarTintManager.setTintColor(getResources().getColor(R.color.black));
            }else {
                systemBarTintManager.setTintColor(getResources().getColor(R.color.white));
                StatusBarUtils.setStatusBarDarkFont(true, SimilarQuestionActivity.this);

            }
        }
    }

    @Override
    protected void initViewsAndEvents() {

        // Each row is inflated from similar_question_list_item and drawn by the adapter.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SimilarQuestionListAdapter(R.layout.similar_question_list_item);
        rv.setAdapter(mAdapter);

    }


    /**
     * Replaces the whole list instead of appending, so each delivery shows exactly the given
     * questions.
     */
    @Override
    public void bindData(List<QuestionsEntity> data) {
        mAdapter.setNewData(data);
    }

    @Override
    protected QuestionListContract.QuestionListBasePresenter createPresenter() {
        return new QuestionListPresenter();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_similar_question;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Returns the launching intent's extras, which are null if it was started without any.
     */
    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }



    @Override
    @OnClick({R.id.back_iv})
    public void onClick( View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
