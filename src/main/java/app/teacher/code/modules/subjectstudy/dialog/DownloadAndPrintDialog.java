/*
 * Shows a full-screen chooser that passes the picked channel name, wechat or qq, to a callback set
 * by the caller and then closes. The email option is hidden when the views are set up, so only the
 * WeChat, QQ and dismiss rows can be tapped.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.teacher.code.base.BaseDialog;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.subjectstudy.config.AppInstallUtils;

import com.elrira.yuwen.teacher.R;

public class DownloadAndPrintDialog extends BaseDialog {
    /**
     * Optional; set it before the user taps, since with no callback a tap only closes the dialog.
     */
    private ValueCallback callback;
    private Activity activity;

    public DownloadAndPrintDialog(Activity activity) {
        super(activity, DialogMode.Full_SCREEN_MODE);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download_print;
    }

    @Override
    protected void initViews() {
        // Hidden before its listener is attached below, so the email branch stays wired but cannot
        // be reached while the view is gone.
        findViewById(R.id.tv_email).setVisibility(View.GONE);
        findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A missing app only shows a toast; the callback still runs with the channel
                    // name afterwards.
                    if (!AppInstallUtils.isWeChatInstalled(activity)) {
                        Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
                    }
                    if (callback != null) {
                        callback.call("wechat");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!AppInstallUtils.isQqInstalled(activity)) {
                        Toast.makeText(activity, "未安装QQ", Toast.LENGTH_SHORT).show();
                    }
                    if (callback != null) {
                        callback.call("qq");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismiss();
            }
        });
        findViewById(R.id.tv_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.call("email");
                }
                dismiss();
            }
        });
    }

    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }
}
