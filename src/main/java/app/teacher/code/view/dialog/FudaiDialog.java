/*
 * Shows an AlertDialog with the fudai_dialog layout and two controls: a done button and a close
 * view. Instances are made only through Builder, because the constructor is private; the builder
 * hands its listener to the dialog before it is shown, so onCreate finds it when wiring the done
 * button.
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

/**
 * 福袋弹框
 */
public class FudaiDialog extends AlertDialog {
    private Context context;
    private FudaiDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();

        win.setContentView(R.layout.fudai_dialog);
        win.setAttributes(params);
        TextView doneButton = (TextView) findViewById(R.id.done_button);
        View closeDialog = findViewById(R.id.close_dialog);
        // Without a listener the done button just dismisses; with one, dismissing is left to that
        // listener.
        if(doneButtonListener != null){
            doneButton.setOnClickListener(doneButtonListener);
        }else {
            doneButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // The close view always dismisses, whatever listener was given.
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setDoneButtonListener(View.OnClickListener doneButtonListener) {
        this.doneButtonListener = doneButtonListener;
    }

    public static class Builder{

        private Context context;
        private View.OnClickListener listener;
        public Builder(Context context){
            this.context = context;
        }

        public Builder setDoneButtonListener(View.OnClickListener listener){
            this.listener = listener;
            return this;
        }

        public FudaiDialog create(){
            FudaiDialog fudaiDialog = new FudaiDialog(context);
            fudaiDialog.setDoneButtonListener(listener);
            return fudaiDialog;
        }
    }

    /**
     * Read only in onCreate, so setting it after the dialog has been created does not change the
     * button.
     */
    private View.OnClickListener doneButtonListener;
}
