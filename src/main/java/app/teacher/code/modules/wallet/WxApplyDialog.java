/*
 * Full-screen confirmation dialog: onCreate fills the window with the dialog_wx_apply layout and
 * wires two buttons, where WxPutForwardTv closes the dialog and then calls the caller's
 * ValueCallback with null, while cancelTv only closes it without telling the caller.
 */
package app.teacher.code.modules.wallet;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.teacher.code.modules.listener.ValueCallback;
import com.elrira.yuwen.teacher.R;

public class WxApplyDialog extends AlertDialog {

    /**
     * May be null; the confirm button then only dismisses.
     */
    private ValueCallback listener;

    protected WxApplyDialog(Context context, ValueCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        @SuppressLint("WrongConstant") WindowManager.LayoutParams wlp = window.getAttributes();
        // The content must be set before the findViewById calls below, or those lookups return
        // null.
        window.setContentView(R.layout.dialog_wx_apply);
        // -1 is MATCH_PARENT, so the window spans the full screen width and height.
        wlp.width = -1;
        wlp.height = -1;
        window.setAttributes(wlp);
        findViewById(R.id.WxPutForwardTv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissed first, so the callback runs with this dialog already closed.
                        dismiss();
                        if (listener != null) {
                            listener.call(null);
                        }
                    }
                }
        );
        findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
