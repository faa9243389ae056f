/*
 * Hosts one of three child screens in a single container: grade selection, theme study, or an
 * introduction web page. The presenter picks the screen through the NavView callbacks. On init the
 * fragment registers a local receiver for the "changeSchool" action, which re-runs the presenter's
 * attach step, and onDestroy unregisters it. Loading, restore and network-error states are drawn
 * over the same container, and a retry asks the presenter to route again. Resume, stop and
 * visibility changes start the "TabClick" timer or report the tab click for analytics.
 */
package app.teacher.code.modules.subjectstudy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.AllGradeAndChapterEntity;

import butterknife.BindView;

import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.List;

public class JudgeFragment extends BaseTeacherFragment<SubjectNavContract.NavPresenterBase> implements SubjectNavContract.NavView {

    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    /**
     * Set only by switchToThemeFragment; onRefresh forwards to it and does nothing while it is
     * still null.
     */
    private ThemeStudyFragment3 studyFragment2;

    @Override
    protected SubjectNavContract.NavPresenterBase createPresenter() {
        return new NavPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_judge;
    }

    @Override
    protected View getLoadingTargetView() {
        return fl_container;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackTimerStart("TabClick");

    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsTracker.trackTabClickDirect(getString(R.string.tab_theme));
    }

    /**
     * Fragments switched by show and hide do not get onResume or onStop, so the same start and
     * report calls are repeated here on each visibility change.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            AnalyticsTracker.trackTabClickDirect(getString(R.string.tab_theme));
        } else {
            AnalyticsTracker.trackTimerStart("TabClick");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        //广播
        broadCast = new SchoolChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("changeSchool");
        // Because the receiver is registered with the local broadcast manager, only broadcasts
        // sent in-process through LocalBroadcastManager reach it.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadCast, intentFilter);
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
        // The retry handler asks the presenter to route again instead of reloading this fragment
        // directly.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.routeToNextPage();
            }
        });
    }

    @Override
    public void toast(String toast) {
    }

    @Override
    public void switchToClassFragment(List<AllGradeAndChapterEntity> gradeList) {
        ChooseYourGradeFragment fragment = new ChooseYourGradeFragment();
        Bundle bundle = new Bundle();
        // The cast requires the presenter to hand over a serializable list implementation such as
        // ArrayList, otherwise it fails at runtime.
        bundle.putSerializable("grade_list", (Serializable) gradeList);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap run even after the host's state was saved, at the
        // cost that the swap can be lost if that state is restored later.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void switchToThemeFragment() {
        // The swap is skipped while the fragment is not added to an activity, but the broadcast
        // below is still sent either way.
        if (isAdded()) {
            studyFragment2 = new ThemeStudyFragment3();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, studyFragment2)
                    .commitAllowingStateLoss();
        }
        Intent intent = new Intent();
        intent.setAction(BEIKE_CHANGEGRADE);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Action name for the grade-change broadcast sent above; receivers elsewhere must register for
     * this same string to hear it.
     */
    public static String BEIKE_CHANGEGRADE = "beike_changegrade";

    @Override
    public void switchToIntroduceFragment() {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new WebViewFragment())
                    .commitAllowingStateLoss();
        }
    }

    private SchoolChangeReceiver broadCast;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadCast is null only if initViewsAndEvents never ran, and in that case there is
        // nothing to unregister.
        if (broadCast != null)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadCast);
    }

    @Override
    public void onClick(View view) {
    }

    class SchoolChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in initViewsAndEvents admits only "changeSchool", so no other
            // action reaches this switch.
            switch (intent.getAction()) {
                case "changeSchool":
                    mPresenter.onAttached();
                    break;
            }
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return getString(R.string.tab_theme);
    }

    /**
     * Forwards a refresh to the theme child if one was created; otherwise nothing happens.
     */
    public void onRefresh() {
        if (studyFragment2 != null) {
            studyFragment2.onRefresh();
        }
    }
}
