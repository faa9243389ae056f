/*
 * Shows a QR code image under a two-line title, with buttons to save the image, open another app,
 * or close. Tapping the image turns the image view into a bitmap the first time, caches it, and
 * saves it to the gallery. The done button shows a toast, then after one second copies an account
 * name to the clipboard and launches the main screen of the app package named in the code. If that
 * launch fails, it is caught and reported with a toast.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.teacher.code.TeacherUtils;

import com.elrira.yuwen.teacher.R;

public class ShareCodeImageDialog extends AlertDialog {

    private Context context;

    private View qrCodeView;

    /**
     * Cached after the first capture, so later taps save the same bitmap even if the view has
     * changed since.
     */
    private Bitmap bitmap;

    public ShareCodeImageDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setContentView(R.layout.dialog_share_code_image_layout);
        window.setAttributes(wlp);
        View doneTview = findViewById(R.id.done_tv);
        TextView titleTview = findViewById(R.id.title_tv);
        View closeIv = findViewById(R.id.closeIv);
        qrCodeView = findViewById(R.id.erweima_image);
        qrCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is captured only once, on the first tap, when its layout is already
                // drawn.
                if (bitmap == null){
                    bitmap = TeacherUtils.captureView(qrCodeView);
                }
                //调用保存bitmap的方法
                TeacherUtils.saveImageToGallery(context, bitmap);
                // This toast appears after every save call returns, whatever the save did.
                Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show();
            }
        });
        titleTview.setText("关注“示例书院助手”公众号\n获取任务完成情况");
        doneTview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "即将跳转微信", Toast.LENGTH_SHORT).show();
                // The Handler is created on the UI thread, so run() executes there after 1000 ms,
                // which leaves the toast time to appear.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The account name is copied so the user can paste it into a search
                            // inside the opened app.
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText("示例书院助手");
                            Intent intent = new Intent();
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // NEW_TASK is needed because context may not be an Activity, and
                            // starting an activity from a non-Activity context requires this flag.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(context, "打开微信失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1000);
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
