/*
 * Reports the result of emailing a lesson-preparation package. Values are set through the setters
 * or the Builder before showing, and onCreate reads them once. onCreate sizes the window, hides
 * the name and email lines, and shows a hint to check the spam folder. A non-null button listener
 * switches the dialog to its failure form: the resend button appears, the content block is hidden,
 * the title becomes "发送失败" and the listener is attached to resend. A positive image resource id
 * replaces the layout's image.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

public class SendEmailResultThemeDialog extends Dialog {

    private Context context;
    private TextView titleView;
    private TextView contentView;
    private TextView nameView;
    private TextView emailView;
    private String lessonName;
    private String email;
    private View resendView;
    private View contentLayout;
    private View.OnClickListener buttonListener;
    private int imageResId;
    private ImageView imageView;


    public SendEmailResultThemeDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.setContentView(R.layout.email_result_prelesson);
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080 px wide display gives a width of 918 px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);

        findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = (TextView) findViewById(R.id.title_name_tv);
        nameView = (TextView) findViewById(R.id.name_tv);
        contentLayout = findViewById(R.id.content_ll);
        emailView = (TextView) findViewById(R.id.email_tv);
        contentView = (TextView) findViewById(R.id.content_tv);
        resendView = findViewById(R.id.send_again);
        imageView = findViewById(R.id.image_iv);
        nameView.setVisibility(View.GONE);
        // The text is set even while the view is hidden; a lessonName that was never set shows as
        // "null" inside the brackets.
        nameView.setText("《" + lessonName + "》备课资料包");
        emailView.setVisibility(View.GONE);
        contentView.setText("若邮箱中未接收到相关邮件\n可尝试查看垃圾箱");

        // The default of 0 keeps the image defined in the layout.
        if (imageResId > 0) {
            imageView.setImageResource(imageResId);
        }

        // A null listener leaves the layout's success form as it is.
        if (buttonListener != null) {
            resendView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            titleView.setText("发送失败");
            resendView.setOnClickListener(buttonListener);
        }
    }

    //教案名称
    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    //邮箱地址
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Must be set before the first show, because only onCreate reads this value to choose the
     * failure form.
     */
    public void setOnButtonOnClickListener(View.OnClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }


    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    @Override
    public void show() {
        // If the dialog is already showing, it is dismissed and shown again. After dismiss,
        // isShowing is false, so the recursive call reaches super.show once.
        if (isShowing()) {
            dismiss();
            show();
        } else {
            super.show();
        }
    }

    /**
     * 构造者模式
     */
    public static class Builder {
        private Context context;
        private String lessonName;
        private String email;
        private View.OnClickListener buttonListener;
        private int imageResId;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置教案名称
         */
        public Builder lessonName(String lessonName) {
            this.lessonName = lessonName;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder onButtonClick(View.OnClickListener buttonListener) {
            this.buttonListener = buttonListener;
            return this;
        }

        /**
         * 创建dialog
         */
        public SendEmailResultThemeDialog build() {
            // Copies each collected value into a new dialog through its setters; nothing appears
            // until the caller calls show.
            SendEmailResultThemeDialog dialog = new SendEmailResultThemeDialog(context);
            dialog.setOnButtonOnClickListener(buttonListener);
            dialog.setImageResId(imageResId);
            dialog.setLessonName(lessonName);
            dialog.setEmail(email);
            return dialog;
        }
    }
}
