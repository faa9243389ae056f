/*
 * Confirms unbinding of an account in an AlertDialog sized to 80 percent of the screen width.
 * Pressing the unbind text calls the callback with null and then dismisses, while the close icon
 * only dismisses.
 */
package app.teacher.code.modules.wallet;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.teacher.code.modules.listener.ValueCallback;

import butterknife.BindView;

import com.elrira.yuwen.teacher.R;

public class UnBIndDialog extends AlertDialog {

    @BindView(R.id.unBindTV) TextView unBindTV;

    private ValueCallback callback;

    protected UnBIndDialog(Context context,ValueCallback callback) {
        super(context);
        this.callback=callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // The attributes object is read before the content view is set and edited after it. The
        // width is derived from the display, so a screen 1080 pixels wide gives 864.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setContentView(R.layout.dialog_unbind_account);
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        layoutParams.width = (int) (d.widthPixels * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        findViewById(R.id.unBindTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still open; a null
                // callback skips straight to dismissal.
                if (null!=callback)
                    callback.call(null);
                UnBIndDialog.this.dismiss();
            }
        });
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnBIndDialog.this.dismiss();
            }
        });
    }
}
