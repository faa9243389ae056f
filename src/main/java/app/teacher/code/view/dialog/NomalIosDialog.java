/*
 * Shows a dialog with a title, content and two buttons, laid out by nomalios_dialog.
 * NomalIosDialogBuilder gathers texts, listeners, a hide-content flag and a done text color, and
 * build copies them into a new dialog through its setters. The dialog holds these values until
 * onCreate runs on the first show and applies each one only when it is set. Empty texts keep the
 * layout's text, a color of 0 keeps the layout's color, and a missing listener makes its button
 * dismiss.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

/**
 * <des>显示title，content，取消，确定按钮弹框，ios风格</des>
 */

public class NomalIosDialog extends AlertDialog {

    private Context context;
    /**
     * Listener for the done button.
     */
    private View.OnClickListener oneButtonListener;
    /**
     * Listener for the cancel button.
     */
    private View.OnClickListener leftButtonListener;
    private String title;
    private String content;
    private String doneText;
    private String cancelText;
    private boolean hideContent;
    /**
     * 0 marks the color as unset; any nonzero ARGB int, such as 0xFF000000 for opaque black, is
     * applied in onCreate.
     */
    private int doneTextColor = 0;


    /**
     * Private, so instances come only from NomalIosDialogBuilder.build.
     */
    private NomalIosDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setContentView(R.layout.nomalios_dialog);
        window.setAttributes(lp);

        TextView cancleTv = findViewById(R.id.cancel_button);
        TextView doneTv = findViewById(R.id.done_button);
        TextView titleTv = findViewById(R.id.title_tv);
        TextView contentTv = findViewById(R.id.content_tv);


        // A supplied listener replaces the default dismiss, so it must close the dialog itself if
        // the dialog should go away after the tap.
        if (oneButtonListener != null) {
            doneTv.setOnClickListener(oneButtonListener);
        } else {
            doneTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }
        // Same rule for the cancel button: a caller's listener takes over dismissing.
        if (leftButtonListener != null) {
            cancleTv.setOnClickListener(leftButtonListener);
        } else {
            cancleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        if (!TextUtils.isEmpty(doneText)) {
            doneTv.setText(doneText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancleTv.setText(cancelText);
        }
        // Hiding works one way only: false leaves the content view at the layout's visibility
        // instead of forcing it visible.
        if (hideContent) {
            contentTv.setVisibility(View.GONE);
        }
        // Because 0 means unset, a fully transparent color (0x00000000) cannot be applied through
        // this field.
        if (doneTextColor != 0) {
            doneTv.setTextColor(doneTextColor);
        }
    }

    /**
     * Setters only store values; anything changed after the first show is not pushed into the
     * views.
     */
    public void setHideContent(boolean hideContent) {
        this.hideContent = hideContent;
    }

    public void setDoneTextColor(int doneTextColor) {
        this.doneTextColor = doneTextColor;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setDoneText(String doneText) {
        this.doneText = doneText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnebtnListener(View.OnClickListener listener) {
        oneButtonListener = listener;
    }

    public void setLeftbtnListener(View.OnClickListener listener) {
        leftButtonListener = listener;
    }

    /**
     * Fluent builder for NomalIosDialog; each setter returns the builder so calls can be chained.
     */
    public static class NomalIosDialogBuilder {
        private Context context;
        private View.OnClickListener oneButtonListener;
        private View.OnClickListener leftButtonListener;
        private String title;
        private String content;
        private String doneText;
        private String cancelText;
        private boolean hideContent;
        /**
         * Defaults to 0, so without setDoneTextColor the done button keeps its layout color.
         */
        private int doneTextColor;

        public NomalIosDialogBuilder(Context context) {
            this.context = context;
        }

        public NomalIosDialogBuilder setOnebtnListener(View.OnClickListener listener) {
            this.oneButtonListener = listener;
            return this;
        }

        public NomalIosDialogBuilder setLeftbtnListener(View.OnClickListener listener) {
            this.leftButtonListener = listener;
            return this;
        }

        public NomalIosDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public NomalIosDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public NomalIosDialogBuilder setDoneText(String content) {
            this.doneText = content;
            return this;
        }

        public NomalIosDialogBuilder setCancelText(String content) {
            this.cancelText = content;
            return this;
        }

        public NomalIosDialogBuilder setHideContent(boolean hide) {
            this.hideContent = hide;
            return this;
        }

        public NomalIosDialogBuilder setDoneTextColor(int color) {
            this.doneTextColor = color;
            return this;
        }

        /**
         * Each call creates a new dialog from the current fields, so one builder can produce
         * several dialogs with the same settings.
         */
        public NomalIosDialog build() {
            NomalIosDialog dialog = new NomalIosDialog(context);
            dialog.setOnebtnListener(oneButtonListener);
            dialog.setLeftbtnListener(leftButtonListener);
            dialog.setTitle(title);
            dialog.setContent(content);
            dialog.setDoneText(doneText);
            dialog.setCancelText(cancelText);
            dialog.setHideContent(hideContent);
            dialog.setDoneTextColor(doneTextColor);
            return dialog;
        }
    }

}
