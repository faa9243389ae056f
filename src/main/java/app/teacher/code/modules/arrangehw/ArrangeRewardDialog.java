/*
 * Shows a given help text in a dialog that closes when the know_tv view is tapped.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

public class ArrangeRewardDialog extends Dialog {

    private String helpText;

    public ArrangeRewardDialog(Context context, String helpText) {
        super(context, R.style.dialog);
        // Kept until onCreate, because help_tv exists only after setContentView.
        this.helpText = helpText;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null helpText, which the presenter returns before its list loads, leaves help_tv
        // empty.
        setContentView(R.layout.arrange_reward_dialog);
        ((TextView) findViewById(R.id.help_tv)).setText(helpText);
        findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
