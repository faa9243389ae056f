/*
 * A confirmation dialog with two controls. Both the confirm button and the close icon dismiss the
 * dialog. Only the confirm button then calls the callback, with a null value, which serves purely
 * as a signal.
 */
package app.teacher.code.modules.register.dialog;

import android.content.Context;
import android.view.View;

import app.teacher.code.base.BaseDialog;
import app.teacher.code.modules.listener.ValueCallback;

import com.elrira.yuwen.teacher.R;

public class ConfireChooseDialog extends BaseDialog {

    private ValueCallback confireListener;


    public ConfireChooseDialog(Context context, ValueCallback listener) {
        super(context);
        confireListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confire_choose;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.confire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback may open
                // another dialog.
                dismiss();
                if (confireListener != null) {
                    confireListener.call(null);
                }
            }
        });
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
