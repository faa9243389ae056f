/*
 * Fragment holding a single bound RecyclerView, with no presenter, no loading view and no click
 * handling.
 */
package app.teacher.code.modules.makequestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.base.BaseTeacherFragment;

import butterknife.BindView;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class QuestionOptionsFragment extends BaseTeacherFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.question_option_fragment;
    }

    /**
     * Does nothing here, so the bound recyclerView gets no layout manager or adapter from this
     * class.
     */
    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Empty, so any click routed here has no effect.
     */
    @Override
    public void onClick(View v) {
    }

}
