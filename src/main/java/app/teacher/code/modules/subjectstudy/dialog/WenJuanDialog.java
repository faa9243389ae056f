/*
 * Shows a dialog with a close button and a go button. Both buttons dismiss the dialog first and
 * then tell an optional `WenJuanListener` which one was pressed. Touching outside the dialog does
 * not cancel it, so those two buttons, and the system back action, are the ways out.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elrira.yuwen.teacher.R;

public class WenJuanDialog extends Dialog {

    /**
     * May be null; both click handlers check before calling it.
     */
    WenJuanListener listener;
    public WenJuanDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setContentView(R.layout.dialog_wenjuan);
        // Keeps the dialog open on outside touches, so the listener is reached through the buttons
        // rather than a silent cancel.
        this.setCanceledOnTouchOutside(false);
        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the callback runs with the dialog already
                // closing.
                dismiss();
                if (listener!=null) {
                    listener.onClose();
                }
            }
        });

        findViewById(R.id.tv_goWenjuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener!=null) {
                    listener.onGoWenjuan();
                }
            }
        });
    }

     /**
      * Read at click time, so it can be set or replaced any time before a button is pressed.
      */
     public void setListener(WenJuanListener listener) {
         this.listener = listener;
     }

    /**
     * `onGoWenjuan` is called for the go button and `onClose` for the close button, each after
     * dismissal.
     */
    public interface WenJuanListener{
        void onGoWenjuan();
        void onClose();
    }
}
