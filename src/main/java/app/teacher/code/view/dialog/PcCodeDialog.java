/*
 * Small dialog that displays a URL and a code given at construction and closes when the OK button
 * is tapped.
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

public class PcCodeDialog extends AlertDialog {
    /**
     * Read only in onCreate, so changing url or code after the dialog has been created does not
     * update the text.
     */
    String url;
    String code;

    public PcCodeDialog(Context context, String url, String code) {
        super(context);
        this.url = url;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window thisWindow = this.getWindow();
        WindowManager.LayoutParams lp = thisWindow.getAttributes();

        thisWindow.setContentView(R.layout.pc_code_layout);
        // The window attributes are put back unchanged after the content view is set.
        thisWindow.setAttributes(lp);

        TextView urlTV = (TextView) findViewById(R.id.url_tv);
        TextView codeTV = (TextView) findViewById(R.id.code_tv);
        TextView okButton = (TextView) findViewById(R.id.ok_button);

        // A null url or code leaves the TextView showing empty text.
        urlTV.setText(url);
        codeTV.setText(code);



        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
