/*
 * Shows a horizontal strip of units above a ViewPager that has one page per unit, and keeps the
 * two in step. Tapping a unit in the strip moves the pager, and swiping the pager highlights that
 * unit in the strip; either way the chosen unit id is saved in SubjectStudyPrefs. The presenter
 * hands over the unit list through bindTabLayoutTitle, which rebuilds the pager and restores the
 * saved unit, falling back to the first one. A local broadcast with the refresh action makes the
 * presenter load again; its receiver is registered in initViewsAndEvents and unregistered in
 * onDestroy. Clicking the title opens a grade popup, built from grade data the presenter must have
 * bound first.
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

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.datasource.entity.GradeAndPeriodResult;
import app.teacher.code.datasource.entity.GradeListEntity;
import app.teacher.code.modules.lessonresource.ChooseExcellentResourcesFragment;
import app.teacher.code.modules.lessonresource.PrepareLessonFragment;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.dialog.ChooseGradeDialog;
import app.teacher.code.modules.subjectstudy.dialog.ChooseProgressDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ResourceFragment extends BaseTeacherFragment<GradeContract.GradePresenterBase> implements SubjectStudyView{

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_subject_title)
    TextView tvSubjectTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.unitRecyclerView)
    RecyclerView unitRecyclerView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tv_switch_fragment)
    TextView tv_switch_fragment;
    /**
     * Action that both the IntentFilter and RefreshReceiver match on; a local broadcast with this
     * action triggers a presenter reload.
     */
    private String REFRESH_DATA = "theme_refresh_data";
    private ThemeUnitAdapter unitAdapter;
    private SubjectPagerAdapter pagerAdapter;
    private String gradeId;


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

        // Registered once per view setup; onDestroy unregisters it, and the null check there
        // covers the case where this never ran.
        dataReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter(REFRESH_DATA);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(dataReceiver, filter);


        unitAdapter = new ThemeUnitAdapter();
        unitRecyclerView.setAdapter(unitAdapter);
        // A horizontal, non-reversed layout turns the unit list into a sideways scrolling tab
        // strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        unitRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Kept in a field so that initTitle can remove it before adding it again; without the removal,
     * each rebuild would attach one more copy, and every page change would then repeat the flag,
     * log and save steps.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            EventLogger.track("YT_UnitListPage_UnitClick");
            clearSelected();
            // The pager position is used directly as an index into the strip's data, which is
            // valid because initTitle builds both from the same units list.
            unitAdapter.getItem(position).setFlag(true);
            unitAdapter.notifyDataSetChanged();
            unitRecyclerView.scrollToPosition(position);
            SubjectStudyPrefs.setTeacherUnitId(unitAdapter.getItem(position).getId());
        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Flags mark the highlighted unit; clearing all of them before one is set keeps at most one
     * unit flagged.
     */
    private void clearSelected() {
        for (GradeAndPeriodEntity.UnitListBean unitListBean : unitAdapter.getData()) {
            unitListBean.setFlag(false);
        }
    }

    private void initTitle(final List<GradeAndPeriodEntity.UnitListBean> units) {
        unitAdapter.setNewData(units);
        // The listener captures units, which is the same list given to setNewData, so position
        // indexes both lists alike.
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventLogger.track("YT_UnitListPage_UnitClick");
                clearSelected();
                ((GradeAndPeriodEntity.UnitListBean) adapter.getItem(position)).setFlag(true);
                adapter.notifyDataSetChanged();
                // When the page actually changes, this also fires pageChangeListener, which sets
                // the same flag and saves the same unit id again.
                viewpager.setCurrentItem(position);
                SubjectStudyPrefs.setTeacherUnitId(units.get(position).getId());
            }
        });
        pagerAdapter = null;
        pagerAdapter = new SubjectPagerAdapter(getChildFragmentManager(), units, -1);
        viewpager.setAdapter(pagerAdapter);
        // A limit equal to the unit count keeps every page alive once it is built; with zero units
        // the ViewPager falls back to its default of one.
        viewpager.setOffscreenPageLimit(units.size());
        viewpager.removeOnPageChangeListener(pageChangeListener);
        viewpager.addOnPageChangeListener(pageChangeListener);
        // This fallback needs at least one unit, because get(0) on an empty list throws
        // IndexOutOfBoundsException. The flag is set by hand because a freshly set adapter already
        // sits at page 0, so setCurrentItem(0) does not fire onPageSelected.
        if(!setChecked(units)){
            clearSelected();
            unitAdapter.getData().get(0).setFlag(true);
            unitAdapter.notifyDataSetChanged();
            unitRecyclerView.scrollToPosition(0);
            viewpager.setCurrentItem(0, false);
        }

    }

    /**
     * Linear search for the first unit whose id equals the saved unit id. For example, a match at
     * index 2 flags item 2, scrolls the strip to 2, jumps the pager to page 2 without animation
     * and returns true; no match, or an empty list, returns false.
     */
    private boolean setChecked(List<GradeAndPeriodEntity.UnitListBean> unitList){
        for (int i = 0; i < unitList.size(); i++) {
            if(unitList.get(i).getId() == SubjectStudyPrefs.getTeacherUnitId()){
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

    /**
     * A non-static inner class so that it can reach mPresenter; it uses the same presenter entry
     * point as the network-error retry.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals(REFRESH_DATA)) {
                mPresenter.onAttached();// 刷新上下册，年级，标题
            }
        }
    }

    @Override
    public void bindTabLayoutTitle(List<GradeAndPeriodEntity.UnitListBean> unitList, int xueduan, long shangxiace) {
        // The strip and the pager are built first, then toggleRestore is called, the counterpart
        // of the toggleShowEmpty and toggleNetworkError calls in this class.
        initTitle(unitList);
        toggleRestore();
    }

    @Override
    public void showEmpty() {
        toggleShowEmpty("暂无数据");
    }


    /**
     * Stays null until bindGradeData runs; until then, or while the grade list is empty, clicks on
     * the title do nothing.
     */
    private GradeListEntity gradeListEntity;

    @OnClick({R.id.iv_title_bar_left, R.id.tv_subject_title, R.id.tv_switch_fragment})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_left:
                //返回
                EventLogger.track("YT_UnitListPage_BackBtnClick");
                popBackStack();
                break;
            case R.id.tv_subject_title:
                //年级
                if (gradeListEntity != null && gradeListEntity.getGradeList() != null && gradeListEntity.getGradeList().size() > 0) {
                    PopSelectGrade window = new PopSelectGrade(mContext, gradeListEntity, mPresenter);
                    window.showAsDropDown(tvSubjectTitle, 0, 20);
                }
                break;
            case R.id.tv_switch_fragment:
                // commitNow performs the fragment swap synchronously before the dialog is
                // dismissed. The cast requires the parent to be a PrepareLessonFragment, and any
                // other parent throws ClassCastException.
                showLoadingDialog();
                ((PrepareLessonFragment)getParentFragment()).switchFragmentRight(new ChooseExcellentResourcesFragment()).commitNow();
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void setTitleText(String text) {
        tvSubjectTitle.setText(text);
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void toast(String toast) {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }

    public String getTvSubjectTitle() {
        return tvSubjectTitle.getText().toString();
    }

    @Override
    public int getGradeId() {
        // Reads the cached id again on every call: null or empty gives 0, "7" gives 7, and
        // non-numeric text throws NumberFormatException.
        gradeId = new SubjectCache().load();
        return TextUtils.isEmpty(gradeId) ? 0 : Integer.valueOf(gradeId);
    }

    @Override
    public long getShangXiace() {
        return SubjectStudyPrefs.getShangXiaCeId();
    }

    @Override
    public void bindGradeData(GradeListEntity data) {
        gradeListEntity = data;
    }

    @Override
    public void showGradeDialog(GradeListEntity data) {
        new ChooseGradeDialog(mContext, data).show();
    }

    @Override
    public void showSwitchButton() {
        // unbind sets this field to null, so a late call from the presenter after the views are
        // released is ignored.
        if(tv_switch_fragment != null){
            tv_switch_fragment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created on the first non-empty result and reused after that; later results only swap in the
     * new unit list.
     */
    private ChooseProgressDialog progressDialog;

    @Override
    public void shoUnitDialog(GradeAndPeriodResult data) {
        // An empty unit list shows nothing; data.getData() is expected to be non-null.
        if (data.getData().getUnitList().size() > 0) {
            if (progressDialog == null) {
                progressDialog = new ChooseProgressDialog(mContext, data.getData());
                progressDialog.show();
            } else{
                progressDialog.showUnits(data.getData().getUnitList());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataReceiver != null) {
            //注销广播
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(dataReceiver);
        }

    }

    /**
     * Set in initViewsAndEvents; onDestroy checks it for null before unregistering.
     */
    private RefreshReceiver dataReceiver;



}
