/*
 * Bottom-anchored dialog that shows a download host and code and lets the teacher pass on a
 * download link, either by copying it or by sharing it to WeChat or QQ. The link text is built
 * once in onCreate from the constructor values. Each action reports its choice through an optional
 * listener, which handleShareResult must set before the click for the action to be reported. Every
 * action, including a tap on the background, ends by dismissing the dialog.
 */
package app.teacher.code.modules.preparelessons;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.common.code.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.yuwen.teacher.R;

public class PreLessonDownloadDialog extends Dialog {
    private Context context;
    private String host,code;
    private boolean cbookFlag;
    private String title;
    private String subtitle;
    private ShareSelectListener listener;

    public PreLessonDownloadDialog(Context context, String host, String code,String title, String subtitle,boolean cbookFlag) {
        super(context, R.style.dialog);
        this.host = host;
        this.code = code;
        this.title = title;
        this.context = context;
        this.subtitle = subtitle;
        this.cbookFlag = cbookFlag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_down_prelesson);

        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog to the full screen width and pins it to the bottom edge.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

        findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Tapping the root layout around the content also closes the dialog.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView urlTv = (TextView) findViewById(R.id.url_tv);
        TextView codeTv = (TextView) findViewById(R.id.code_tv);
        urlTv.setText(host);
        codeTv.setText(code);

        String url = "http://"+host+"/courseware/bkdatapackage?code="+code+"&cbookFlag="+(cbookFlag?"0":"1");
        // The format resource receives the title first and the link second, and the result is both
        // copied and shared.
        final String shareUrl = String.format(context.getString(R.string.lesson_download_title2), title,url);
        findViewById(R.id.copy_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the copy happens; with no listener set, the copy
                // still runs.
                if(listener != null){
                    listener.onShareSelected("复制下载链接");
                }
                // Uses the context passed to the constructor, not getContext(), for the clipboard
                // and the toast.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(shareUrl + "");
                Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        ShareUtils shareUtils = new ShareUtils();
        // The context is cast to Activity, so the dialog must be built with an Activity context or
        // this throws ClassCastException. Success and failure are handled alike: report the
        // platform, then close.
        shareUtils.showShareMenuWithText(null, findViewById(R.id.weichat_ll), findViewById(R.id.qq_ll), null, null, (Activity) context, null, shareUrl, new ShareUtils.ShareResultListener() {
            @Override
            public void onSuccess(SHARE_MEDIA share_media) {
                notifyShareSelected(share_media);
                dismiss();
            }

            @Override
            public void onFailure(SHARE_MEDIA share_media) {
                notifyShareSelected(share_media);
                dismiss();
            }
        });
    }

    /**
     * Maps the share platform to a label for the listener; any platform other than QQ or WeChat
     * reports nothing.
     */
    private void notifyShareSelected(SHARE_MEDIA share_media){
        if(SHARE_MEDIA.QQ.equals(share_media)){
            if(listener != null){
                listener.onShareSelected("发送至qq");
            }
        }else if(SHARE_MEDIA.WEIXIN.equals(share_media)){
            if(listener != null){
                listener.onShareSelected("发送至微信");
            }
        }
    }

    public interface ShareSelectListener{
        void onShareSelected(String str);
    }

    /**
     * Stores the listener used by the copy and share actions; passing null turns reporting off.
     */
    public void handleShareResult( ShareSelectListener listener){
        this.listener = listener;
    }
}
