/*
 * Runs the first-launch introduction: a four-page swipe gallery of ImageFragment pages with an
 * oval page indicator, a login link that appears on the last page, and a jump to CodeLoginActivity
 * when that link is tapped. During setup it records a start event, reports install device info and
 * stores FIRSTUSE as false. The adapter's page count and the page listener's position check both
 * assume exactly four pages, numbered 0 to 3, which are the indices ImageFragment fills with
 * content.
 */
package app.teacher.code.modules.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.view.indicator.OvalPageIndicator;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.device.utils.DeviceUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

public class GuideActivity extends BaseTeacherActivity<GuidePresenterContract.GuidePresenter>{

    @Override
    protected GuidePresenterContract.GuidePresenter createPresenter() {
        return new GuidePresenterImpl();
    }
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.indicator)
    OvalPageIndicator indicator;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.guide_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        EventLogger.recordEvent("First_Start_Page");
        // Install tracking is wrapped so that an exception while gathering or reporting device
        // info is only printed and does not stop the guide from being set up.
        try {
            AnalyticsTracker.trackInstall(DeviceUtils.getDeviceInfo(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPrefs.putBoolean("FIRSTUSE", false);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageFragment.getInstnce(position);
            }

            @Override
            public int getCount() {
                // Must stay in step with the last-page check below and with the positions
                // ImageFragment handles.
                return 4;
            }
        });
        // A limit of 4 is at least the page count minus one, so all four pages stay alive once
        // created and none is rebuilt while swiping.
        viewpager.setOffscreenPageLimit(4);
        indicator.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the last page, index 3, reveals the login link; nothing hides it again, so
                // it stays visible if the user swipes back.
                if(position==3){
                    loginTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @OnClick({R.id.login_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The login link is the only view bound to this handler, so this is the only case.
            case R.id.login_tv:
                EventLogger.recordEvent("First_Start_Page_Login");
                gotoActivity(CodeLoginActivity.class);
                break;
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return "下载后引导页";
    }
}
