/*
 * Shows the units of the selected grade and volume as a horizontal selectable strip above a
 * ViewPager with one page per unit, keeping strip and pager in step. GradePresenter drives it
 * through the GradeView callbacks: bindGradeData stores the grade list used by the grade popup,
 * bindTabLayoutTitle builds the strip and pages, and the loading, empty and network-error
 * callbacks toggle the loading target view. The selected unit's base id is saved in
 * SubjectStudyPrefs on each page change and used to restore the selection on the next load, while
 * a local broadcast with the REFRESH_DATA action reruns the presenter's onAttached.
 */
package app.teacher.code.modules.subjectstudy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.datasource.entity.GradeAndPeriodResult;
import app.teacher.code.datasource.entity.GradeListEntity;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.dialog.ChooseGradeDialog;
import app.teacher.code.modules.subjectstudy.dialog.ChooseProgressDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public  class ResourceActivity extends BaseTeacherActivity<GradeContract.GradePresenterBase> implements GradeContract.GradeView {
    @BindView(R.id.iv_title_bar_left) ImageView ivTitleBarLeft;
    @BindView(R.id.tv_subject_title) TextView tvSubjectTitle;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.unitRecyclerView) RecyclerView unitRecyclerView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tv_switch_fragment)
    TextView tv_switch_fragment;

    private SubjectPagerAdapter pagerAdapter;
    private ThemeUnitAdapter unitAdapter;
    private String gradeId;
    private ChooseProgressDialog progressDialog;

    private DataRefreshReceiver dataReceiver;

    private GradeListEntity gradeListEntity;
    /**
     * One-based unit to open, read from the launch intent; 0 means none. It is never reset, so it
     * is applied again on every reload.
     */
    private int unitIndex = 0;

    public String getTvSubjectTitle() {
        return tvSubjectTitle.getText().toString();
    }

    @Override
    protected GradeContract.GradePresenterBase createPresenter() {
        return new GradePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_subject_study;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }


    @Override
    protected void initViewsAndEvents() {
        // The extra is a string; Integer.valueOf throws on a non-numeric value, and an absent or
        // empty extra yields 0.
        String unitIndexStr = mContext.getIntent().getStringExtra("unitIndex");
        if (TextUtils.isEmpty(unitIndexStr)){
            unitIndex = 0;
        }else{
            unitIndex = Integer.valueOf(unitIndexStr);
        }

        dataReceiver = new DataRefreshReceiver();
        IntentFilter filter = new IntentFilter(REFRESH_DATA);
        // Registered here and unregistered in onDestroy; the receiver reacts only to the
        // REFRESH_DATA action.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(dataReceiver,filter);
        unitAdapter = new ThemeUnitAdapter();
        unitRecyclerView.setAdapter(unitAdapter);
        unitRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Runs on each unit load. Selection is decided in three steps: the saved teacher unit if
     * present, else the first unit, then the intent's unitIndex overrides both when in range.
     * units must be non-empty, since the fallback reads item 0.
     */
    private void initTitle(List<GradeAndPeriodEntity.UnitListBean> units) {
        unitAdapter.setNewData(units);
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventLogger.recordEvent("YT_UnitListPage_UnitClick");
                clearSelected();
                ((GradeAndPeriodEntity.UnitListBean) adapter.getItem(position)).setFlag(true);
                adapter.notifyDataSetChanged();
                // When the page changes, moving the pager fires onPageSelected, which also logs
                // and saves the unit id.
                viewpager.setCurrentItem(position);
                SubjectStudyPrefs.setTeacherUnitId(units.get(position).getBaseUnitId());
            }
        });

        pagerAdapter = null;
        // The page index passed to the adapter is zero-based: unitIndex 3 with five units gives 2,
        // while 0 or 6 give -1. The count is read after setNewData, so it reflects the new units.
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager(), units,unitIndex >= 1 && unitIndex <= unitAdapter.getItemCount() ? unitIndex -1 : -1);
        viewpager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the unit count keeps every unit's page alive once created.
        viewpager.setOffscreenPageLimit(units.size());
        // initTitle runs on every reload, so the listener is removed before being added to avoid
        // receiving each page change twice.
        viewpager.removeOnPageChangeListener(pageChangeListener);
        viewpager.addOnPageChangeListener(pageChangeListener);
        if (!setChecked(units)) {
            clearSelected();
            unitAdapter.getData().get(0).setFlag(true);
            unitAdapter.notifyDataSetChanged();
            unitRecyclerView.scrollToPosition(0);
            viewpager.setCurrentItem(0, false);
        }

        if (unitIndex <= unitAdapter.getItemCount() && unitIndex >= 1){
            swithUnite(unitIndex - 1);
        }
    }

    /**
     * Selects the first unit whose base id equals the saved teacher unit id, moving strip and
     * pager there without animation, and reports whether one matched.
     */
    private boolean setChecked(List<GradeAndPeriodEntity.UnitListBean> unitListBeans) {
        for (int i = 0; i < unitListBeans.size(); i++) {
            if (unitListBeans.get(i).getBaseUnitId() == SubjectStudyPrefs.getTeacherUnitId()){
                clearSelected();
                unitAdapter.getData().get(i).setFlag(true);
                unitAdapter.notifyDataSetChanged();
                unitRecyclerView.scrollToPosition(i);
                viewpager.setCurrentItem(i, false);
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_subject_title,R.id.tv_switch_fragment})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_left:
                EventLogger.recordEvent("YT_UnitListPage_BackBtnClick");
                popBackStack();
                break;
            case R.id.tv_subject_title://选择年级弹窗
                // The grade popup opens only after bindGradeData has supplied a non-empty grade
                // list; it gets the presenter so a pick can call loadUnits directly.
                if (gradeListEntity != null && gradeListEntity.getGradeList() != null && gradeListEntity.getGradeList().size() > 0) {
                    PopSelectGrade selectGrade = new PopSelectGrade(mContext, gradeListEntity, mPresenter);
                    selectGrade.showAsDropDown(tvSubjectTitle, 0, 20);
                }
                break;
            case R.id.tv_switch_fragment:
                break;
        }
    }

    @Override
    public void bindTabLayoutTitle(List<GradeAndPeriodEntity.UnitListBean> units,int partId, long shangxia) {
        initTitle(units);
        toggleRestore();
    }

    @Override
    public void showEmpty() {
        toggleRestore();
        toggleShowEmpty();
    }

    @Override
    public void setTitleText(String text) {
        tvSubjectTitle.setText(text);
    }

    @Override
    public int getGradeId() {
        SubjectCache subjectCache = new SubjectCache();
        gradeId = subjectCache.load();
        // An empty cache yields grade 0 instead of a parse error.
        return !TextUtils.isEmpty(gradeId)?Integer .valueOf(gradeId): 0;
    }

    @Override
    public long getShangXiace() {
        return SubjectStudyPrefs.getShangXiaCeId();
    }

    @Override
    public void bindGradeData(GradeListEntity gradeListEntity) {
        this.gradeListEntity = gradeListEntity;
    }

    @Override
    public void showGradeDialog(GradeListEntity gradeListEntity) {
        ChooseGradeDialog d = new ChooseGradeDialog(mContext, gradeListEntity);
        d.show();
    }

    @Override
    public void shoUnitDialog(GradeAndPeriodResult gradeAndPeriodResult) {
        // The progress dialog is created once and reused; later calls only pass it the new unit
        // list. An empty unit list shows nothing.
        if (gradeAndPeriodResult.getData().getUnitList().size() > 0){
            if (progressDialog == null){
                progressDialog = new ChooseProgressDialog(mContext, gradeAndPeriodResult.getData());
                progressDialog.show();
            }else{
                progressDialog.showUnits(gradeAndPeriodResult.getData().getUnitList());
            }

        }
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    /**
     * Clears every unit's flag so that exactly one is flagged after the caller sets the chosen
     * one.
     */
    private void clearSelected() {
        for (GradeAndPeriodEntity.UnitListBean u : unitAdapter.getData()) {
            u.setFlag(false);
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            EventLogger.recordEvent("YT_UnitListPage_UnitClick");
            // Swipes and taps both end here, so the strip follows the pager and the saved unit id
            // matches the page just selected.
            swithUnite(i);
            SubjectStudyPrefs.setTeacherUnitId(unitAdapter.getItem(i).getBaseUnitId());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the presenter's initial load.
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataReceiver != null){
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(dataReceiver);
        }
    }

    /**
     * Flags unit i, scrolls the strip to it and moves the pager there with animation; i must be a
     * valid index into the adapter's data.
     */
    private void swithUnite(int i) {
        clearSelected();
        unitAdapter.getItem(i).setFlag(true);
        unitAdapter.notifyDataSetChanged();
        unitRecyclerView.scrollToPosition(i);
        viewpager.setCurrentItem(i);
    }

    private class DataRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(REFRESH_DATA)){
                mPresenter.onAttached();
            }
        }
    }

    /**
     * Action string shared by the filter and the receiver check; senders must broadcast it through
     * LocalBroadcastManager, not a global broadcast.
     */
    private String REFRESH_DATA = "theme_refresh_data";
}
