/*
 * Shows a year-report prompt with the current user's name and avatar, a button that leads onward,
 * and a close view. The builder passes an optional listener to the dialog before it is shown, and
 * onCreate fills in the user data and wires the buttons.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.App;

import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class YearReportDialog extends AlertDialog {

    private Context context;
    private View.OnClickListener doneListener;

    /**
     * Private, so instances come only from YearReportDialogBuilder.build().
     */
    private YearReportDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setContentView(R.layout.year_report_dialog);
        dialogWindow.setAttributes(lp);
        ImageView header = (ImageView) findViewById(R.id.header_iv);
        TextView nameTv = (TextView) findViewById(R.id.teacher_name);
        View gotoButton = findViewById(R.id.goto_report);
        View closeButton = findViewById(R.id.close_iv);
        // User info is read from App each time the dialog is created. getUserInfo() is used
        // without a null check, so a user must be loaded before the dialog is shown.
        String name = App.getInstance().getUserInfo().getName();
        String head = App.getInstance().getUserInfo().getAvatar();
        // An empty name or avatar leaves whatever the layout already shows in that view.
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        if (!TextUtils.isEmpty(head)) {
            ImageLoader.loadImage(context, head, R.drawable.morentouxiang, header);
        }
        // A listener replaces dismissal on the goto button, so it must dismiss the dialog itself
        // if it should close. Without a listener, the button only dismisses.
        if (doneListener != null) {
            gotoButton.setOnClickListener(doneListener);
        } else {
            gotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDoneButtonListener(View.OnClickListener doneListener) {
        this.doneListener = doneListener;
    }

    public static class YearReportDialogBuilder {
        private Context context;
        private View.OnClickListener doneListener;

        public YearReportDialogBuilder(Context context) {
            this.context = context;
        }

        public YearReportDialogBuilder setDoneListener(View.OnClickListener doneListener) {
            this.doneListener = doneListener;
            return this;
        }

        /**
         * A builder with no listener set passes null here, which gives the dismiss fallback.
         */
        public YearReportDialog build() {
            YearReportDialog dialog = new YearReportDialog(context);
            dialog.setDoneButtonListener(doneListener);
            return dialog;
        }
    }
}
