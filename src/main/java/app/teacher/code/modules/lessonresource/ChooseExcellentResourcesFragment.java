/*
 * Runs the resource screen: a horizontal unit strip above a ViewPager with one child page per
 * unit, plus a grade picker popup and a download-count badge. The presenter calls back into it
 * through bindTitleName, bindData, bindGradeData, setDownloadCount and the loading, empty and
 * error toggles. User actions go back to the presenter through showGrades, selectGrade, loadUnits
 * and onAttached. unitList is shared by the strip, the pager adapter and the page listener.
 * refreshUnitPosition keeps the strip highlight, the strip scroll and the pager page in step.
 */
package app.teacher.code.modules.lessonresource;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.LessonChapterEntityResults;
import app.teacher.code.datasource.entity.LessonGradeEntityResult;
import app.teacher.code.datasource.entity.ShowGradeSelectorEntityResults;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.preparelessons.PrepareLessonDownloadListActivity;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;
import app.teacher.code.modules.subjectstudy.dialog.ChooseLessonGradePopup;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseExcellentResourcesFragment extends BaseTeacherFragment<LessonResourceContract.LessonResourcePresenterBase> implements LessonResourceContract.LessonResourceView {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.tv_part_title_name)
    TextView tvPartTitleName;
    @BindView(R.id.title_rl)
    View title_rl;
    @BindView(R.id.download_count_tv)
    TextView download_count_tv;
    @Override
    protected LessonResourceContract.LessonResourcePresenterBase createPresenter() {
        return new LessonResourcePresenter();
    }

    /**
     * Stays empty until a grade is picked in the popup; it is then passed to the tracker and to
     * child pages.
     */
    private String gradeName = "";
    private ChooseLessonGradePopup yuWenPop;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.choose_excellent_resource;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    private UnitAdapter unitAdapter;
    private List<LessonChapterEntityResults.Unit> unitList;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.unitRecyclerView)
    RecyclerView unitRecyclerView;
    /**
     * Set by bindTitleName and copied into each page's arguments when the page is created, so
     * pages built before it is set get null.
     */
    private String bookClassName;
    private String internalStaff;//是否内部人员

    @Override
    protected void initViewsAndEvents() {
        // Sizes the spacer view to the status bar height so content starts below it.
        vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);

        EventLogger.recordEvent("Boutique_SourceListPage_AllocTimes");
        // Starts empty so refreshNewState loops over nothing before bindData supplies units.
        unitList = new ArrayList<>();

        // Both arrows are loaded once here. The down arrow marks the picker as closed, the up
        // arrow as open.
        iconUp = getResources().getDrawable(R.drawable.my_b_right_up);
        iconDown = getResources().getDrawable(R.drawable.my_b_down);
        tvPartTitleName.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDown, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The download badge is reloaded on every resume, so it reflects downloads made on other
        // screens.
        mPresenter.loadDownloadCount();
        // The root view must be focusable and focused to receive key events. The listener returns
        // false, so the back key always goes on to default handling.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                }
                return false;
            }
        });

        // Starts the tab timer that onStop and onHiddenChanged report.
        AnalyticsTracker.trackTimerStart("TabClick");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both stopping and hiding report the tab click, matching the trackTimerStart call made
        // on resume and on show.
        AnalyticsTracker.trackTabClickDirect(getString(R.string.tab_prepare));;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding reports the tab click and showing restarts the timer, so each visible period is
        // timed once.
        if (hidden) {
            AnalyticsTracker.trackTabClickDirect(getString(R.string.tab_prepare));
        } else {
            AnalyticsTracker.trackTimerStart("TabClick");
        }
        if (!hidden) {
            // Showing the fragment again asks the presenter to reload.
            mPresenter.onAttached();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * For each unit whose new state is "1", marks its seen flag and redraws the strip. For unit id
     * 12 with renew number 3 the key is "UnitAdapter_IsNewVisiabled12count3". A new renew number
     * gives a new key, so a renewed unit counts as unseen again. The strip is redrawn once for
     * each newly marked unit.
     */
    public void refreshNewState() {
        for (LessonChapterEntityResults.Unit item : unitList) {
            if ("1".equals(item.getNewState())) {
                boolean currentIsvisibled = SharedPrefs.getBoolean("UnitAdapter_IsNewVisiabled" + item.getUnitId() + "count" + item.getRenewNum(), false);
                if (!currentIsvisibled) {
                    SharedPrefs.putBoolean("UnitAdapter_IsNewVisiabled" + item.getUnitId() + "count" + item.getRenewNum(), true);
                    unitAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private Drawable iconUp;
    private Drawable iconDown;

    @OnClick({R.id.tv_part_title_name, R.id.download_list_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_list_tv:
                ThemeEventTracker.trackResourcesList(gradeName, "", "查看下载列表");
                gotoActivity(PrepareLessonDownloadListActivity.class);
                break;
            case R.id.tv_part_title_name:
                // The arrow points up while the popup is open; the popup's onDismissed turns it
                // back down.
                mPresenter.showGrades();
                tvPartTitleName.setCompoundDrawablesWithIntrinsicBounds(null, null, iconUp, null);
                break;
            default:
                break;
        }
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
        // Tapping the error view retries the whole load through onAttached.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }


    public Bundle getBundle() {
        // Exposes the arguments this fragment was created with.
        return getArguments();
    }


    @Override
    public void bindData(List<LessonChapterEntityResults.Unit> resUnitList, int focusPosition, String internalStaff) {
        unitList = resUnitList;
        this.internalStaff = internalStaff;
        unitAdapter = new UnitAdapter(R.layout.item_beike_unit);

        unitAdapter.setNewData(resUnitList);
        unitRecyclerView.setAdapter(unitAdapter);
        unitRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventLogger.recordEvent("Boutique_SourceListPage_UnitClick");

                LessonChapterEntityResults.Unit unit = (LessonChapterEntityResults.Unit) adapter.getData().get(position);
                // Tapping a unit marks its seen flag with the same key format
                // refreshUnitPosition's caller refreshNewState uses. A flag that is already true
                // is left as it is.
                if ((SharedPrefs.getBoolean("UnitAdapter_IsNewVisiabled" + unit.getUnitId() + "count" + unit.getRenewNum(), false))) {
                } else {
                    SharedPrefs.putBoolean("UnitAdapter_IsNewVisiabled" + unit.getUnitId() + "count" + unit.getRenewNum(), true);
                }
                refreshUnitPosition(position);
            }
        });
        // The pager adapter must be set before refreshUnitPosition, so setCurrentItem picks a page
        // of the new unit list.
        initViewPager();
        refreshUnitPosition(focusPosition);
    }

    private void initViewPager() {
        //viewpager嵌套fragement
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                LessonChapterEntityResults.Unit unit = unitList.get(position);
                ChooseExcellentResourcesUnitFragment fragment = new ChooseExcellentResourcesUnitFragment();
                Bundle bundle = new Bundle();
                bundle.putString("unitId", unit.getUnitId());
                bundle.putString("publishFlag", unit.getPublishFlag());
                bundle.putString("internalStaff", internalStaff);
                bundle.putString("publishInfo", unit.getPublishInfo());
                bundle.putString("subscribeFlag", unit.getSubscribeFlag());
                bundle.putString("bookClassName", bookClassName);
                bundle.putString("gradeName", gradeName);
                bundle.putString("unitName", unit.getUnitName());
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return unitList.size();
            }
        });
        // Without clearing, each bindData call would add one more page listener to the same pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LessonChapterEntityResults.Unit unit = unitList.get(position);
                // Saves the selected unit id under the key UnitIdHelper supplies, so the choice is
                // stored in SharedPrefs.
                SharedPrefs.putString(UnitIdHelper.getUnitId(), unit.getUnitId());
                // A swipe moves the strip highlight and scroll to match the new page.
                refreshUnitPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit equal to the unit count keeps every unit page alive once created, so switching
        // back does not rebuild it.
        viewPager.setOffscreenPageLimit(unitList.size());
    }

    private void refreshUnitPosition(int position) {
        // Called from strip taps, page swipes and bindData, so all three paths leave the strip and
        // the pager on the same index.
        unitAdapter.setCurrentChooose(position);
        unitRecyclerView.scrollToPosition(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void bindGradeData(List<LessonGradeEntityResult.Grade> grade) {
        // A new popup is built from the latest grade list on each call and dropped down under the
        // title bar.
        yuWenPop = new ChooseLessonGradePopup(mContext, grade, new ChooseLessonGradePopup.LessonGradeSelectListener() {
            @Override
            public void onClassSelected(LessonClassAdapter lessonAdapter, int position) {
                LessonGradeEntityResult.Grade mgrade = lessonAdapter.getData().get(position);
                // A null grade entry does nothing, leaving the popup open.
                if (mgrade != null) {
                    gradeName = mgrade.getName();
                    EventLogger.recordEvent("Boutique_SourceListPage_GradeClick");
                    mPresenter.selectGrade(mgrade);
                    lessonAdapter.notifyDataSetChanged();
                    // Marks the host activity's result as OK.
                    mContext.setResult(Activity.RESULT_OK);
                    // Clears the stored teacher unit id by setting it to 0.
                    SubjectStudyPrefs.setTeacherUnitId(0L);
                    ThemeEventTracker.trackResourcesList(mgrade.getName(), "", "点击切换年级");
                    yuWenPop.dismiss();
                }
            }

            @Override
            public void onDismissed() {
                tvPartTitleName.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDown, null);
            }
        });
        yuWenPop.showAsDropDown(title_rl);
    }

    @Override
    public void bindTitleName(String bookName) {
        tvPartTitleName.setText(bookName);
        this.bookClassName = bookName;
    }


    @Override
    public void restoreView() {
        toggleRestore();

    }

    @Override
    public void showEmpty() {
        toggleShowEmpty("暂无数据");
    }

    public void showFragment(String type) {
        // Forwards the type straight to the presenter as the key for loading units.
        mPresenter.loadUnits(type);
    }

    @Override
    public void showLessonResourceChooseDialog(List<ShowGradeSelectorEntityResults.Grade> showGradeSelector) {
        GradeSelectorDialog gradeSelectorDialog = new GradeSelectorDialog(mContext, showGradeSelector, new ValueCallback() {
            @Override
            public void call(Object value) {
                // The dialog's value is cast to String and used as a class id; a value of another
                // type would throw ClassCastException.
                onSelected((String) value);
            }

            public void onSelected(String classId) {
                gotolesssonHwView(classId);
            }
        });
        gradeSelectorDialog.show();
    }

    @Override
    public void gotolesssonHwView(String classId) {
        // Shows the loading view before the presenter starts loading units for the chosen class.
        showLoading();
        mPresenter.loadUnits(classId);
    }

    @Override
    public void setDownloadCount(String count) {
        // Null, empty or "0" hides the badge; "5" shows the badge with the text 5.
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            download_count_tv.setVisibility(View.GONE);
        } else {
            download_count_tv.setVisibility(View.VISIBLE);
            download_count_tv.setText(count);
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return "备课页面";
    }

}
