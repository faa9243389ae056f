/*
 * Shows a two-button prompt from the layout dialog_subscript_prompt and reports only the confirm
 * choice to an optional InstallPermissionListener; cancel just closes the dialog.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elrira.yuwen.teacher.R;

/**
 * 安装权限dialog
 */
public class InstallPermissionDialog extends AlertDialog {


    private View cancelView;
    private View confirmView;
    /**
     * May stay null; it is read at tap time, so setListener works any time before confirm is
     * pressed.
     */
    private InstallPermissionListener listener;


    public InstallPermissionDialog(Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setContentView(R.layout.dialog_subscript_prompt);
        window.setAttributes(lp);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_cofirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog is dismissed before onConfirm runs; with no listener set, confirm behaves
        // like cancel.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void setListener(InstallPermissionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the confirm button only; cancelling sends no notification.
     */
    public interface InstallPermissionListener {
        void onConfirm();
    }
}
