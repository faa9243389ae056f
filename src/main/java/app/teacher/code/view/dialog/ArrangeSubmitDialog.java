/*
 * Shows a dialog with a class's task details: title, subtitle, content, days, start and end times
 * and an optional points badge, plus WeChat and QQ share buttons. Callers fill the nested Builder,
 * and build copies every value into the dialog's fields. Those fields are read only in onCreate,
 * which fills the views once when the dialog is first shown, so values must be set before show.
 * When points are requested, onCreate starts an asynchronous request whose callback later updates
 * the badge views cached in fields.
 */
package app.teacher.code.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.GetJiFenResult;

import com.common.code.utils.RxSchedulers;
import com.common.code.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

/**
 * Each text field is applied in onCreate only when non-empty, so a null or empty value leaves the
 * layout's default text in place.
 */
public class ArrangeSubmitDialog extends AlertDialog {

    private String title;
    private String content, subtitle, startTime, endTime, days;
    private String className, shareUrl, subjectName;
    private View.OnClickListener twoBtnListener;
    private View.OnClickListener doneListener;
    private View.OnClickListener cancelListener;
    private Activity activity;
    String shareTitle;
    String shareContent;

    /**
     * When true, onCreate limits the content text to two lines and ends it with an ellipsis.
     */
    boolean multiline;
    boolean cancelable;

    private TextView integralView;
    private View integralLayout;
    /**
     * Starts false; when set true, onCreate calls fetchIntegral, which may reveal the points badge
     * after a network round trip.
     */
    private boolean showIntegral;

    /**
     * Private, so only Builder.build creates instances, and it always sets the fields that
     * onCreate reads.
     */
    private ArrangeSubmitDialog(Activity context) {
        super(context);
        this.activity = context;
        this.showIntegral = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // The content view must be set before the findViewById calls below, since they search this
        // layout.
        window.setContentView(R.layout.arrange_submit_dialog);
        window.setAttributes(lp);
        // The back key closes this dialog only when the builder made it cancelable. The close icon
        // is wired only when a cancel listener was given.
        setCancelable(cancelable);
        TextView classNameView = (TextView) findViewById(R.id.class_tv);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView daysView = (TextView) findViewById(R.id.days_tv);
        integralView = (TextView) findViewById(R.id.jifen_tv);
        // These two views are stored in fields, not locals, because the points callback started at
        // fetchIntegral runs after onCreate returns and needs them.
        integralLayout = findViewById(R.id.jifen_rl);
        TextView startTimeView = (TextView) findViewById(R.id.start_time_tv);
        TextView endTimeView = (TextView) findViewById(R.id.end_time_tv);
        TextView subtitleView = (TextView) findViewById(R.id.content_subtitle);
        TextView contentView = (TextView) findViewById(R.id.content_tv);
        ImageView shareQQ = (ImageView) findViewById(R.id.share_qq);
        ImageView shareWechat = (ImageView) findViewById(R.id.share_wechat);
        ImageView closeDialog = (ImageView) findViewById(R.id.close_iv);
        if (multiline) {
            contentView.setMaxLines(2);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
        }
        // The days view is made visible only when days is non-empty; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(days)) {
            daysView.setText(days);
            daysView.setVisibility(View.VISIBLE);
        }
        // Called after integralView and integralLayout are assigned above, so the asynchronous
        // callback never finds them unset.
        if (showIntegral) {
            fetchIntegral();
        }
        // Share buttons are wired only when a share URL exists; empty share title or content falls
        // back to built-in texts, and the fallback content is built from className and
        // subjectName.
        if (!TextUtils.isEmpty(shareUrl)) {
            if (TextUtils.isEmpty(shareTitle)) shareTitle = "今日语文任务如下，请家长查收";
            if (TextUtils.isEmpty(shareContent))
                shareContent = className + subjectName + "任务,请家长务必督促学生按时完成";
            // A URL starting with "http" (which also covers "https") is used as is; any other
            // value is treated as a path on the web host, e.g. "/task/7" becomes getWebHost() +
            // "/task/7".
            String realShareUrl = shareUrl.startsWith("http") ? shareUrl : TeacherUtils.getWebHost() + shareUrl;
            ShareUtils shareUtils = new ShareUtils();
            // Only the WeChat and QQ image views are passed; every other target slot is null.
            // Success on either platform records a matching click event, and failure is ignored.
            shareUtils.showShareMenuWithImage(null, shareWechat, shareQQ, null, null, activity,
                    null, realShareUrl, shareContent, null, shareTitle, "", "", new ShareUtils.ShareResultListener() {
                        @Override
                        public void onSuccess(SHARE_MEDIA share_media) {
                            if (share_media == SHARE_MEDIA.WEIXIN)
                                com.common.code.utils.event.EventLogger.recordEvent("Homework_Arrange_ShareWeChat_BtnClick");
                            else if (share_media == SHARE_MEDIA.QQ)
                                com.common.code.utils.event.EventLogger.recordEvent("Homework_Arrange_ShareQQ_BtnClick");
                        }

                        @Override
                        public void onFailure(SHARE_MEDIA share_media) {
                        }
                    });
        }

