/*
 * Shows a teacher's lesson-prep units for the cached grade and book period as a horizontal tab
 * strip of units above a pager with one fragment per unit, and keeps the two in step. The
 * presenter delivers unit data through bindUnitData, which restores the saved unit position or
 * picks a default and then builds the pager. Tab clicks and page swipes both go through
 * refreshUnitPosition, which persists the position per grade and period and highlights the tab.
 * The title opens a grade popup whose choice is saved to the caches before the presenter is asked
 * to reload. EventBus registration in onCreate is undone in onDestroy.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.BeikeNewEntity;
import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.datasource.entity.GradeListEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;
import app.teacher.code.modules.subjectstudy.dialog.ChooseGradePopup;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import butterknife.BindView;
import butterknife.OnClick;

import rennelix.event.BusEvent;
import rennelix.utils.EventBusUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BekieUniteActivityV2 extends BaseTeacherActivity<GradeUnitContract.GradeUnitBasePresenter> implements ValueCallback, GradeUnitContract.GradeUnitView {

    @BindView(R.id.unitRecyclerView)
    RecyclerView unitRecyclerView;
    @BindView(R.id.tv_choose_grade)
    TextView tvChooseGrade;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    private UnitAdapter unitAdapter;
    @BindView(R.id.title_rl)
    View title_rl;
    private ChooseGradePopup chooseGradeThemePop;
    private Drawable iconDown;
    private Drawable iconUp;
    /**
     * Unit whose page is shown. It is set by bindUnitData, page changes and tab clicks, and read
     * by the event handler, so it stays null until data is first bound.
     */
    private GradeAndPeriodEntity.UnitListBean currentUnitBean;

    @Override
    protected GradeUnitContract.GradeUnitBasePresenter createPresenter() {
        return new GradeUnitPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_beike_unit_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return contentViewPager;
    }

    @Override
    protected void initViewsAndEvents() {
        vStatus.setVisibility(View.VISIBLE);
        // The spacer takes the status bar's height because the activity asks for a translucent
        // status bar, so content would otherwise sit under it.
        vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        iconDown = getResources().getDrawable(R.drawable.my_b_down);
        iconUp = getResources().getDrawable(R.drawable.my_b_right_up);
        tvChooseGrade.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDown, null);

        // initTabLayout must run before initListener, since the listener is attached to the
        // unitAdapter it creates.
        initTabLayout();
        initListener();
    }

    /**
     * Expects unitList to be the same list given to unitAdapter, because onPageSelected maps a
     * page index to a unit through the adapter.
     */
    private void initViewPager(final List<GradeAndPeriodEntity.UnitListBean> unitList,int currentPosition) {

        contentViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BeikeUniteFragmentV2Include unitFragment = new BeikeUniteFragmentV2Include();
                Bundle bundle = new Bundle();
                GradeAndPeriodEntity.UnitListBean unitListBean = unitList.get(position);
                // The share title is rebuilt from the title text each time, so a page created
                // after a grade change picks up the new title.
                String shareTitle = "\u8bed\u6587\u4e3b\u9898\u5b66\u4e60\u5b9e\u9a8c\u5907\u8bfe\u8d44\u6e90\u2014 " + tvChooseGrade.getText().toString() + unitListBean.getUnitName();
                String gradeName = mPresenter.getTermName(unitListBean.getGrade());
                String shangxiaCeName = mPresenter.getShangXiaName(unitListBean.getSchoolPeriod());
                bundle.putString("shareTitle", shareTitle);
                bundle.putString("gradeName", gradeName);
                bundle.putString("shangxiaCeName", shangxiaCeName);
                bundle.putSerializable("unitListBean", (Serializable) unitList.get(position));
                //在进入页面还要跳转至之前的位置
                bundle.putInt("currentPosition",currentPosition);
                bundle.putInt("position", position);
                unitFragment.setArguments(bundle);
                return unitFragment;
            }

            @Override
            public int getCount() {
                return unitList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The state adapter can hand back a fragment it restored or kept, whose arguments
                // are from when it was made, so the current unit data is pushed to it again. The
                // cast holds because getItem only creates this fragment type.
                BeikeUniteFragmentV2Include fragment = (BeikeUniteFragmentV2Include) super.instantiateItem(container, position);
                //更新传递参数
                GradeAndPeriodEntity.UnitListBean unitListBean = unitList.get(position);
                String shareTitle = "\u8bed\u6587\u4e3b\u9898\u5b66\u4e60\u5b9e\u9a8c\u5907\u8bfe\u8d44\u6e90\u2014 " + tvChooseGrade.getText().toString() + unitListBean.getUnitName();
                String gradeName = mPresenter.getTermName(unitListBean.getGrade());
                String shangxiaCeName = mPresenter.getShangXiaName(unitListBean.getSchoolPeriod());
                fragment.updateArtuments(shareTitle,gradeName,shangxiaCeName,unitList.get(position));
                return fragment;
            }
        });
        // A limit equal to the unit count keeps every unit page alive once created instead of
        // destroying and restoring pages during swipes.
        contentViewPager.setOffscreenPageLimit(unitList.size());
        contentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentUnitBean = unitAdapter.getItem(position);
                refreshUnitPosition(position, currentUnitBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps without animation so the pager opens directly on the restored unit instead of
        // scrolling through the earlier ones.
        contentViewPager.setCurrentItem(currentPosition,false);
    }

    private void initListener() {
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentUnitBean = unitAdapter.getItem(position);
                refreshUnitPosition(position,currentUnitBean);
                // Runs after refreshUnitPosition. If the page actually changes, the pager's
                // onPageSelected then calls refreshUnitPosition again with the same position.
                contentViewPager.setCurrentItem(position,false);

                // The course cache is written only when the unit's flag is "1" and both ids are
                // non-empty.
                if ("1".equals(currentUnitBean.getRedFlag()) && !TextUtils.isEmpty(currentUnitBean.getRedFirstId()) && !TextUtils.isEmpty(currentUnitBean.getRedSecondId())) {
                    SubjectStudyPrefs.saveCourseCache(currentUnitBean.getRedFirstId(), currentUnitBean.getRedSecondId());
                }

                // Tracking failures are swallowed so they cannot stop the tab switch that has
                // already happened.
                try {
                    ThemeEventTracker.trackResourcesList(mPresenter.getTermName(currentUnitBean.getGrade()), currentUnitBean.getUnitName(), "\u70b9\u51fb\u5207\u6362\u5355\u5143");
                } catch (Exception e) {
                }
            }
        });
    }

    private void refreshUnitPosition(int position, GradeAndPeriodEntity.UnitListBean currentUnitBean) {
        if (currentUnitBean != null) {
            // The position is keyed by grade id and book-period id, so each grade and period pair
            // remembers its own unit.
            SubjectStudyPrefs.saveUnitPosition(getGradeId() + "", getShangXiace() + "", position);
            unitAdapter.setCurrentChooose(position);
            unitRecyclerView.smoothScrollToPosition(position);
        }
    }

    @OnClick({R.id.tv_choose_grade})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_grade:
                // The arrow turns up while the grade list is loading and showing. The popup's
                // onDismissed turns it back down.
                mPresenter.loadGradeList("2");
                tvChooseGrade.setCompoundDrawablesWithIntrinsicBounds(null, null, iconUp, null);
                break;
        }
    }

    private void initTabLayout() {
        unitAdapter = new UnitAdapter(R.layout.item_beike_unit);
        unitRecyclerView.setAdapter(unitAdapter);
        unitRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public int getGradeId() {
        String gradeId = new SubjectCache().load();
        // No cached grade gives 0. A cached value that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        return TextUtils.isEmpty(gradeId) ? 0 : Integer.valueOf(gradeId);
    }

    @Override
    public long getShangXiace() {
        return SubjectStudyPrefs.getShangXiaCeId();
    }

    @Override
    public void setTitleText(String titleText) {
        tvChooseGrade.setText(titleText);
    }

    @Override
    public void showEmptyView() {
        toggleShowEmpty();
    }

    @Override
    public void bindUnitData(GradeAndPeriodEntity gradeAndPeriodEntity, boolean firstLoad) {
        List<GradeAndPeriodEntity.UnitListBean> unitList = gradeAndPeriodEntity.getUnitList();
        // A stored value of -1 means no position was saved for this grade and period, so a default
        // is computed.
        int unitDefaultPosition = SubjectStudyPrefs.getUnitPosition(getGradeId() + "", getShangXiace() + "");
        if (unitDefaultPosition == -1) {
            unitDefaultPosition = getShowFirstIndex(unitList);
        }
        unitAdapter.setNewData(unitList);

        if (!ListUtils.isEmpty(unitList)) {
            // A saved index past the end, for example 5 when only 3 units exist, falls back to the
            // first unit. An empty list leaves the pager and currentUnitBean unchanged.
            if (unitDefaultPosition <= unitList.size() - 1) {
                currentUnitBean = unitList.get(unitDefaultPosition);
                initViewPager(unitList,unitDefaultPosition);
            } else {
                currentUnitBean = unitList.get(0);
                initViewPager(unitList,0);
            }
        }
    }

    public void onRefresh() {

    }

    public void bindClassData(BeikeNewEntity gradeListEntity) {

    }

    @Override
    public void setDownloadCount(String countStr) {
    }

    /**
     * 选择年级弹框
     */
    @Override
    public void showChooseGradeDialog(GradeListEntity gradeListEntity) {
        if (gradeListEntity != null) {
            ChooseGradeDialog dialog = new ChooseGradeDialog(mContext, gradeListEntity);
            dialog.setOnGradeSelectedListener(this);
            dialog.show();
        }
    }

    /**
     * title切换年级弹框
     */
    @Override
    public void showTitleGradeDialog(GradeListEntity gradeListEntity) {

        chooseGradeThemePop = new ChooseGradePopup(mContext, gradeListEntity.getGradeList(), new ChooseGradePopup.GradeSelectListener() {
            @Override
            public void onGradeSelected(ChooseGradeAdapterBeike chooseGradeAdapter, int position) {
                GradeListEntity.GradeListBean gradebean = chooseGradeAdapter.getItem(position);
                String gradeId = new SubjectCache().load();
                // Picking the grade that is already cached does nothing and leaves the popup open.
                // Only a new grade is saved and reloaded.
                if (TextUtils.isEmpty(gradeId) || gradebean.getId() != Integer.valueOf(gradeId)) {
                    new SubjectCache().save(gradebean.getId() + "", null);
                    //保存上下册最新记录
                    SubjectStudyPrefs.setShangXiaCeId(gradebean.getPeriodId());
                    chooseGradeAdapter.notifyDataSetChanged();
                    mPresenter.selectGradePeriod(gradebean.getId(), gradebean.getPeriodId());

                    // getGradeId is read after the cache save above, so the event records the
                    // newly chosen grade.
                    ThemeEventTracker.trackResourcesList(mPresenter.getTermName(getGradeId()), "", "\u70b9\u51fb\u5207\u6362\u5e74\u7ea7");

                    chooseGradeThemePop.dismiss();
                }
            }

            @Override
            public void onDismissed() {
                tvChooseGrade.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDown, null);
            }
        });
        chooseGradeThemePop.showAsDropDown(title_rl);
    }

    /**
     * 选择年级弹框回调
     */
    @Override
    public void call(Object o) {
        // The value must be a GradeListBean, or the cast throws ClassCastException. Unlike the
        // title popup, this path does not write the grade or period caches itself.
        GradeListEntity.GradeListBean gradeListBean = (GradeListEntity.GradeListBean) o;
        mPresenter.selectGradePeriod(gradeListBean.getId(), gradeListBean.getPeriodId());
    }

    /**
     * Returns the unit just before the first unreleased one. A unit counts as unreleased if
     * teacherIsRelease is "0", or if teacherIsRelease is empty and isRelease is not "1". An
     * unreleased unit at index 0 is skipped. Example: for statuses released, released, "0",
     * released, i = 2 matches and 1 is returned. If no unit matches, the last index is returned,
     * and an empty list gives -1.
     */
    private int getShowFirstIndex(List<GradeAndPeriodEntity.UnitListBean> unitList) {
        int showindex = unitList.size() - 1;
        for (int i = 0; i < unitList.size(); i++) {
            if ("0".equals(unitList.get(i).getTeacherIsRelease()) ||
                    (TextUtils.isEmpty(unitList.get(i).getTeacherIsRelease()) && !"1".equals(unitList.get(i).getIsRelease()))
                    ) {
                if (i >= 1) {
                    showindex = i - 1;
                    break;
                }
            }
        }
        return showindex;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCallBack(BusEvent busEvent) {
        // The event code is compared with a color resource id, which here serves only as a marker
        // for this event.
        if (busEvent.getCode() == R.color.A2A2A2) {
            // The cast of the event data to String and a null currentUnitBean, before any unit is
            // bound, both fail inside this try and are only printed.
            try {
                String packageName = (String) busEvent.getData();
                //点击跳转非主题课
                ThemeEventTracker.trackPreviewResourceDetail(mPresenter.getTermName(getGradeId()), currentUnitBean.getUnitName(), "\u975e\u4e3b\u9898", "");
                ThemeEventTracker.trackResourcesList(mPresenter.getTermName(getGradeId()), currentUnitBean.getUnitName(), packageName + "\u5907\u8bfe");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

}
