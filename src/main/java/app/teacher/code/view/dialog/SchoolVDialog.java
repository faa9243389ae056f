/*
 * Shows the fixed school_v_dialog layout with no data and dismisses when the close icon is tapped;
 * back and outside touches keep the AlertDialog defaults because nothing changes them.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elrira.yuwen.teacher.R;

public class SchoolVDialog extends AlertDialog {

    public SchoolVDialog(Context context) {
        super(context);
    }
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window thisWindow = this.getWindow();
        WindowManager.LayoutParams lp = thisWindow.getAttributes();

        thisWindow.setContentView(R.layout.school_v_dialog);
        // The window attributes read above are written back unchanged after the content view is
        // set.
        thisWindow.setAttributes(lp);

        View closeButton =  findViewById(R.id.close_iv);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

}
