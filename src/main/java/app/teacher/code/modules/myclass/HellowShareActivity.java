/*
 * Shows the welcome screen a teacher sees after creating a class, offering to share a
 * class-joining link over WeChat or QQ. initViewsAndEvents reads className and classId from the
 * launching intent and hands the share views, the popup container and a URL built from those
 * values to ShareUtils. Its listener feeds each share result into sensor, and a successful share
 * moves on to MainActivity. onClick opens and closes the share popup, or skips straight to
 * MainActivity.
 */
package app.teacher.code.modules.myclass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.evaluate.CreateClassSuccessActivity;
import app.teacher.code.modules.main.MainActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.library.base.ActivityStack;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class HellowShareActivity extends BaseTeacherActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hellow_share_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    @BindView(R.id.skipTv)
    TextView skipTv;
    @BindView(R.id.shareWxTV)
    View shareWxTV;
    @BindView(R.id.shareQQTv)
    View shareQQTv;
    @BindView(R.id.zhengding_tv)
    TextView zhengding_tv;
    @BindView(R.id.xitong_tv)
    TextView xitong_tv;
    @BindView(R.id.share_button)
    View share_button;
    @BindView(R.id.zhengding_weight_view)
    View zhengding_weight_view;
    @BindView(R.id.share_pup_rl)
    View share_pup_rl;

    /**
     * Set once from the intent extras in initViewsAndEvents and used only to build the share URL.
     */
    private String className;

    private String classId;

    @Override
    protected void initViewsAndEvents() {
        AnalyticsTracker.trackWelcomeNotificationContent();
        // The launching intent is expected to carry extras holding className and classId.
        className = getIntent().getExtras().getString("className");
        classId = getIntent().getExtras().getString("classId");
        zhengding_tv.setText("查看班级图书\n征订情况");
        xitong_tv.setText("布置作业系统\n自动批改");
        // Only a co-school flag equal to "1" keeps the subscription hint and its spacer visible.
        // Any other value, including null, hides both.
        if(!"1".equals(App.getInstance().getUserInfo().getIsCoSchool())){
            zhengding_weight_view.setVisibility(View.GONE);
            zhengding_tv.setVisibility(View.GONE);
        }
        ShareUtils shareUtils = new ShareUtils();
        // The URL is the teacher host plus a fixed path, with classId, the teacher's name and
        // className appended as query parameters. Both names go through stringToUnicode first. For
        // example, classId "42" gives ...toggleGradeShare?classId=42&teacherName=<converted
        // name>&className=<converted name>.
        shareUtils.showShareMenuWithImage(null, shareWxTV, shareQQTv, null, share_pup_rl, mContext, null
                , TeacherUtils.getTeacherHost() + "/nwebapp/toggleGradeShare?classId=" + classId + "&teacherName=" + CreateClassSuccessActivity.stringToUnicode(App.getInstance().getUserInfo().getName())
                        + "&className=" + CreateClassSuccessActivity.stringToUnicode(className), "来星河书屋加入我的班级，发现更大的世界","", "家长们，快帮助孩子加入我的班级吧！","","", new ShareUtils.ShareResultListener() {

            @Override
            public void onSuccess(SHARE_MEDIA shareMedia) {
                sensor(shareMedia);
                toast("分享成功");
                AnalyticsTracker.trackWelcomeNotificationJumpOut();
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromRegister", true);
                gotoActivity(MainActivity.class, bundle);
                // This runs after gotoActivity, so the stack is trimmed only once MainActivity has
                // been requested.
                ActivityStack.getInstance().finishAllExceptTop();
            }

            @Override
            public void onFailure(SHARE_MEDIA shareMedia) {
                // A failed share only hides the popup and logs the medium. The user stays on this
                // screen.
                sensor(shareMedia);
            }


        });
    }

    /**
     * Hides the popup after any share result. Any medium other than SHARE_MEDIA.QQ is logged as a WeChat
     * share.
     */
    private void sensor(SHARE_MEDIA shareMedia) {
        share_pup_rl.setVisibility(View.GONE);
        if (shareMedia == SHARE_MEDIA.QQ){
            AnalyticsTracker.trackNewTeacherCreateClassSuccess("通过QQ分享");
        }else{
            AnalyticsTracker.trackNewTeacherCreateClassSuccess("通过微信分享");
        }
    }

    /**
     * super is not called, so back never finishes this activity. skipTv and a successful share are
     * the exits this class provides.
     */
    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    /**
     * One handler serves four ids. Tapping the popup's backdrop, share_pup_rl, closes it exactly
     * as the cancel view does. share_pup_cancle has no field and is reached only through this
     * binding.
     */
    @OnClick({R.id.skipTv, R.id.share_button, R.id.share_pup_rl, R.id.share_pup_cancle})
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch(v.getId()){
            case R.id.share_button:
                share_pup_rl.setVisibility(View.VISIBLE);

                break;
            case R.id.share_pup_rl:
            case R.id.share_pup_cancle:
                share_pup_rl.setVisibility(View.GONE);
                AnalyticsTracker.trackNewTeacherCreateClassSuccess("关闭");
                break;
            // This does the same as a successful share, minus the share analytics and toast.
            case R.id.skipTv:
                AnalyticsTracker.trackWelcomeNotificationJumpOut();
                bundle = new Bundle();
                bundle.putBoolean("fromRegister",true);
                gotoActivity(MainActivity.class,bundle);
                ActivityStack.getInstance().finishAllExceptTop();
                break;
        }
    }
}
