/*
 * Shows a success screen for one class, using title, className, classId and forwardPath from the
 * intent extras. It logs the notification event and shows the teacher label. Tapping share opens a
 * ShareCardPopup whose link joins the teacher host, the classId, and the URL-encoded teacher name
 * and class name. Every share result shows a toast. Only when the title equals the
 * notificationstudent string are the outcome and platform also logged, with QQ logged as QQ and
 * any other platform as 微信.
 */
package app.teacher.code.modules.evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.view.dialog.ShareCardPopup;

import butterknife.BindView;

import com.common.code.utils.ShareUtils;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

import java.net.URLEncoder;

public class CreateClassSuccessActivity extends BaseTeacherActivity {
    @BindView(R.id.classTv)
    TextView classTv;
    @BindView(R.id.teacherNameTv)
    TextView teacherNameTv;
    @BindView(R.id.shareTv)
    TextView shareTv;
    @BindView(R.id.root)
    View root;
    /**
     * Stays null when the activity starts without extras, and is passed to analytics as is.
     */
    private String forwardPath;//通知来源的路径

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.read_evalute_create_success_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the toolbar, title and class name are left unset, but the teacher label
        // and share button are still set up.
        if (bundle != null){
            forwardPath = bundle.getString("forwardPath");
            AnalyticsTracker.trackEvaluationNotification(forwardPath);
            initToolBar(getIntent().getExtras().getString("title"));
            ymlToolbar.init();
            classTv.setText(getIntent().getExtras().getString("className"));
        }
        // A null or empty name gives "语文老师：". Otherwise the first character plus 老师 is used, so
        // the name "Abc" shows "语文老师：A老师".
        teacherNameTv.setText(String.format("语文老师：%s",TextUtils.isEmpty(App.getInstance().getUserInfo().getName())?"":(App.getInstance().getUserInfo().getName().substring(0,1)+"老师")));
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or showing the share is caught here, for example
                // from reading extras that are absent. The tap then only prints a stack trace.
                try {
                    new ShareCardPopup(mContext)
                            .showAt(root)
                            .setVisibleOptions(false,true,true, false)
                            .shareContent(TeacherUtils.getTeacherHost() +
                                            "/nwebapp/toggleGradeShare?classId=" +
                                            getIntent().getExtras().getString("classId")+"&teacherName="+ stringToUnicode(App.getInstance().getUserInfo().getName())+
                                    "&className="+ stringToUnicode(getIntent().getExtras().getString("className")),
                                "来一米阅读加入我的班级，发现更大的世界",
                                "",
                                "家长们，快帮助孩子创建账号，完成阅读评测吧！","","",
                                new ShareUtils.ShareResultListener() {
                                    @Override
                                    public void onSuccess(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                                        // The title extra is read again at callback time, so the
                                        // share analytics fire only for screens opened with the
                                        // notificationstudent title.
                                        if (getString(R.string.notificationstudent).equals(getIntent().getExtras().getString("title"))){
                                            AnalyticsTracker.trackEvaluationNotificationShare("分享成功");
                                            // Any platform that is not QQ, including null, is
                                            // recorded as 微信.
                                            if (com.umeng.socialize.bean.SHARE_MEDIA.QQ.equals(platform)){
                                                AnalyticsTracker.trackEvaluationNotificationShareMode("QQ",forwardPath);
                                            }else {
                                                AnalyticsTracker.trackEvaluationNotificationShareMode("微信",forwardPath);
                                            }
                                        }
                                        toast("分享成功");
                                    }

                                    @Override
                                    public void onFailure(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                                        if (getString(R.string.notificationstudent).equals(getIntent().getExtras().getString("title"))){
                                            AnalyticsTracker.trackEvaluationNotificationShare("分享失败");
                                            if (com.umeng.socialize.bean.SHARE_MEDIA.QQ.equals(platform)){
                                                AnalyticsTracker.trackEvaluationNotificationShareMode("QQ",forwardPath);
                                            }else {
                                                AnalyticsTracker.trackEvaluationNotificationShareMode("微信",forwardPath);
                                            }
                                        }
                                        toast("分享失败");
                                    }
                                });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Left empty; the share button has its own listener set in initViewsAndEvents.
     */
    @Override
    public void onClick(View view) {
    }

    // URL-encodes the value as UTF-8; returns null if encoding fails
    public static String stringToUnicode(String src) {
        String stra = null;
        try {
            // Spaces become '+', and non-ASCII characters such as Chinese names become %XX UTF-8
            // byte escapes, so they can sit in a query value. A null src throws here and ends up
            // returning null.
            stra = URLEncoder.encode(src, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stra;
    }
}
