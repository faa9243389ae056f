/*
 * Lets a teacher mark each class in a list as taught or not taught, then confirm. An item tap
 * updates the class object in the adapter's data, asks the presenter to recompute the confirm
 * button and redraws that row. The presenter answers through btnClick and btnBg. Confirm hands off
 * to the presenter, which can call gotoClassManager to open class management and close this
 * screen. The intent extras reach the presenter through getBundle.
 */
package app.teacher.code.modules.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.AuthPopEntityResults;
import app.teacher.code.modules.myclass.ClassActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class GoUpActivity extends BaseTeacherActivity<AuthPopContract.AuthPopPresenter> implements AuthPopContract.AuthPopView {

    @BindView(R.id.confireTv)
    TextView confireTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottomLine)
    View bottomLine;

    private GoUpClassAdapter goUpClassAdapter;


    @Override
    protected AuthPopContract.AuthPopPresenter createPresenter() {
        return new AuthPopPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.go_up_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Reported each time the views are set up, before the list is built.
        AnalyticsTracker.trackClassUpgrade();
        goUpClassAdapter = new GoUpClassAdapter();
        mRecyclerView.setAdapter(goUpClassAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        goUpClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast straight from the adapter data, so the list must hold
                // AuthPopEntityResults.Class objects.
                AuthPopEntityResults.Class item = (AuthPopEntityResults.Class) adapter.getData().get(position);
                switch (view.getId()) {
                    // The two flags are set as a pair, so after a tap exactly one of them is true.
                    case R.id.noTeachTv:
                        item.setNoteach(true);
                        item.setTeach(false);
                        break;
                    case R.id.teachTv:
                        item.setNoteach(false);
                        item.setTeach(true);
                        break;
                }
                // Runs for any child click, including ids not handled above, and before the row is
                // redrawn.
                mPresenter.refreshButtonState();
                goUpClassAdapter.notifyItemChanged(position);
            }
        });
    }

    @OnClick({R.id.confireTv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confireTv:
                mPresenter.submitSelectedClasses();
                break;
        }
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    public void bindData(List<AuthPopEntityResults.Class> list) {
        goUpClassAdapter.setNewData(list);
        // Only a list of more than three classes shows the bottom line. Nothing here hides it
        // again, so a shorter list later leaves it visible.
        if (!ListUtils.isEmpty(list) && list.size() > 3) {
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void gotoClassManager() {
        Bundle bundle = new Bundle();
        // Tells ClassActivity where it was opened from.
        bundle.putString("forwardPath","升班弹窗");
        gotoActivity(ClassActivity.class, bundle);
        // Finishing after ClassActivity starts removes this screen from the back stack.
        finish();
    }

    @Override
    public void btnClick(boolean enable) {

        // Changes only clickability; btnBg sets the look separately.
        confireTv.setClickable(enable);
    }

    @Override
    public void btnBg(boolean enable) {
        if (enable) {
            confireTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
        } else {
            confireTv.setBackgroundResource(R.drawable.shape_gray_30corner);

        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return "新学期班级管理";
    }


}
