/*
 * Shows a full-screen dialog with a QR code image and a close button. Tapping the image captures
 * it as a bitmap on the first tap, saves that bitmap to the gallery and shows a toast.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseDialog;

import com.elrira.yuwen.teacher.R;

public class WechatServiceDialog extends BaseDialog {

    /**
     * Filled lazily on the first tap and reused afterwards, so every later save writes the first
     * captured image.
     */
    private Bitmap qrCodeBitmap;

    public WechatServiceDialog(Context context) {
        super(context, DialogMode.Full_SCREEN_MODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wechat_erweima_dialog;
    }


    @Override
    protected void initViews() {
        findViewById(R.id.close_dialog_white).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        final ImageView qrCodeView = findViewById(R.id.iv_erweima);
        qrCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(qrCodeBitmap==null){
                    // Captures the view as it is drawn at tap time, not when `initViews` runs.
                    qrCodeBitmap = TeacherUtils.captureView(qrCodeView);
                }
                // Each tap saves again, even repeated taps. The toast follows the save call
                // without checking any result from it.
                TeacherUtils.saveImageToGallery(getContext(),qrCodeBitmap);
                Toast.makeText(getContext(),"已保存至手机相册",Toast.LENGTH_SHORT).show();

            }
        });

    }
}
