/*
 * Shows a dialog from the layout nian_dialog with a close icon and one image button, created
 * through NianActDialogBuilder because the constructor is private. The builder hands its listener
 * to the dialog, which attaches it in onCreate when the dialog is first shown.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elrira.yuwen.teacher.R;

public class NianActDialog extends AlertDialog {

    private Context context;
    private View.OnClickListener doneListener;

    private NianActDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setContentView(R.layout.nian_dialog);
        window.setAttributes(lp);

        ImageView doneTv = findViewById(R.id.iv_bt);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener is attached as given: this tap never dismisses the dialog by itself, and
        // with no listener it runs no code, leaving the close icon as the way out.
        doneTv.setOnClickListener(doneListener);
    }

    /**
     * Must be called before the first show, because onCreate reads the field only once.
     */
    public void setDoneButtonListener(View.OnClickListener listener) {
        doneListener = listener;
    }

    public static class NianActDialogBuilder {
        private Context context;
        private View.OnClickListener doneListener;


        public NianActDialogBuilder(Context context) {
            this.context = context;
        }

        public NianActDialogBuilder setDoneButtonListener(View.OnClickListener listener) {
            this.doneListener = listener;
            return this;
        }


        /**
         * Each call creates a new dialog carrying the builder's current listener.
         */
        public NianActDialog build() {
            NianActDialog dialog = new NianActDialog(context);
            dialog.setDoneButtonListener(doneListener);
            return dialog;
        }
    }

}
