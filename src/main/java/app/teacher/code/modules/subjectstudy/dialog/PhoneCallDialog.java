/*
 * Confirms a phone number before handing it to the dialer. The number is shown in the layout,
 * cancel dismisses the dialog, and confirm opens the dial screen and then dismisses.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseDialog;

import com.elrira.yuwen.teacher.R;

public class PhoneCallDialog extends BaseDialog {
    
    private String phone;
    
    public PhoneCallDialog(Context context, String phone) {
       super(context,DialogMode.Full_SCREEN_MODE);
        this.phone = phone;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apple_call;
    }
    
    @Override
    protected void initViews() {
        TextView tv = (TextView) findViewById(R.id.tv_phone);
        tv.setText(phone);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills the number into the dialer and does not place the call,
                // so no call permission is needed; a phone of 123 becomes the URI tel:123.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }
}
