/*
 * Shows a non-cancelable dialog after homework is submitted, with optional titles, two
 * caller-supplied content views and, when a share path is set, WeChat and QQ share buttons. The
 * nested builder collects the values and copies them onto the dialog through its setters. They
 * must be in place before the dialog is first shown, because onCreate reads them only then.
 * Successful shares to WeChat or QQ are recorded as events.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;

import com.common.code.utils.ShareUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

/**
 * 自定义成功的对话框
 */

public class ArrangeSubmitSuccessDialog extends AlertDialog {

    /**
     * Appended to the web host to form the shared link; null or empty skips the share setup.
     */
    private String sharePath;
    private String title1;
    private String title2;

    /**
     * Caller-built views placed into the content1 and content2 containers when the dialog is
     * created.
     */
    private View content1View;
    private View content2View;
    /**
     * Description and title passed to the share menu together with the link.
     */
    private String shareDesc;
    private String shareTitle;
    private String bigTitle;
    private String shareSubtitle;
    /**
     * Kept as an Activity because the share menu call takes one.
     */
    private Activity activity;

    public ArrangeSubmitSuccessDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setContentView(R.layout.dialog_arrange_success);
        // The existing attributes are written back unchanged after the content is set.
        window.setAttributes(windowParams);
        // Back presses and outside taps do not close it; inside the dialog the close icon is the
        // way out.
        setCancelable(false);

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        TextView title1Tv = (TextView) findViewById(R.id.title1Tv);
        // Null or empty titles keep whatever text the layout defines.
        if (!TextUtils.isEmpty(title1)) {
            title1Tv.setText(title1);
        }

        TextView title2Tv = (TextView) findViewById(R.id.title2Tv);
        if (!TextUtils.isEmpty(title2)) {
            title2Tv.setText(title2);
        }

        TextView bigTitleTv = (TextView) findViewById(R.id.bigTitleTv);
        if (!TextUtils.isEmpty(bigTitle)) {
            bigTitleTv.setText(bigTitle);
        }

        // This view takes shareSubtitle, not shareTitle; shareTitle goes only to the share menu.
        TextView shareTitleTv = (TextView) findViewById(R.id.shareTitleTv);
        if (!TextUtils.isEmpty(shareSubtitle)) {
            shareTitleTv.setText(shareSubtitle);
        }

        ((ViewGroup) findViewById(R.id.content1)).addView(content1View);
        ((ViewGroup) findViewById(R.id.content2)).addView(content2View);

        // Only these two share targets are wired; the menu's other target slots are passed as
        // null.
        ImageView qqView = (ImageView) findViewById(R.id.share_qq);
        ImageView wechatView = (ImageView) findViewById(R.id.share_wechat);
        // Without a share path no share menu is set up, and the two icons get no share action from
        // this dialog.
        if (!TextUtils.isEmpty(sharePath)) {
            new ShareUtils().showShareMenuWithImage(null, wechatView, qqView, null, null, activity, null,
                    TeacherUtils.getWebHost() + sharePath,
                    shareTitle, null, shareDesc, "", "", new ShareUtils.ShareResultListener() {
                        @Override
                        public void onSuccess(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                            // Only WeChat and QQ successes are logged; any other platform is
                            // ignored.
                            if (share_media == com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)
                                EventLogger.recordEvent("Homework_Arrange_ShareWeChat_BtnClick");
                            else if (share_media == com.umeng.socialize.bean.SHARE_MEDIA.QQ) {
                                EventLogger.recordEvent("Homework_Arrange_ShareQQ_BtnClick");
                            }

                        }

                        // Share failures are ignored; nothing is logged or shown.
                        @Override
                        public void onFailure(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

                        }
                    });
        }
    }


    /**
     * Setters take effect only if called before the first show, since onCreate reads the fields
     * once.
     */
    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String text) {
        this.title2 = text;
    }

    public void setContent1View(View content1View) {
        this.content1View = content1View;
    }

    public void setContent2View(View content2View) {
        this.content2View = content2View;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public void setShareSubtitle(String shareSubtitle) {
        this.shareSubtitle = shareSubtitle;
    }

    /**
     * Fluent builder; each with method stores one value and returns the same builder so calls
     * chain.
     */
    public static class ArrangeSubmitSuccessDialogBuilder {

        /**
         * Mirrors the dialog's fields and is copied over in build.
         */
        private String sharePath;
        private String title1;
        private String title2;

        private View content1View;
        private View content2View;
        private String shareDesc;
        private String shareTitle;
        private String bigTitle;
        private String shareSubtitle;
        private Activity activity;

       /**
        * The activity becomes both the dialog's context and the share menu's activity.
        */
       public ArrangeSubmitSuccessDialogBuilder(Activity activity) {
           this.activity = activity;
       }

        public ArrangeSubmitSuccessDialogBuilder withTitle1(String s) {
            this.title1 = s;
            return this;
        }

        public ArrangeSubmitSuccessDialogBuilder withSharePath(String sharePath) {
            this.sharePath = sharePath;
            return this;
        }

        public ArrangeSubmitSuccessDialogBuilder withTitle2(String text) {
            this.title2 = text;
            return this;
        }

        public ArrangeSubmitSuccessDialogBuilder withShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
            return this;
        }

        public ArrangeSubmitSuccessDialogBuilder withShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public ArrangeSubmitSuccessDialogBuilder withBigTitle(String bigTitle) {
            this.bigTitle = bigTitle;
            return this;
        }

        public ArrangeSubmitSuccessDialogBuilder withContent1View(View content1View) {
            this.content1View = content1View;
            return this;
        }

        public ArrangeSubmitSuccessDialogBuilder withContent2View(View content2View) {
            this.content2View = content2View;
            return this;
        }

        public ArrangeSubmitSuccessDialogBuilder withShareSubtitle(String shareSubtitle) {
            this.shareSubtitle = shareSubtitle;
            return this;
        }

        /**
         * Creates a new dialog on each call and copies every collected value; text values never
         * set stay null, so the layout's own text remains.
         */
        public ArrangeSubmitSuccessDialog build() {
            ArrangeSubmitSuccessDialog dialog = new ArrangeSubmitSuccessDialog(activity);
            dialog.setSharePath(sharePath);
            dialog.setTitle1(title1);
            dialog.setTitle2(title2);
            dialog.setShareTitle(shareTitle);
            dialog.setShareDesc(shareDesc);

            dialog.setContent1View(content1View);
            dialog.setContent2View(content2View);
            dialog.setBigTitle(bigTitle);
            dialog.setShareSubtitle(shareSubtitle);

            return dialog;
        }

    }
}
