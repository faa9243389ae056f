/*
 * Lets the user pick one of two error types and type extra text, then hands off to a done listener
 * supplied by the caller, which reads the choice through getReason and getInputText. Tapping a
 * type shows its underline view, hides the other one and records a fixed reason string; cancel
 * dismisses.
 */
package app.teacher.code.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

public class ErrorReasonDialog extends Dialog {

    private Context context;
    private View.OnClickListener doneListener;
    private String reason;
    private EditText inputText;

    /**
     * Protected, so code outside this package and its subclasses creates it through
     * ErrorReasonDialogBuilder.
     */
    protected ErrorReasonDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setContentView(R.layout.wrong_question_dialog);
        dialogWindow.setAttributes(lp);
        TextView done = (TextView) findViewById(R.id.done_button);
        TextView cancel = (TextView) findViewById(R.id.cancel_button);
        inputText = (EditText) findViewById(R.id.edit_tv);
        final LinearLayout type1 = (LinearLayout) findViewById(R.id.type_ll1);
        final LinearLayout type2 = (LinearLayout) findViewById(R.id.type_ll2);
        final View line1 = findViewById(R.id.line_type1);
        final View line2 = findViewById(R.id.line_type2);
        // With no listener, done gets no handler here and does not dismiss the dialog. The
        // listener is read once, so it must be set before the dialog is first shown.
        if (doneListener != null) {
            done.setOnClickListener(doneListener);
        }
        type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                reason = "答案错误";
            }
        });
        type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                reason = "有错别字";
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDoneButtonOnclickListener(View.OnClickListener doneListener) {
        this.doneListener = doneListener;
    }

    /**
     * Before any type is tapped, reason is null and the concatenation returns the four-character
     * string "null" rather than an empty string.
     */
    public String getReason() {
        return reason + "";
    }

    /**
     * inputText is assigned only in onCreate, so this must be called after the dialog has been
     * shown.
     */
    public String getInputText() {
        return inputText.getText() + "";
    }

    public static class ErrorReasonDialogBuilder {
        private Context context;
        private View.OnClickListener doneListener;

        public ErrorReasonDialogBuilder(Context context) {
            this.context = context;
        }

        public ErrorReasonDialogBuilder setDoneListener(View.OnClickListener doneListener) {
            this.doneListener = doneListener;
            return this;
        }

        /**
         * Each build creates a new dialog with no reason selected.
         */
        public ErrorReasonDialog build() {
            ErrorReasonDialog dialog = new ErrorReasonDialog(context);
            dialog.setDoneButtonOnclickListener(doneListener);
            return dialog;
        }
    }
}
