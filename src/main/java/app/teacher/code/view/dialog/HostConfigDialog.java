/*
 * Lets a user choose among DEBUG, GRAY and RELEASE and stores the choice in shared preferences
 * under CHANGEAPI_CURRAPITYPE. onCreate checks the button that matches the stored value, and OK
 * writes the checked button back before dismissing.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

/**
 * 测试接口环境切换
 */

public class HostConfigDialog extends AlertDialog {

    /**
     * modeGroup supplies the checked id read on OK; the three buttons are used only to set the
     * initial check.
     */
    private RadioGroup modeGroup;
    private RadioButton debugButton;
    private RadioButton grayButton;
    private RadioButton releaseButton;

    public HostConfigDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setContentView(R.layout.popupwindow_host_config);
        dialogWindow.setAttributes(lp);
        modeGroup = (RadioGroup) findViewById(R.id.model_parent);
        debugButton = (RadioButton) findViewById(R.id.debug);
        grayButton = (RadioButton) findViewById(R.id.gray);
        releaseButton = (RadioButton) findViewById(R.id.release);


        // Any other value, including the empty default, falls through to checking the debug
        // button, so one button is always checked when the dialog opens.
        String currType = SharedPrefs.getString("CHANGEAPI_CURRAPITYPE", "");
        if (currType.equals("DEBUG")) {
            debugButton.setChecked(true);
        } else if (currType.equals("GRAY")) {
            grayButton.setChecked(true);
        } else if (currType.equals("RELEASE")) {
            releaseButton.setChecked(true);
        } else {
            debugButton.setChecked(true);
        }

        // Only OK saves; closing the dialog any other way leaves the stored value unchanged.
        findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has no default branch, so a checked id other than the three buttons
                // stores nothing, yet the dialog still closes.
                switch (modeGroup.getCheckedRadioButtonId()) {
                    case R.id.debug:
                        SharedPrefs.putString("CHANGEAPI_CURRAPITYPE", "DEBUG");
                        break;
                    case R.id.gray:
                        SharedPrefs.putString("CHANGEAPI_CURRAPITYPE", "GRAY");
                        break;
                    case R.id.release:
                        SharedPrefs.putString("CHANGEAPI_CURRAPITYPE", "RELEASE");
                        break;
                }
                dismiss();
            }
        });
    }
}
