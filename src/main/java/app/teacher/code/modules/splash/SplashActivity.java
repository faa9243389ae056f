/*
 * Drives the launch screen. It reads the opening link, forwards any analytics event embedded in
 * it, checks storage and phone-state permissions, and then either shows a timed splash ad or goes
 * on to the next screen. The presenter calls checkPermission once attached, and the presenter's
 * countdown, once started, calls back into the goto methods or showSplashAds. When an ad is shown,
 * showAdsHandler counts totalDuration down and calls gotoMainActivity at zero, unless the skip
 * text or the ad image is tapped first. Until the user agreement has been accepted,
 * gotoMainActivity shows a consent dialog before opening the main screen.
 */
package app.teacher.code.modules.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.guide.GuideActivity;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.register.PerfectinformationActivity;
import app.teacher.code.view.dialog.TwoButtonTextBlueDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import rennelix.utils.PreferenceUtils;

import com.common.code.utils.analytics.AnalyticsManager;
import com.mirobex.AdsView.AdsUtils;
import com.mirobex.Entity.AdsSplashBean;
import com.mirobex.dao.SplashDao;
import com.mirobex.manager.AdsManager;
import com.mirobex.manager.ImageDownLoadService;
import com.elrira.library.network.UrlConfig;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.io.File;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 闪屏
 */
public class SplashActivity extends BaseTeacherActivity<SplashContract.SplashPresenter> implements SplashContract.SplashView, EasyPermissions.PermissionCallbacks {
    /**
     * All three permissions are requested together under request code 0, and checkPermission
     * starts the countdown only when every one of them is held.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};

    @BindView(R.id.release_debug_tv)
    TextView release_debug_tv;
    @BindView(R.id.view_ads)
    View viewAds;
    @BindView(R.id.iv_splash_ads)
    ImageView ivSplashAds;
    @BindView(R.id.tv_splash_jump)
    TextView tvSplashJump;

    /**
     * Raw data string of the launching intent; it stays null or empty when the activity was
     * started without a link.
     */
    private String dataString;
    private TwoButtonTextBlueDialog twoButtonTextBlueDialog;
    /**
     * Ad chosen by showSplashAds; the image click listener and gotoMainActivity read it later, the
     * latter for the ad extras.
     */
    private AdsSplashBean curFirstSplashAd;
    /**
     * Seconds shown on the skip label; it starts at 3, and each handler tick lowers it by one.
     */
    private int totalDuration = 3;
    /**
     * Set only when the ad image is tapped, so gotoMainActivity adds the ad extras only on that
     * route.
     */
    private boolean isAdsClickToMain;
    /**
     * True inside AdsUtils' morning hours; it picks which per-user shown flag is read and written.
     */
    private boolean isFirstTimePeriod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected SplashContract.SplashPresenter createPresenter() {
        return new SplashPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.splash_activity;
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The label names the backend environment in use; in any other environment its text is
        // left as it is.
        if(App.isTestEnvironment()){
            release_debug_tv.setText("测试环境");
        }
        else if(App.getEnvironment() == UrlConfig.Environment2.GRAY ){
            release_debug_tv.setText("灰度环境");
        }

        Intent intent =  getIntent();
        if(intent !=  null ){
            dataString = intent.getDataString();
            // webSensor receives its own copy of the string, so decoding inside it leaves the
            // field unchanged; gotoMainActivity decodes the field itself.
            webSensor(dataString);
        }

        initListener();
    }

