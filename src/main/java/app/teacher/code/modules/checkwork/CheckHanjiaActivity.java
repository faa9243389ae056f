/*
 * Hosts a two-page screen for one task id. Page 0 is CheckHanjiaFragment and page 1 is
 * CheckHanjiaWebVIewFragment, and each receives taskBaseId in its arguments. The progress and rank
 * tabs switch pages through onClick, and onPageSelected restyles the tabs so the selected one gets
 * the white rounded background and accent text colour. createPresenter returns null. taskBaseId
 * must be read before initViewPager, because getItem reads the field when it creates each
 * fragment.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.view.ScollUnEnableViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

public class CheckHanjiaActivity extends BaseTeacherActivity<WinterTaskContract.WinterTaskBasePresenter> {

    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.rank_tv)
    TextView rank_tv;
    @BindView(R.id.viewPager)
    ScollUnEnableViewPager viewPager;
    @BindView(R.id.iv_title_bar_left)
    View iv_title_bar_left;
    private String taskBaseId;


    @Override
    protected WinterTaskContract.WinterTaskBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_hanjia_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, taskBaseId stays null and both fragments receive a null argument.
        if(bundle != null){
            taskBaseId = bundle.getString("taskBaseId");
        }
        viewPager.setPagingEnabled(true);
        initViewPager();
    }

    private void initViewPager() {
        // FragmentPagerAdapter calls getItem only for a position whose fragment is not already in
        // the FragmentManager, so taskBaseId is read at that moment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseLazyFragment fragment = null;
                // Any position other than 0 builds the web fragment, and since getCount is 2 that
                // can only be position 1.
                if(position == 0){
                    fragment = new CheckHanjiaFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("taskBaseId",taskBaseId);
                    fragment.setArguments(bundle);
                }else {
                    fragment = new CheckHanjiaWebVIewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("taskBaseId",taskBaseId);
                    fragment.setArguments(bundle);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

        });

        // With two pages, a limit of 2 keeps both fragments alive once created, so switching tabs
        // does not rebuild either page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This runs only when the page changes, not for the page first shown when the
                // adapter is set, because the listener is added afterwards.
                if(position == 0){
                    rank_tv.setBackgroundDrawable(null);
                    rank_tv.setTextColor(getResources().getColor(R.color.white));
                    progress_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_whrit_solid_rightcorner));
                    progress_tv.setTextColor(getResources().getColor(R.color.C3BB0ED));
                }else {
                    progress_tv.setBackgroundDrawable(null);
                    progress_tv.setTextColor(getResources().getColor(R.color.white));
                    rank_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_whrit_solid_rightcorner));
                    rank_tv.setTextColor(getResources().getColor(R.color.C3BB0ED));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.progress_tv, R.id.rank_tv, R.id.iv_title_bar_left})
    public void onClick(View v) {
        // Tab clicks only move the pager, and the resulting onPageSelected call does the
        // restyling. Clicking the tab that is already selected changes nothing.
        switch (v.getId()) {
            case R.id.progress_tv:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rank_tv:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_title_bar_left:
                finish();
                break;
        }
    }
}
