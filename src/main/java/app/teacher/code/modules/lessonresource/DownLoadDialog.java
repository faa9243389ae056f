/*
 * Bottom sheet offering three ways to get a courseware file: share a link to WeChat or QQ through
 * ShareUtils, or open PcDownLoadDialog for a computer download. The share text is built once in
 * onCreate from the web host, the resource code and shareFormat. Each completed choice calls the
 * optional ShareActionListener with a fixed label, records an analytics event whose name depends
 * on isBoutique, and dismisses this dialog.
 */
package app.teacher.code.modules.lessonresource;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.teacher.code.TeacherUtils;
import com.common.code.utils.ShareUtils;
import com.common.code.utils.event.EventLogger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.yuwen.teacher.R;

public  class DownLoadDialog extends Dialog {

	private Context context;
	private String url,code;
	private ShareActionListener listener;
	private String shareFormat;
	/**
	 * Selects the Boutique_ event names when true and the YT_ names when false.
	 */
	private boolean isBoutique;

	public interface ShareActionListener{
		void onShare(String ST);
	}

	public DownLoadDialog(Context context,String url,String code,String shareFormat,boolean isBoutique) {
		super(context,R.style.dialog);
		this.url=url;
		this.code=code;
		this.shareFormat=shareFormat;
		this.context=context;
		this.isBoutique=isBoutique;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window= getWindow();
		window.setContentView(R.layout.dialog_down_load);
		WindowManager.LayoutParams params=window.getAttributes();
		// The window is set to the full screen width with bottom gravity, so it spans the screen
		// along its lower edge.
		params.width=getContext().getResources().getDisplayMetrics().widthPixels;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(params);
		findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		String shareUrl=TeacherUtils.getWebHost()+"/share/coursewareForDownload?code="+code;
		// shareFormat is a format pattern that receives the share URL as its only argument; a
		// pattern with more than one specifier throws here.
		String shareContent=String.format(shareFormat,shareUrl);
		ShareUtils shareUtils= new ShareUtils();
		// Casts context to Activity, so the dialog must be built with an Activity context or this
		// throws ClassCastException. Success and failure both run notifyShareResult, so the
		// listener is called and the event recorded whether or not the share went through.
		shareUtils.showShareMenuWithText(null, findViewById(R.id.weichat_ll), findViewById(R.id.qq_ll), null, null, (Activity) context, null, shareContent, new ShareUtils.ShareResultListener() {
			@Override
			public void onSuccess(SHARE_MEDIA shareMedia) {
				notifyShareResult(shareMedia);
				dismiss();
			}

			@Override
			public void onFailure(SHARE_MEDIA shareMedia) {
				notifyShareResult(shareMedia);
				dismiss();
			}
		});

		findViewById(R.id.pc_ll).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onShare("通过电脑下载");
				}
				EventLogger.recordEvent(isBoutique?"Boutique_TeachSourcePage_Download_PCClick":"YT_TeachSource_Download_PCClick");
				// shareFormat is passed in the title slot of PcDownLoadDialog, which copies it
				// into the clipboard text.
				PcDownLoadDialog pcDown=new PcDownLoadDialog(getContext(),url,code,shareFormat);
				pcDown.show();
				dismiss();
			}
		});
	}

	private void notifyShareResult(SHARE_MEDIA shareMedia){
		if (SHARE_MEDIA.QQ.equals(shareMedia)) {
			if(listener!=null){
				listener.onShare("发送至qq");
			}
			EventLogger.recordEvent(isBoutique?"Boutique_TeachSourcePage_Download_QQClick":"YT_TeachSource_Download_QQClick");
		}else if(SHARE_MEDIA.WEIXIN.equals(shareMedia)){
			if(listener!=null){
				listener.onShare("发送至微信");
			}
			EventLogger.recordEvent(isBoutique?"Boutique_TeachSourcePage_Download_wxClick":"YT_TeachSource_Download_wxClick");
		}
	}

	public void setShareListener(ShareActionListener listener){
		this.listener=listener;
	}

}
