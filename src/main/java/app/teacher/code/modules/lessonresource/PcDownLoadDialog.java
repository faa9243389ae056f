/*
 * Dialog that shows a download URL and extraction code for use on a computer, and copies both with
 * the title to the clipboard.
 */
package app.teacher.code.modules.lessonresource;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

public  class PcDownLoadDialog extends Dialog {

	private Context context;
	private String url,code;
	private String title;

	public PcDownLoadDialog(Context context, String url, String code, String title) {
		super(context,R.style.dialog);
		this.url=url;
		this.context=context;
		this.title=title;
		this.code=code;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window= getWindow();
		window.setContentView(R.layout.dialog_pc_down_load);
		WindowManager.LayoutParams params=window.getAttributes();
		// Width is 85% of the screen width in pixels, truncated to int; a 1080 px wide screen
		// gives 918.
		params.width=(int) (getContext().getResources().getDisplayMetrics().widthPixels*0.85);
		findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.copy_tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				// The copied text puts the title in book-title brackets, then the URL and code on
				// separate labelled lines, then a closing credit line; a null title, url or code
				// appears as the text null.
				cmb.setText("《"+title+"》："+"\n下载链接："+url+"\n提取码："+code+"\n\n由示例学堂老师提供");
				DialogUtils.showToast(context.getApplicationContext(), "已复制链接和提取码");
				AnalyticsTracker.trackDownloadMethodPcCopyClick();
			}
		});

		((TextView)findViewById(R.id.url_tv)).setText(url);
		((TextView)findViewById(R.id.code_tv)).setText(code);
	}

}
