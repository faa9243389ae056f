/*
 * Shows a bottom sheet for getting a courseware file by sharing a download link to WeChat or QQ,
 * or by moving to a PC download dialog. onCreate builds the share text from the web host, the
 * courseware code and the title prefix, then hands the WeChat and QQ rows to ShareUtils, which
 * reports the chosen platform back. Each path reports a channel name to the optional listener,
 * records an event whose name depends on the boutique flag, and closes the sheet.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.teacher.code.TeacherUtils;
import app.teacher.code.modules.lessonresource.PcDownLoadDialog;

import com.common.code.utils.ShareUtils;
import com.common.code.utils.event.EventLogger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.yuwen.teacher.R;

/**
 * Description : 课件资源下载
 */
public class DownLoadDialog extends Dialog {

    private String title;     //课件名称
    private String code;      //课件code
    private String titlePrefix; //前缀
    private Context context;

    /**
     * Picks the event name set, e.g. true logs Boutique_TeachSourcePage_Download_PCClick and false
     * logs YT_TeachSource_Download_PCClick.
     */
    private boolean boutique;//是否是精品

    /**
     * Optional; every use is null-checked, so a dialog without one still shares and logs events.
     */
    private OnDownloadChannelListener listener;

    public DownLoadDialog(Context context, String title, String code, String titlePrefix, boolean boutique) {
        super(context, R.style.dialog);
        this.title = title;
        this.code = code;
        this.titlePrefix = titlePrefix;
        this.context = context;
        this.boutique = boutique;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_down_load);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Full screen width plus bottom gravity makes the window a sheet along the lower edge of
        // the screen.
        attrs.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attrs);

        //关闭
        findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownLoadDialog.this.dismiss();
            }
        });
        //点击外部取消
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownLoadDialog.this.dismiss();
            }
        });

        // The link carries the courseware code as a query parameter on the web host's share page.
        String shareUrl = TeacherUtils.getWebHost() + "/share/coursewareForDownload?code=" + code;
        // The prefix is joined to the string resource to form the pattern, and the link is its
        // format argument.
        String content = String.format(titlePrefix + context.getString(R.string.lesson_download_title), shareUrl);

        //分享
        ShareUtils shareUtils = new ShareUtils();
        // The context is cast to Activity here, so the dialog must be built with an Activity or
        // onCreate throws ClassCastException.
        shareUtils.showShareMenuWithText(null, findViewById(R.id.weichat_ll), findViewById(R.id.qq_ll), null, null, (Activity) context, null, content, new ShareUtils.ShareResultListener() {
            @Override
            public void onSuccess(SHARE_MEDIA platform) {
                handleShareResult(platform);
                DownLoadDialog.this.dismiss();
            }

            @Override
            public void onFailure(SHARE_MEDIA platform) {
                // Failure takes the same path as success, so the channel is reported and the event
                // logged even when sharing did not go through.
                handleShareResult(platform);
                DownLoadDialog.this.dismiss();
            }
        });
        findViewById(R.id.pc_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChannelSelected("通过电脑下载");
                }
                EventLogger.recordEvent(boutique ? "Boutique_TeachSourcePage_Download_PCClick" : "YT_TeachSource_Download_PCClick");
                // The PC dialog gets the same title, code and prefix and is shown before this
                // sheet is dismissed.
                new PcDownLoadDialog(getContext(), title, code, titlePrefix).show();
                DownLoadDialog.this.dismiss();
            }
        });

    }

    /**
     * Maps the platform to a channel name and event; platforms other than QQ and WeChat report and
     * log nothing.
     */
    private void handleShareResult(SHARE_MEDIA platform) {
        if (SHARE_MEDIA.QQ.equals(platform)) {
            if (listener != null) {
                listener.onChannelSelected("QQ");
            }
            EventLogger.recordEvent(boutique ? "Boutique_TeachSourcePage_Download_QQClick" : "YT_TeachSource_Download_QQClick");
        } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
            if (listener != null) {
                listener.onChannelSelected("微信");
            }
            EventLogger.recordEvent(boutique ? "Boutique_TeachSourcePage_Download_wxClick" : "YT_TeachSource_Download_wxClick");
        }
    }

    public void setListener(OnDownloadChannelListener listener) {
        this.listener = listener;
    }

    public interface OnDownloadChannelListener {

        void onChannelSelected(String channel);
    }
}
