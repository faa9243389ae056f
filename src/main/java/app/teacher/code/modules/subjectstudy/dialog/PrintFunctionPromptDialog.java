/*
 * A full-screen prompt about the print function. Tapping the acknowledge button dismisses it,
 * records through SubjectStudyPrefs that the tip was shown, and then calls the optional callback
 * with null.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.content.Context;
import android.view.View;

import app.teacher.code.base.BaseDialog;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;

import com.elrira.yuwen.teacher.R;

public class PrintFunctionPromptDialog extends BaseDialog {

    private ValueCallback callback;

    public PrintFunctionPromptDialog(Context context) {
        super(context, DialogMode.Full_SCREEN_MODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_print_prompt;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The tip is recorded before the callback runs, so anything the callback triggers
                // already sees it as shown.
                SubjectStudyPrefs.markTipShown();
                if (callback != null) callback.call(null);
            }
        });
    }

    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }
}
