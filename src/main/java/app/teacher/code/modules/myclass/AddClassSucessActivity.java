/*
 * Confirmation screen shown after a class is created. It reads the class name, class id and
 * forward path from the intent extras, shows the teacher's label, and logs the creation event. The
 * share button opens a share popup whose link carries the URL-encoded class id, teacher name and
 * class name. A successful share logs the outcome and platform, toasts, and closes the screen; a
 * failed share is logged but the screen stays open. The back icon simply closes the screen.
 */
package app.teacher.code.modules.myclass;

import android.net.Uri;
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
import butterknife.OnClick;

import com.common.code.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class AddClassSucessActivity extends BaseTeacherActivity {

    @BindView(R.id.share_tv)
    TextView share_tv;
    @BindView(R.id.class_tv)
    TextView class_tv;
    @BindView(R.id.teacher_name)
    TextView teacher_name;
    @BindView(R.id.add_class_ll)
    View add_class_ll;
    @BindView(R.id.back_iv)
    View back_iv;

    /**
     * Holds the full user name: the header shows only its first character, but the share link
     * encodes the whole name.
     */
    private String mName;
    private String gradeClassName;
    private String classId;

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.add_class_sucess_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        // These keys match the ones ClassActivity.addClassView puts into the bundle before opening
        // this screen.
        gradeClassName = bundle.getString("gradeClassName");
        String forwardPath = bundle.getString("forwardPath");
        classId = bundle.getString("classId");
        mName = App.getInstance().getUserInfo().getName();
        // A null or empty name shows the fixed label alone; any other name contributes only its
        // first character, so a three-character name adds just one character between the label and
        // the suffix.
        if(TextUtils.isEmpty(mName)||mName.length()<1){
            teacher_name.setText("语文老师");
        }else {
            teacher_name.setText("语文老师："+mName.substring(0,1)+"老师");
        }
        // String concatenation renders a null class name as the text "null" rather than throwing.
        class_tv.setText(""+gradeClassName);
        AnalyticsTracker.trackCreateClassSuccess(forwardPath);

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({R.id.share_tv, R.id.back_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_tv:
                // showAt anchors the popup on add_class_ll and returns it, so it can then be
                // configured; only the second and third of the four share options are enabled.
                ShareCardPopup mDialog= new ShareCardPopup(this).showAt(add_class_ll);
                mDialog.setVisibleOptions(false, true, true, false);
                // Uri.encode escapes each value, so spaces, '&' or non-ASCII characters in names
                // cannot break the query; for example, a space becomes %20.
                mDialog.shareContent(TeacherUtils.getTeacherHost() + "/nwebapp/toggleGradeShare" + "?classId=" + Uri.encode(classId) + "&teacherName=" + Uri.encode(mName) + "&className=" + Uri.encode(gradeClassName)
                        , "来晨光书屋加入我的班级，发现更大的世界。", "",
                        "家长们，快帮助孩子加入我的班级吧！", "", "", new ShareUtils.ShareResultListener() {
                            @Override
                            public void onSuccess(SHARE_MEDIA share_media) {
                                // The overall result is logged first; a per-platform event follows
                                // only for QQ or WEIXIN, and any other SHARE_MEDIA value skips it.
                                AnalyticsTracker.trackCreateClassSuccessShare("分享成功", "创建班级成功页");
                                switch (share_media){
                                    case QQ:
                                        AnalyticsTracker.trackCreateClassShareType("QQ", "创建班级成功页");
                                        break;
                                    case WEIXIN:
                                        AnalyticsTracker.trackCreateClassShareType("微信", "创建班级成功页");
                                        break;
                                }
                                showRightImageToast("分享成功");
                                // Only a successful share closes the page; the failure path leaves
                                // it open so the teacher can try again.
                                finish();
                            }

                            @Override
                            public void onFailure(SHARE_MEDIA share_media) {
                                // The failure path mirrors the success path: the outcome is
                                // logged, then the platform for QQ or WEIXIN only, with no toast.
                                AnalyticsTracker.trackCreateClassSuccessShare("分享失败", "创建班级成功页");
                                switch (share_media){
                                    case QQ:
                                        AnalyticsTracker.trackCreateClassShareType("QQ", "创建班级成功页");
                                        break;
                                    case WEIXIN:
                                        AnalyticsTracker.trackCreateClassShareType("微信", "创建班级成功页");
                                        break;


                                }
                            }
                        });
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
