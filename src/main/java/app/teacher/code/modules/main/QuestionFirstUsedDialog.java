/*
 * A full-screen dialog that shows a description and content text with a close icon and a share
 * button. Sharing closes the dialog, then opens a share popup at the anchor view with a url built
 * from the teacher host and the current teacher id, fixed title text, and a description that
 * embeds questionCount. On a successful share, the chosen platform is turned into a label and sent
 * to AnalyticsTracker; failures are not tracked.
 */
package app.teacher.code.modules.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseDialog;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.dialog.ShareCardPopup;

import com.common.code.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.yuwen.teacher.R;

public class QuestionFirstUsedDialog extends BaseDialog {
    private View anchorView;
    private Context context;
    private String teacherId;
    private String desc;
    private String content;
    /**
     * Starts as an empty string but is replaced by the constructor argument, which is placed as
     * given inside the share description.
     */
    private String questionCount = "";

    /**
     * The context must be an Activity, because the share button casts it; anchorView is where the
     * share popup appears.
     */
    public QuestionFirstUsedDialog(Context context, View anchorView, String desc, String content,String questionCount) {
        super(context, DialogMode.Full_SCREEN_MODE);
        this.anchorView = anchorView;
        this.context = context;
        this.desc = desc;
        this.content = content;
        this.questionCount = questionCount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_question_first_use;
    }

    @Override
    protected void initViews() {
        // Touches outside do not close it; the close icon and the share button both dismiss it.
        setCanceledOnTouchOutside(false);
        TextView desTv = findViewById(R.id.desTv);
        TextView contentTv2 = findViewById(R.id.content_tv2);
        desTv.setText(desc);
        contentTv2.setText(content);
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.showOffTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Read at click time rather than in the constructor, so the url uses the user
                // logged in when sharing.
                teacherId = App.getInstance().getUserInfo().getId();
                // The teacher id is appended raw to the share url; the empty string arguments
                // leave the other share fields blank.
                new ShareCardPopup((Activity) context).showAt(anchorView)
                        .shareContent(TeacherUtils.getTeacherHost()+"/share/bookBase/usTitleShare?teacherId=" + teacherId,
                                "\u6211\u7684\u9898\u76ee\u5df2\u88ab\u591a\u4eba\u4f7f\u7528\uff0c\u5f97\u5230\u4e86\u5927\u5bb6\u7684\u8ba4\u53ef\uff0c\u5feb\u6765\u5206\u4eab\u6211\u7684\u559c\u60a6\u5e76\u4f7f\u7528\u6211\u7684\u9898\u76ee\u5427~", "",
                                "\u6211\u4e3a\u6574\u672c\u4e66\u51fa\u4e86"+questionCount+"\u9053\u9898\u76ee\uff0c\u5df2\u88ab\u591a\u4eba\u4f7f\u7528\uff0c\u5feb\u6765\u67e5\u770b\u5427~", "","",
                                new ShareUtils.ShareResultListener() {
                                    @Override
                                    public void onSuccess(SHARE_MEDIA platform) {
                                        // Only WEIXIN, WEIXIN_CIRCLE, QQ and QZONE get a label;
                                        // any other platform is still tracked, with an empty share
                                        // type.
                                        String shareType = "";
                                        if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                                            shareType = "\u5fae\u4fe1";
                                        } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                                            shareType = "\u670b\u53cb\u5708";
                                        } else if (platform.equals(SHARE_MEDIA.QQ)) {
                                            shareType = "QQ";
                                        } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                                            shareType = "QQ\u7a7a\u95f4";
                                        }
                                        AnalyticsTracker.trackUseAwardInviteFriends("\u9898\u76ee\u7b2c\u4e00\u6b21\u88ab\u4f7f\u7528\u5f39\u6846",shareType);
                                    }

                                    @Override
                                    public void onFailure(SHARE_MEDIA platform) {

                                    }
                                });
            }
        });
    }
}
