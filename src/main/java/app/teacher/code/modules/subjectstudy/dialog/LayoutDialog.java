/*
 * Base for dialogs that supply only a layout and their view setup: onCreate sets the layout from
 * getLayoutId, ignores outside touches, sizes the window to 90% of the screen width, and only then
 * calls initViews, so findViewById works there.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.elrira.yuwen.teacher.R;

public abstract class LayoutDialog extends Dialog {

    public LayoutDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(getLayoutId());
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);

        initViews();
    }

    public abstract int getLayoutId();
    public abstract void initViews();
}