    /**
     * Sends an analytics event carried in the link through AnalyticsManager. Example: a link
     * ending in sensorData={"event":"open","data":{"k":1}} is decoded, split into two parts, and
     * tracked as "open" with {"k":1}. A missing "event" or "data" key throws a JSONException,
     * which is logged, and the event is dropped.
     */
    private void webSensor(String dataString) {

        if(!TextUtils.isEmpty(dataString)){
            if(!TextUtils.isEmpty(dataString)){
                try {
                    // If decoding fails, the stack trace is printed and the undecoded string is
                    // used instead.
                    dataString = URLDecoder.decode(dataString, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(dataString.contains("sensorData=")){
                String[] split = dataString.split("sensorData=");
                if(split.length >=  2){
                    // Only the text between the first marker and any second marker is parsed as
                    // JSON.
                    String webSensor = split[1];
                    try {
                        JSONObject jsonObject = new JSONObject(webSensor);
                        String event = jsonObject.getString("event");
                        JSONObject sensorsData = jsonObject.getJSONObject("data");
                        if(!TextUtils.isEmpty(event)){
                            AnalyticsManager.getInstance().track(event,sensorsData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void initListener() {
        tvSplashJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the queued ticks first keeps the countdown from calling
                // gotoMainActivity a second time.
                showAdsHandler.removeCallbacksAndMessages(null);
                gotoMainActivity();
            }
        });
        ivSplashAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curFirstSplashAd != null) {
                    AdsManager.trackAdClick("T10101", curFirstSplashAd.getId() + "", curFirstSplashAd.getTitle());
                    // Every tap on the ad is tracked, but a done type of "102" leaves the splash
                    // screen and its countdown running.
                    if (!"102".equals(curFirstSplashAd.getDoneType())) { // 点击进入主页
                        showAdsHandler.removeCallbacksAndMessages(null);
                        isAdsClickToMain = true;
                        gotoMainActivity();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * EasyPermissions calls this method again once every permission for request code 0 has been
     * granted, and that second call starts the countdown.
     */
    @AfterPermissionGranted(0)
    @Override
    public void checkPermission() {
        if(EasyPermissions.hasPermissions(this,perms)){
            mPresenter.startCountdown();
        }else{
            // The rationale and button texts come from string resources; the user's answer arrives
            // through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this,0,perms).setRationale(R.string.permissionContent).setPositiveButtonText(R.string.confirm).setNegativeButtonText(R.string.cancel).build());
        }
    }

    @Override
    public void gotoGuideActivity() {
        gotoActivity(GuideActivity.class, true);
    }

    @Override
    public void gotoMainActivity() {
        // The bundle carries the decoded link under "dataString" and, after an ad tap, the ad
        // extras as well.
        Bundle bundle = new Bundle();
        if(!TextUtils.isEmpty(dataString)){
            try {
                dataString = URLDecoder.decode(dataString, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            bundle.putString("dataString",dataString);
        }
        if (isAdsClickToMain) {
            bundle = AdsUtils.putAdsExtras(bundle, curFirstSplashAd);
        }
        // The stored agreement flag gates the main screen: until the flag is saved, the dialog
        // appears first.
        if(SharedPrefs.getBoolean("USER_AGREEMENT_IS_SHOWED", false)){
            gotoActivity(MainActivity.class,bundle, true);
        } else {
            // This copy is needed because bundle is reassigned above, and the listener can only
            // capture an effectively final local.
            Bundle finalBundle = bundle;
            TwoButtonTextBlueDialog.Builder build = new TwoButtonTextBlueDialog.Builder(this);
            build.setOneBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first button only shows a toast, so the dialog stays open and the user
                    // stays on this screen.
                    toast("您需要同意本用户协议才能继续使用晨光书院教师版");
                }
            }).setTwoBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    twoButtonTextBlueDialog.dismiss();
                    // The flag is stored before leaving, so later launches go straight to the main
                    // screen.
                    SharedPrefs.putBoolean("USER_AGREEMENT_IS_SHOWED", true);
                    gotoActivity(MainActivity.class, finalBundle, true);
                }
            });
            twoButtonTextBlueDialog = build.build();
            twoButtonTextBlueDialog.show();
        }
    }

    @Override
    public void gotoLoginActivity() {
        gotoActivity(CodeLoginActivity.class, true);
    }

    @Override
    public void gotoChooseSchoolActivity() {
        gotoActivity(PerfectinformationActivity.class, true);
    }

    public void gotoCompleteInfirmationActivity() {
        gotoActivity(PerfectinformationActivity.class, true);
    }

    /**
     * 检查是否需要显示广告
     */
    @Override
    public boolean showSplashAds() {
        // The ad image download service is started on every check, whether or not an ad is shown
        // this time.
        startService(new Intent(this, ImageDownLoadService.class));
        boolean isShowingAd = false;
        List<AdsSplashBean> adsSplashBeans = new SplashDao().loadAll();
        if (adsSplashBeans == null) {
            return false;
        }
        if (adsSplashBeans.size() == 0) { // 没有广告，退出
            return false;
        }

        curFirstSplashAd = AdsUtils.pickTopPriorityAd(adsSplashBeans);

        if (curFirstSplashAd == null) {
            return false;
        }
        // The flag key is the user id plus "isShow1" inside morning hours, or plus "isShow2"
        // otherwise; a set key means the ad has already been shown in that period.
        if (AdsUtils.isWithinMorningHours()) {
            isFirstTimePeriod = true;
        } else {
            isFirstTimePeriod = false;
        }

        // 同一时段内只展示一次
        if (PreferenceUtils.getBoolean(this, isFirstTimePeriod ? (App.getInstance().getUserInfo().getId() + "isShow1") : (App.getInstance().getUserInfo().getId() + "isShow2"))) {
            return false;
        }

        // Both bounds are parsed with the same pattern, and the check below includes both ends of
        // the window.
        long startTime = AdsUtils.parseTime(curFirstSplashAd.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        long endTime = AdsUtils.parseTime(curFirstSplashAd.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();

        if (currentTime >= startTime && currentTime <= endTime) {
            isShowingAd = true;
        } else {
            isShowingAd = false;
        }

        if (isShowingAd) {
            String localFilePath = curFirstSplashAd.getLocalFilePath();
            viewAds.setVisibility(View.VISIBLE);
            AdsUtils.loadAdImage(this, null, null, new File(localFilePath), ivSplashAds);

            String formatText = String.format(getResources().getString(R.string.splash_jump_text), totalDuration);
            tvSplashJump.setText(formatText);
            // The first tick fires after one second, while the label still shows 3.
            showAdsHandler.sendEmptyMessageDelayed(0, 1000);
            // Marks this period as shown and clears the other period's flag. Example: a morning
            // showing sets isShow1 to true and isShow2 to false, which lets the ad appear once in
            // the next non-morning period; that showing then flips both flags back.
            PreferenceUtils.putBoolean(this, isFirstTimePeriod ? (App.getInstance().getUserInfo().getId() + "isShow1") : (App.getInstance().getUserInfo().getId() + "isShow2"), true);
            PreferenceUtils.putBoolean(this, isFirstTimePeriod ? (App.getInstance().getUserInfo().getId() + "isShow2") : (App.getInstance().getUserInfo().getId() + "isShow1"), false);

            AdsManager.trackAdLoad("T10101", curFirstSplashAd.getId() + "", curFirstSplashAd.getTitle());

            // Returning true tells the presenter not to open the main screen, because the
            // handler's countdown does that.
            return true;
        } else {
            return false;
        }
    }

    /**
     * The handler is created while the activity is constructed on the main thread, so its ticks
     * update the views on the UI thread.
     */
    private Handler showAdsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Trace: the label goes from 3 to 2, 1 and then 0. At 0 the handler navigates and
            // clears its queue, but the send at the end still queues one more tick. That tick
            // lowers the count to -1 and returns without rescheduling, which ends the chain.
            totalDuration--;
            if (totalDuration < 0) {
                return;
            }
            String formatText = String.format(getResources().getString(R.string.splash_jump_text), totalDuration);
            tvSplashJump.setText(formatText);
            if ( totalDuration == 0) {
                gotoMainActivity();
                removeCallbacksAndMessages(null);
            }
            showAdsHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial sends the user to the app settings dialog; any other denial returns
        // without action, so this path does not start the countdown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.denyDialogTitle)
                    .setRationale(R.string.denyDialogContent).build()
                    .show();
            return;
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return "启动页";
    }
}
