/*
 * Shows the lesson-prep units of one grade and term as a horizontal tab strip above a pager with
 * one child fragment per unit. The presenter loads the data and calls back into bindUnitData,
 * which picks a starting unit and builds the pager. Tab clicks and page swipes both go through
 * refreshUnitPosition, so the strip, the pager and the saved position stay in step. The grade and
 * term come from the fragment arguments first, then from SubjectCache and SubjectStudyPrefs; a
 * grade pick clears those arguments so the cached values apply.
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

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.BeikeNewEntity;
import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.datasource.entity.GradeListEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.preparelessons.PrepareLessonDownloadListActivity;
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

public class BekieUniteFragmentV2 extends BaseTeacherFragment<GradeUnitContract.GradeUnitBasePresenter> implements ValueCallback, GradeUnitContract.GradeUnitView {

    @BindView(R.id.unitRecyclerView)
    RecyclerView unitRecyclerView;

    @BindView(R.id.tv_choose_grade)
    TextView tvChooseGrade;

    @BindView(R.id.download_count_tv)
    TextView download_count_tv;

    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    @BindView(R.id.title_rl)
    View title_rl;

    private UnitAdapter unitAdapter;
    private GradeAndPeriodEntity.UnitListBean currentUnitBean;
    private ChooseGradePopup chooseGradeThemePop;
    private Drawable iconDown;
    private Drawable iconUp;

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
        // Registered here and unregistered in onDestroy, so eventCallBack receives events for the
        // whole fragment lifetime.
        EventBusUtils.register(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return contentViewPager;
    }

    @Override
    protected void initViewsAndEvents() {
        vStatus.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = vStatus.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(mContext);
        iconDown = getResources().getDrawable(R.drawable.my_b_down);
        iconUp = getResources().getDrawable(R.drawable.my_b_right_up);
        tvChooseGrade.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDown, null);

        // initTabLayout must run before initListener, because initListener attaches its click
        // listener to the unitAdapter that initTabLayout creates.
        initTabLayout();
        initListener();
    }

    private void initViewPager(final List<GradeAndPeriodEntity.UnitListBean> unitListBeans, int currentPosition) {
        // Page fragments take their grade and term names from the presenter and their share title
        // from the current title text plus the unit name.
        contentViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BeikeUniteFragmentV2Include include = new BeikeUniteFragmentV2Include();
                Bundle bundle = new Bundle();
                GradeAndPeriodEntity.UnitListBean unitListBean = unitListBeans.get(position);
                String shareTitle = "语文主题学习实验备课资源— " + tvChooseGrade.getText().toString() + unitListBean.getUnitName();
                String gradName = mPresenter.getTermName(unitListBean.getGrade());
                String shangxiaName = mPresenter.getShangXiaName(unitListBean.getSchoolPeriod());
                bundle.putString("shareTitle", shareTitle);
                bundle.putString("gradeName", gradName);
                bundle.putString("shangxiaCeName", shangxiaName);
                bundle.putSerializable("unitListBean", (Serializable) unitListBeans.get(position));
                // Every page gets the same currentPosition, the unit chosen when the pager was
                // built, together with its own position.
                bundle.putInt("currentPosition", currentPosition);
                bundle.putInt("position", position);
                include.setArguments(bundle);
                return include;
            }

            @Override
            public int getCount() {
                return unitListBeans.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The state adapter can hand back a fragment restored from saved state instead of
                // calling getItem, so the arguments are pushed again here to keep the title and
                // names current.
                BeikeUniteFragmentV2Include include = (BeikeUniteFragmentV2Include) super.instantiateItem(container, position);
                GradeAndPeriodEntity.UnitListBean unitListBean = unitListBeans.get(position);
                String shareTitle = "语文主题学习实验备课资源— " + tvChooseGrade.getText().toString() + unitListBean.getUnitName();
                String gradName = mPresenter.getTermName(unitListBean.getGrade());
                String shangxiaName = mPresenter.getShangXiaName(unitListBean.getSchoolPeriod());
                include.updateArtuments(shareTitle, gradName, shangxiaName, unitListBeans.get(position));
                return include;
            }
        });
        // With the limit equal to the unit count, every unit page stays alive once created and is
        // not rebuilt when swiped away.
        contentViewPager.setOffscreenPageLimit(unitListBeans.size());
        contentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the tab strip and the saved position just as a tab click does.
                currentUnitBean = unitAdapter.getItem(position);
                refreshUnitPosition(position, currentUnitBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Passing false jumps to the chosen unit without a scroll animation.
        contentViewPager.setCurrentItem(currentPosition, false);
    }

    private void initListener() {
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentUnitBean = unitAdapter.getItem(position);
                refreshUnitPosition(position, currentUnitBean);
                contentViewPager.setCurrentItem(position, false);
                // The course cache is only written when the unit's red flag is "1" and both ids
                // are non-empty.
                if ("1".equals(currentUnitBean.getRedFlag()) && !TextUtils.isEmpty(currentUnitBean.getRedFirstId())
                        && !TextUtils.isEmpty(currentUnitBean.getRedSecondId())) {
                    SubjectStudyPrefs.saveCourseCache(currentUnitBean.getRedFirstId(), currentUnitBean.getRedSecondId());
                }
                // Any exception from tracking is swallowed, so a failed tracking call never stops
                // the unit switch.
                try {
                    ThemeEventTracker.trackResourcesList(mPresenter.getTermName(currentUnitBean.getGrade()),currentUnitBean.getUnitName(),"点击切换单元");
                } catch (Exception e) {

                }
            }
        });
    }

    private void refreshUnitPosition(int position, GradeAndPeriodEntity.UnitListBean currentUnitBean) {
        if (currentUnitBean != null) {
            // The position is saved under the pair of grade id and term id, so each grade and term
            // remembers its own unit. For example, grade 3 with term 1 uses the keys "3" and "1".
            SubjectStudyPrefs.saveUnitPosition(getGradeId() + "", getShangXiace() + "", position);
            unitAdapter.setCurrentChooose(position);
            unitRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    @OnClick({R.id.tv_choose_grade, R.id.download_list_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_grade:
                mPresenter.loadGradeList("2");
                // The arrow turns up while the popup is open; onDismissed in showTitleGradeDialog
                // turns it back down.
                tvChooseGrade.setCompoundDrawablesWithIntrinsicBounds(null, null, iconUp, null);

                break;
            case R.id.download_list_tv:
                if (currentUnitBean != null) {
                    ThemeEventTracker.trackResourcesList(mPresenter.getTermName(currentUnitBean.getGrade()),currentUnitBean.getUnitName(),"查看下载列表");
                }
                gotoActivity(PrepareLessonDownloadListActivity.class);
                break;
        }
    }

    private void initTabLayout() {
        unitAdapter = new UnitAdapter(R.layout.item_beike_unit);
        unitRecyclerView.setAdapter(unitAdapter);
        unitRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public int getGradeId() {
        // The grade comes from the "gradeId" argument when it parses to a value from 1 to 9, and
        // that value is also written to SubjectCache. Otherwise the cached grade is used, and 0 if
        // the cache is empty. For example, "12" is out of range and falls back to the cache, while
        // "abc" fails to parse, the error is swallowed, and the cache is used too.
        Bundle bundle = getArguments();
        int gradId = 0;
        if (bundle != null) {
            //跳转带的年级ID
            String gradeIdArg = bundle.getString("gradeId");
            if (!TextUtils.isEmpty(gradeIdArg)) {
                try {
                    gradId = Integer.valueOf(gradeIdArg);
                    if (gradId >= 1 && gradId <= 9) {
                        new SubjectCache().save(gradeIdArg + "", null);
                        return gradId;
                    }
                } catch (Exception e) {

                }
            }
        }
        gradId = 0;
        String grade = new SubjectCache().load();
        if (!TextUtils.isEmpty(grade)) {
            gradId = Integer.valueOf(grade);
        }

        return gradId;
    }

    @Override
    public long getShangXiace() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "semesterid" argument wins when it parses as a long. An empty or unparsable
            // value falls back to the term held in SubjectStudyPrefs.
            String semesterid = bundle.getString("semesterid");
            if (!TextUtils.isEmpty(semesterid)) {
                try {
                    return Long.valueOf(semesterid);
                } catch (Exception e) {

                }
            }
        }
        return SubjectStudyPrefs.getShangXiaCeId();//缓存的上下册
    }


    @Override
    public void setTitleText(String text) {
        tvChooseGrade.setText(text);
    }


    @Override
    public void showEmptyView() {
        toggleShowEmpty();
    }

    @Override
    public void bindUnitData(GradeAndPeriodEntity response, boolean isLoadMore) {
        // The start unit is chosen in this order: the unit whose id matches the "unitId" argument,
        // then the position saved for this grade and term, then getShowFirstIndex.
        List<GradeAndPeriodEntity.UnitListBean> unitListBeans = response.getUnitList();

        int clickPosition = -1;
        //跳转带单元ID
        Bundle bundle = getArguments();
        if (bundle != null) {
            String unitId = bundle.getString("unitId");
            for (int i = 0; i < unitListBeans.size(); i++) {
                GradeAndPeriodEntity.UnitListBean bean = unitListBeans.get(i);
                // Both sides are turned into strings before comparing, so a null argument or a
                // null id cannot throw.
                if (("" + unitId).equals("" + bean.getId())) {
                    clickPosition = i;
                    break;
                }
            }
        }
        //还是要判断是否可以点击单元的那个索引
        if (clickPosition == -1) {
            clickPosition = SubjectStudyPrefs.getUnitPosition(getGradeId() + "", getShangXiace() + "");
            if (clickPosition == -1) {
                clickPosition = getShowFirstIndex(unitListBeans);
            }
        }
        unitAdapter.setNewData(unitListBeans);
        if (!ListUtils.isEmpty(unitListBeans)){
            // A saved position can point past the end of a shorter list. In that case the pager
            // starts at unit 0. An empty list builds no pager and leaves currentUnitBean
            // unchanged.
            if (clickPosition > unitListBeans.size()-1){
                currentUnitBean = unitListBeans.get(0);
                initViewPager(unitListBeans, 0);
            } else {
                currentUnitBean = unitListBeans.get(clickPosition);
                initViewPager(unitListBeans, clickPosition);
            }
        }

    }

    @Override
    public void showChooseGradeDialog(GradeListEntity enetity) {
        if (enetity != null) {
            ChooseGradeDialog chooseGradeDialog = new ChooseGradeDialog(mContext, enetity);
            chooseGradeDialog.setOnGradeSelectedListener(this);
            chooseGradeDialog.show();
        }

    }

    @Override
    public void showTitleGradeDialog(GradeListEntity enetity) {
        chooseGradeThemePop = new ChooseGradePopup(mContext, enetity.getGradeList(), new ChooseGradePopup.GradeSelectListener() {
            @Override
            public void onGradeSelected(ChooseGradeAdapterBeike adapter, int position) {
                GradeListEntity.GradeListBean bean = adapter.getItem(position);
                String grade = new SubjectCache().load();
                int gradId = 0;
                if (!TextUtils.isEmpty(grade)) {
                    gradId = Integer.valueOf(grade);
                }
                // Only a different grade, or an empty cache, is acted on. Tapping the grade that
                // is already current leaves the popup open and reloads nothing.
                if (TextUtils.isEmpty(grade) || bean.getId() != gradId) {
                    // The pick replaces the grade and term the fragment was opened with.
                    if (getArguments() != null) {
                        // Without these removals, getGradeId and getShangXiace would keep
                        // returning the argument values and ignore the new pick. The cache and
                        // prefs are written before selectGradePeriod, so any reload reads the new
                        // grade.
                        getArguments().remove("gradeId");
                        getArguments().remove("semesterid");
                    }
                    new SubjectCache().save(bean.getId() + "", null);
                    SubjectStudyPrefs.setShangXiaCeId(bean.getPeriodId());
                    adapter.notifyDataSetChanged();
                    mPresenter.selectGradePeriod(bean.getId(), bean.getPeriodId());
                    ThemeEventTracker.trackResourcesList(mPresenter.getTermName(bean.getId()),"","点击切换年级");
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

    @Override
    public void call(Object value) {
        // The value delivered by ChooseGradeDialog is cast directly to a grade bean. Unlike the
        // popup path, this path does not write SubjectCache or the term prefs before asking the
        // presenter to switch.
        GradeListEntity.GradeListBean bean = (GradeListEntity.GradeListBean) value;
        // As in the title popup, the pick replaces the grade and term the fragment was opened with.
        if (getArguments() != null) {
            getArguments().remove("gradeId");
            getArguments().remove("semesterid");
        }
        mPresenter.selectGradePeriod(bean.getId(), bean.getPeriodId());
    }

    public void onRefresh() {
        mPresenter.onAttached();
    }

    public void bindClassData(BeikeNewEntity response) {
    }

    @Override
    public void setDownloadCount(String count) {
        // The badge is hidden for a null, empty or "0" count.
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            download_count_tv.setVisibility(View.VISIBLE);
            download_count_tv.setText(count);
        } else {
            download_count_tv.setVisibility(View.GONE);
        }
    }

    //返回从第二个单元起第一个未发布单元的前一个索引，没有则返回最后一个索引
    private int getShowFirstIndex(List<GradeAndPeriodEntity.UnitListBean> unitListBeans) {
        int clickIndex = -1;
        // For example, if unit 0 and unit 1 are released and unit 2 has a teacher flag of "0", the
        // loop stops at i = 2 and returns 1. Unit 0 is never tested because of i >= 1. An empty
        // list gives size - 1, which is -1.
        for (int i = 0 ; i<unitListBeans.size(); i++){
            GradeAndPeriodEntity.UnitListBean bean = unitListBeans.get(i);
            // Because && binds tighter than ||, a unit counts as unreleased when its teacher flag
            // is "0", or when that flag is empty and its isRelease is not "1".
            if (("0".equals(bean.getTeacherIsRelease()) || (TextUtils.isEmpty(bean.getTeacherIsRelease())) && !"1".equals(bean.getIsRelease()))
                    && i >= 1) {
                clickIndex = i - 1;
                break;
            }
        }
        if (clickIndex == -1){
            clickIndex = unitListBeans.size()-1;
        }
        return clickIndex;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCallBack(BusEvent event) {
        // Only events whose code equals this color resource id are handled. The event data is read
        // as a String prefix for the tracking label.
        if (event.getCode() == R.color.A2A2A2) {

            // Failures here, including a null currentUnitBean before any unit is loaded, are
            // caught and only printed.
            try {
                String isTheme = (String)event.getData();
                ThemeEventTracker.trackPreviewResourceDetail(mPresenter.getTermName(getGradeId()),currentUnitBean.getUnitName(),"非主题","");
                ThemeEventTracker.trackResourcesList(mPresenter.getTermName(getGradeId()),currentUnitBean.getUnitName(),isTheme+"备课");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The download count is reloaded every time the fragment resumes, so the badge reflects
        // downloads made on other screens.
        mPresenter.loadDownloadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
