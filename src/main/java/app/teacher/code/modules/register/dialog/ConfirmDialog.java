/*
 * A general yes/no dialog with a title, a message and two buttons. Its constructor is private, so
 * instances are made by the nested Builder, which copies its values into the dialog's setters. The
 * setters only store values; initViews pushes them into the views and wires the buttons. Each
 * button dismisses the dialog and then calls its callback with null. The Builder only offers
 * content and the confirm callback, so a built dialog has no title, keeps the layout's own button
 * labels and has no cancel callback.
 */
package app.teacher.code.modules.register.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseDialog;
import app.teacher.code.modules.listener.ValueCallback;

import com.elrira.yuwen.teacher.R;

public class ConfirmDialog extends BaseDialog {

    TextView titleTv;
    TextView cancelBtn;
    TextView confireBtn;
    TextView contentTv;

    private ValueCallback confireListener;


    private ValueCallback cancelListener;

    private String title;
    private String content;
    private String cancelText;
    private String confireText;

    private ConfirmDialog(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_confire;
    }

    @Override
    protected void initViews() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        cancelBtn = (TextView) findViewById(R.id.tv_cancel);
        confireBtn = (TextView) findViewById(R.id.tv_confire);
        contentTv = (TextView) findViewById(R.id.tv_content);
        confireBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confireListener != null) {
                    confireListener.call(null);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.call(null);
                }
            }
        });
        // With no title the title view is removed entirely rather than left blank, so the message
        // moves up.
        if (TextUtils.isEmpty(title)){
            titleTv.setVisibility(View.GONE);
        }else{
            titleTv.setText(title);
        }

        contentTv.setText(content);
        // Button labels are replaced only when text is given; otherwise the labels from the layout
        // stay.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confireText)) {
            confireBtn.setText(confireText);
        }
    }

    public void setConfireListener(ValueCallback confireListener) {
        this.confireListener = confireListener;
    }

    public void setCancelListener(ValueCallback cancelListener) {
        this.cancelListener = cancelListener;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfireText(String confireText) {
        this.confireText = confireText;
    }

    /**
     * Title, button texts and the cancel callback have no setters here and stay null, which build
     * passes on unchanged.
     */
    public static class Builder {

        private Context context;

        private String title;
        private String content;
        private String cancelText;
        private String confireText;

        private ValueCallback confireListener;
        private ValueCallback cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfireListener(ValueCallback confireListener) {
            this.confireListener = confireListener;
            return this;
        }

        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setContent(this.content);
            dialog.setCancelText(this.cancelText);
            dialog.setConfireText(this.confireText);
            dialog.setConfireListener(this.confireListener);
            dialog.setCancelListener(this.cancelListener);
            dialog.setTitle(this.title);
            return dialog;
        }
    }

}
