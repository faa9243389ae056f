/*
 * A screen for arranging a reading plan, which inflates its layout, binds the class, book, time
 * and exercise views through ButterKnife and sets the toolbar title. The only behaviour is that
 * tapping the confirm view opens the reading plan list screen.
 */
package app.teacher.code.modules.readplan;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class ArrangeReadPlanActivity extends BaseTeacherActivity {

    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.ll_arrange_class)
    View llArrangeClass;
    @BindView(R.id.bookDesTv)
    TextView bookDesTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_ll)
    View endTimeLl;
    @BindView(R.id.exercise_qes_tv)
    TextView exerciseQesTv;
    @BindView(R.id.exercise_qes_ll)
    View exerciseQesLl;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.confire_arrange_tv)
    TextView confireArrangeTv;


    /**
     * The screen has no presenter, so the base class gets null here and no data loading is driven
     * through one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.arrange_read_plan;
    }

    /**
     * Returning null gives the base class no view to cover with its loading state.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getString(R.string.arrange_hw));
    }

    /**
     * The switch means only the confirm view's id leads anywhere; any other id passed in falls
     * through with no effect.
     */
    @OnClick(R.id.confire_arrange_tv)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confire_arrange_tv:
                gotoActivity(ReadPlanActivity.class);
                break;
        }
    }
}
