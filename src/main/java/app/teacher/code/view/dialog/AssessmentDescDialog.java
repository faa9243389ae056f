/*
 * Shows a fixed description dialog whose only interaction is the close view, which dismisses it.
 * The layout is inflated in onCreate, so none of its views exist until the dialog is first shown.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elrira.yuwen.teacher.R;

public class AssessmentDescDialog extends AlertDialog {

    private Context context;

    public AssessmentDescDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window attributes are read before setContentView and written back afterwards, with
        // no change in between.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setContentView(R.layout.ceping_desc_dialog);
        dialogWindow.setAttributes(lp);
        View closeButton = findViewById(R.id.close_dialog);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
