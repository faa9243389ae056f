/*
 * Builds and shows a dialog with a done button and a close view. The builder carries an optional
 * done listener into the dialog, and onCreate wires it the first time the dialog is shown. Without
 * a listener, done falls back to dismissing; close always dismisses.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

public class AssessmentDialog extends AlertDialog {

    private Context context;
    private View.OnClickListener doneListener;

    /**
     * Private, so instances come only from AssessmentDialogBuilder.build().
     */
    private AssessmentDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setContentView(R.layout.ceping_dialog);
        dialogWindow.setAttributes(lp);
        TextView done = (TextView) findViewById(R.id.done_button);
        View closeButton = findViewById(R.id.close_dialog);
        // The listener is read once here, so one set after the dialog is first shown never reaches
        // the button. A custom listener replaces dismissal, so it must call dismiss itself if the
        // dialog should close.
        if (doneListener != null) {
            done.setOnClickListener(doneListener);
        } else {
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setDoneButtonListener(View.OnClickListener doneListener) {
        this.doneListener = doneListener;
    }

    public static class AssessmentDialogBuilder {
        private Context context;
        private View.OnClickListener doneListener;

        public AssessmentDialogBuilder(Context context) {
            this.context = context;
        }

        public AssessmentDialogBuilder setDoneListener(View.OnClickListener doneListener) {
            this.doneListener = doneListener;
            return this;
        }

        /**
         * Each call creates a new dialog; a builder with no listener set passes null, which leads
         * to the dismiss fallback.
         */
        public AssessmentDialog build() {
            AssessmentDialog dialog = new AssessmentDialog(context);
            dialog.setDoneButtonListener(doneListener);
            return dialog;
        }
    }
}