        if (!TextUtils.isEmpty(startTime)) {
            startTimeView.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            endTimeView.setText(endTime);
        }
        if (!TextUtils.isEmpty(className)) {
            // The class name is shown after a fixed label prefix.
            classNameView.setText("布置班级：" + className);
        }
        if (cancelListener != null) closeDialog.setOnClickListener(cancelListener);
    }

    /**
     * Like the other setters below, this only stores a value; it has an effect only if called
     * before onCreate, because the views are filled there once.
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setTwobtnListener(View.OnClickListener listener) {
        this.twoBtnListener = listener;
    }

    public void setDoneButtonListener(View.OnClickListener listener) {
        this.doneListener = listener;
    }

    public void setCancletnListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setShowIntegral(boolean showIntegral) {
        this.showIntegral = showIntegral;
    }

    /**
     * Runs only when the user's getIsCoSchool value equals "1". It requests integrate("2") on an
     * IO thread and delivers the result on the main thread. Null data or an empty integral hides
     * the badge; otherwise the badge is shown as "+" plus the value, e.g. "5" becomes "+5".
     */
    public void fetchIntegral() {
        if ("1".equals(App.getInstance().getUserInfo().getIsCoSchool())) {
            ServiceFactory.createGatewayService(TeacherApi.class)
                    .integrate("2")
                    .compose(RxSchedulers.flowableIoMain())
                    .subscribe(new BaseObserver<GetJiFenResult>(null) {
                        @Override
                        public void onSuccess(GetJiFenResult getJiFenResult) {
                            GetJiFenResult.GetJiFenData jiFenData = getJiFenResult.getData();
                            if (jiFenData != null) {
                                String jifen = jiFenData.getIntegral();
                                if (TextUtils.isEmpty(jifen)) {
                                    integralLayout.setVisibility(View.GONE);
                                } else {
                                    integralLayout.setVisibility(View.VISIBLE);
                                    integralView.setText("+" + jifen);
                                }
                            } else {
                                integralLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    /**
     * Collects the dialog's settings in its own fields; none of them reach the dialog until build
     * is called.
     */
    public static class Builder {

        private String title;
        private String content, subtitle, startTime, endTime, days;
        private String subjectName, className, shareUrl;
        private View.OnClickListener twoBtnListener;
        private View.OnClickListener doneListener;
        private View.OnClickListener cancelListener;
        private Activity activity;
        private boolean showIntegral;
        String shareTitle;
        String shareContent;

        boolean multiline;
        boolean cancelable;

        public Builder(Activity context) {
            this.activity = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowIntegral(boolean showIntegral) {
            this.showIntegral = showIntegral;
            return this;
        }

        public Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setClassName(String className) {
            this.className = className;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder setSubjectName(String subjectName) {
            this.subjectName = subjectName;
            return this;
        }

        public Builder setMultiline(boolean multiline) {
            this.multiline = multiline;
            return this;
        }

        public Builder setDays(String days) {
            this.days = days;
            return this;
        }

        public Builder setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public Builder setShareContent(String shareContent) {
            this.shareContent = shareContent;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Makes a new dialog on every call and copies each collected value into it. Calling build
         * twice gives two independent dialogs with the same settings.
         */
        public ArrangeSubmitDialog build() {
            ArrangeSubmitDialog dialog = new ArrangeSubmitDialog(activity);
            dialog.setContent(content);
            dialog.setClassName(className);
            dialog.setStartTime(startTime);
            dialog.setEndTime(endTime);
            dialog.setShareUrl(shareUrl);
            dialog.setSubjectName(subjectName);
            dialog.setSubtitle(subtitle);
            dialog.setDoneButtonListener(doneListener);
            dialog.setTwobtnListener(twoBtnListener);
            dialog.setCancletnListener(cancelListener);
            dialog.setDays(days);
            dialog.setShowIntegral(showIntegral);
            dialog.setShareTitle(shareTitle);
            dialog.setShareContent(shareContent);
            // An empty title is not passed on, so the dialog's title stays null and onCreate keeps
            // the layout's default title text.
            if (!TextUtils.isEmpty(title))
                dialog.setTitle(title);
            // multiline and cancelable have no setters on the dialog and are written straight to
            // its package-visible fields.
            dialog.multiline = multiline;
            dialog.cancelable = cancelable;
            return dialog;
        }
    }

}
