/*
 * Shows a vertical list of questions in a fragment that loads lazily. When the fragment first
 * becomes visible it asks its presenter for questions, and the presenter hands the results back
 * through bindData, which replaces the adapter's list. Loading and network-error states come from
 * the same presenter through showLoading, dissLoading and showNetError. bindData casts the adapter
 * set up in initViewsAndEvents, so that setup has to run before any data arrives.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.datasource.entity.QuestionsEntity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class PreviewTotalDetailHwFragment extends BaseLazyFragment<QuestionListContract.Presenter> implements QuestionListContract.View2 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onFirstUserVisible() {
        // Loading waits until the base class reports the fragment visible for the first time, not
        // until it is created.
        mPresenter.loadQuestions();
    }

    @Override
    protected QuestionListContract.Presenter createPresenter() {
        return new TotalQuestionPresenter(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.preview_total_detail_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter starts with no data; rows appear only once bindData supplies a list.
        PreviewTotalAdapter adapter = new PreviewTotalAdapter(R.layout.item_preview_total);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    public void onClick(View v) {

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
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after a network error goes through onAttached, not loadQuestions.
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    /**
     * The cast is needed because the RecyclerView only exposes a generic adapter; setNewData swaps
     * in the whole list at once.
     */
    @Override
    public void bindData(List<QuestionsEntity> data) {
        ((BaseQuickAdapter)recyclerView.getAdapter()).setNewData(data);
    }

    @Override
    public boolean isPrivateBook() {
        // Reads the hosting activity's intent extras, not this fragment's arguments, and gives
        // false when the key is missing.
        return getActivity().getIntent().getExtras().getBoolean("isPrivate",false);
    }
}
