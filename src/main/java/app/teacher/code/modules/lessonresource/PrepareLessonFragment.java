/*
 * Hosts one child content fragment in container_fl below a status-bar spacer. Presenter data is
 * reloaded whenever this fragment is unhidden, or resumed while visible. The presenter picks the
 * content by calling showExcellentResourceFragment or showThemeResourceFragment, each of which
 * replaces the container with a new child. switchFragmentLeft and switchFragmentRight instead add
 * or show a given fragment with sliding animations, hide the current one, and return the
 * transaction uncommitted. curFragment holds whichever child was last placed in the container by
 * any of these paths.
 */
package app.teacher.code.modules.lessonresource;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.subjectstudy.ResourceFragment;

import butterknife.BindView;

import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

public class PrepareLessonFragment extends BaseTeacherFragment<PrepareLessonContract.Presenter> implements PrepareLessonContract.View2 {
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.container_fl)
    FrameLayout containerFl;
    /**
     * Child currently in container_fl. The switch methods hide it before another child is shown.
     */
    private BaseTeacherFragment curFragment;

    @Override
    protected PrepareLessonContract.Presenter createPresenter() {
        return new PrepareLessonPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){//如果没有隐藏
            // Hide and show transactions do not trigger onResume, so this covers returning to the
            // fragment that way.
            mPresenter.loadData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.prepare_lesson_fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden. The isVisible check limits the reload
        // to when it is shown.
        if (isVisible())
        mPresenter.loadData();
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the spacer to the status bar height so the content starts below the status bar.
        vStatus.getLayoutParams().height= StatusBarUtils.getStatusBarHeight(mContext);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void toast(String str) {
        showToast(str);

    }

    @Override
    public void showExcellentResourceFragment() {
        // getChildFragmentManager needs the fragment to be attached, so the swap is skipped when
        // it is not.
        if (isAdded()) {
            curFragment = new ChooseExcellentResourcesFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // commitAllowingStateLoss lets the swap run even after state has been saved, where
            // commit would throw. The swap may then be lost when the state is restored.
            fragmentTransaction.replace(R.id.container_fl, curFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void showThemeResourceFragment() {
        if (isAdded()) {
            curFragment = new ResourceFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_fl, curFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Returns the transaction uncommitted, so the caller must commit it. This variant slides with
     * the inleft and out_left animations.
     */
    public FragmentTransaction switchFragmentLeft(BaseTeacherFragment toFragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.inleft,R.anim.out_left);
        if (!toFragment.isAdded()) {
            if (curFragment != null) fragmentTransaction.hide(curFragment);
            fragmentTransaction.add(R.id.container_fl, toFragment, toFragment.getClass().getName());
        } else {
            // An already added fragment was hidden by an earlier switch, so the current child is
            // hidden and that fragment is shown again.
            fragmentTransaction.hide(curFragment).show(toFragment);
        }
        curFragment = toFragment;
        return fragmentTransaction;
    }

    /**
     * Same steps as switchFragmentLeft, but with the in_right and out_right animations; the caller
     * must commit the returned transaction.
     */
    public FragmentTransaction switchFragmentRight(BaseTeacherFragment toFragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.in_right, R.anim.out_right);

        if (!toFragment.isAdded()) {
            if (curFragment != null) {
                fragmentTransaction.hide(curFragment);
            }
            fragmentTransaction.add(R.id.container_fl, toFragment, toFragment.getClass().getName());


        } else {
            fragmentTransaction.hide(curFragment).show(toFragment);
        }
        curFragment = toFragment;
        return fragmentTransaction;
    }
}
