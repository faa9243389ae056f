/*
 * Screen that shows release notes from the intent and starts the APK download when the update
 * button is tapped. The key extra, true when absent, decides how leaving works: when false the
 * close icon is hidden and Back finishes every activity in ActivityStack; when true the close icon
 * and Back finish only this screen. From Android 8.0 the download starts only if the app may
 * request package installs, otherwise a dialog offers the unknown-sources settings page.
 */
package app.teacher.code.modules.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.view.dialog.InstallPermissionDialog;

import com.elrira.library.base.ActivityStack;
import com.elrira.yuwen.teacher.R;

public class VersionInformationActivity extends Activity {
	private ImageView closeIv;
	private TextView updateButton;
	private TextView messageTv;
	private String url;
	private String versionReadme;
	private boolean forceUpdate;

	@Override
	public void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_information2);
		readIntentExtras();
		closeIv = (ImageView) findViewById(R.id.update_close);
		updateButton = (TextView) findViewById(R.id.update_button);
		messageTv = (TextView) findViewById(R.id.update_message);
		messageTv.setText(versionReadme);
		if (!forceUpdate) {
			closeIv.setVisibility(View.GONE);
		}
		//安装新版本
		updateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				installApk();
			}
		});
		//关闭显示
		closeIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				finish();
				if (!forceUpdate) {
					ActivityStack.getInstance().finishAll();
				}
			}
		});
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		versionReadme = intent.getStringExtra("versionReadme");
		url = intent.getStringExtra("url");
		// A missing extra counts as true, which keeps the close icon visible and lets Back leave
		// only this screen.
		forceUpdate = intent.getBooleanExtra("key", true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!forceUpdate) {
				finish();
				ActivityStack.getInstance().finishAll();
			} else {
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Back is consumed in both branches; other keys get default handling.
		return true;
	}

	private void installApk() {
		// 8.0版本的安装权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From API 26 installing APKs needs the per-app unknown-sources permission, checked
			// here.
			boolean canInstall = getPackageManager().canRequestPackageInstalls();

			if (canInstall) {
				UpdateApkTask updateTask = new UpdateApkTask(this, url);
				// An empty array is passed; UpdateApkTask downloads from the url given to its
				// constructor.
				updateTask.execute(new String[0]);
			} else {
				InstallPermissionDialog installPermissionDialog = new InstallPermissionDialog(this);
				installPermissionDialog.setListener(new InstallPermissionDialog.InstallPermissionListener() {
					@Override
					public void onConfirm() {
						Uri packageURI = Uri.parse("package:" + getPackageName());
						Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
						// This path does not start UpdateApkTask, so after granting in settings
						// the download begins only when update is tapped again.
						startActivityForResult(intent, 0);
					}
				});
				installPermissionDialog.show();
			}
		} else {
			UpdateApkTask updateTask = new UpdateApkTask(this, url);
			updateTask.execute(new String[0]);
		}
	}
}
