/*
 * Shows two swipeable pages, OnlineFragment and ExcellentCourseFragment, under a title bar with
 * two tab headers. The intent's "videoType" extra picks the starting page: "living" gives 0,
 * "playback" gives 1, and anything else keeps 0. The "videoTab" extra is passed to both pages as
 * an argument. Swipes, header taps and the start-up code each set currentPosition and then call
 * scrolltoLiving or scrolltoExcellent. Those two methods restyle both headers and move the pager,
 * so they are what keeps the tab look and the shown page in step.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.BaseTeacherLazyFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

/**
 * 在线直播页面
 */
public class OnlineResourceActivity extends BaseTeacherActivity {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_living)
    TextView tvLiving;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.tv_excellent)
    TextView tvExcellent;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.rl_living)
    RelativeLayout rlLiving;
    @BindView(R.id.rl_excellent)
    RelativeLayout rlExcellent;
    /**
     * Selected page: 0 for the live tab, 1 for the excellent tab. It is read only at the end of
     * initViewPager, to pick the first page shown.
     */
    private int currentPosition = 0;
    /**
     * Passed unchanged to both pages as their "videoTab" argument.
     */
    private String videoTab = "";
    /**
     * living 直播课堂
     * playback 回放课堂
     */
    private String videoType;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_onlineresource;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_main_title.setText("在线课程");
        // Both extras must be read before initViewPager. The adapter's getItem reads videoTab, and
        // the end of initViewPager reads currentPosition.
        videoType = getIntent().getStringExtra("videoType");
        videoTab = getIntent().getStringExtra("videoTab");
        // Example: videoType "playback" sets currentPosition to 1, so the screen opens on
        // ExcellentCourseFragment; any other string keeps the default 0.
        switch (videoType) {
            case "living":
                currentPosition = 0;
                break;
            case "playback":
                currentPosition = 1;
                break;
            default:
                break;
        }
        initViewPager();
    }

    private void initViewPager() {
        // FragmentPagerAdapter builds each page through getItem and keeps it in the fragment
        // manager, so the arguments set below are fixed when the page is created.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Only positions 0 and 1 exist, which match the two branches in getItem.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                BaseTeacherLazyFragment fragment = null;
                Bundle bundle = new Bundle();
                if (position == 0) {
                    fragment = new OnlineFragment();
                } else if (position == 1) {
                    fragment = new ExcellentCourseFragment();
                }
                // Both pages get the same two arguments; only the fragment class differs by
                // position.
                bundle.putBoolean("isFirstvisible", true);
                bundle.putString("videoTab", videoTab);
                fragment.setArguments(bundle);
                return fragment;
            }
        });
        // Swipes are mirrored into the header styling, so a swiped page and a tapped header end in
        // the same state.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    currentPosition = 1;
                    scrolltoExcellent();
                } else if (position == 0) {
                    currentPosition = 0;
                    scrolltoLiving();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Styles the headers for the chosen start page and moves the pager there. It runs after
        // the adapter and listener are attached.
        if (currentPosition == 0) {
            scrolltoLiving();
        } else if (currentPosition == 1) {
            scrolltoExcellent();
        }
    }

    @Override
    @OnClick({2131297885, 2131297900, 2131297251})
    public void onClick(View view) {
        // A header tap sets the same state a swipe would; the back icon leaves through
        // popBackStack.
        switch (view.getId()) {
            case R.id.iv_title_bar_left:
                popBackStack();
                break;
            case R.id.rl_living:
                currentPosition = 0;
                scrolltoLiving();
                break;
            case R.id.rl_excellent:
                currentPosition = 1;
                scrolltoExcellent();
                break;
        }
    }

    /**
     * Gives the live header bold 18-size black text and a visible underline, and gives the other
     * header normal 15-size grey text. scrolltoExcellent is the exact mirror, so any style change
     * must be made in both.
     */
    private void scrolltoLiving() {
        tvExcellent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view_2.setVisibility(View.INVISIBLE);
        tvExcellent.setTextSize(15);
        tvExcellent.setTextColor(Color.parseColor("#ACB1B9"));

        tvLiving.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view_1.setVisibility(View.VISIBLE);
        tvLiving.setTextSize(18);
        tvLiving.setTextColor(Color.parseColor("#000000"));
        // Passing true animates the move instead of jumping.
        viewpager.setCurrentItem(0, true);
    }

    private void scrolltoExcellent() {
        tvExcellent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view_2.setVisibility(View.VISIBLE);
        tvExcellent.setTextSize(18);
        tvExcellent.setTextColor(Color.parseColor("#000000"));

        tvLiving.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view_1.setVisibility(View.INVISIBLE);
        tvLiving.setTextSize(15);
        tvLiving.setTextColor(Color.parseColor("#ACB1B9"));
        viewpager.setCurrentItem(1, true);
    }

    /**
     * Returns null, so no view is named as the loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    @Override
    public String setDefinedSensorTitle() {
        // Fixed title for this screen, separate from the "在线课程" text shown in the title bar.
        return "在线直播";
    }
}
