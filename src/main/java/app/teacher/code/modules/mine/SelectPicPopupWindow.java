/*
 * Shows a chooser that gets one image from the camera or from the album, optionally crops it, and
 * hands its path back to the caller. The caller reads the path from the "filePath" extra of a
 * result sent with code 1. The camera path goes through checkPermission, then selectPicFromCamera,
 * then onActivityResult. The album path goes through selectPicFromLocal, then onActivityResult.
 * With cropping on, both paths pass through resizeImage and come back under the crop request code.
 * cameraFile and cROPFile outlive activity recreation through the saved-instance bundle, so a
 * result that arrives after recreation still finds its file.
 */
package app.teacher.code.modules.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import com.common.code.utils.ImageFileUtils;
import com.common.code.utils.StorageUtils2;
import com.common.code.utils.crop.ImageCrop;
import com.elrira.yuwen.teacher.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class SelectPicPopupWindow extends Activity implements View.OnClickListener,EasyPermissions.PermissionCallbacks {

	String[] perms = { Manifest.permission.CAMERA};
	/**
	 * 使用照相机拍照获取图片
	 */
	public static final int INTENT_CAMERA = 10;;

	/**
	 * 使用相册中的图片
	 */
	public static final int INTENT_ALBUM = 20;

	File cameraFile = null;
	File cROPFile = null;
	/**
	 * 照相机拍照的图片存储路径
	 */
	String filePath = "";
	/**
	 * 拍照按钮
	 */
	private Button btnCamera = null;
	/**
	 * 相册选择按钮
	 */
	private Button btnAlbum = null;
	/**
	 * 取消按钮
	 */
	private Button btnCancel = null;

	private boolean needCROP = false;
	/**
	 * 可裁剪
	 */
	public static final int INTENT_CROP = 30;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.popupwindow_select_pic);

		// The caller's "CROP" extra decides whether each picked image goes to the cropper before
		// it is returned.
		needCROP = getIntent().getBooleanExtra("CROP", false);


		btnCamera = (Button) findViewById(R.id.btn_camera);
		btnCamera.setOnClickListener(this);
		btnAlbum = (Button) findViewById(R.id.btn_album);
		btnAlbum.setOnClickListener(this);
		btnCancel = (Button) findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(this);

		// Each new instance gets a fresh timestamped crop target. The saved state below then
		// replaces it, so the result is read from the same file the cropper was told to write.
		cROPFile = new File(
				StorageUtils2.getImageDir(),
				"crop" + System.currentTimeMillis() + ".jpg");
		if (savedInstanceState != null) {
			cameraFile = (File) savedInstanceState.getSerializable("cameraFile");
			cROPFile = (File) savedInstanceState.getSerializable("cROPFile");
		}

		setTitle("");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("cameraFile", cameraFile);
		outState.putSerializable("cROPFile", cROPFile);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_camera) {
			checkPermission();
		} else if (v.getId() == R.id.btn_album) {
			selectPicFromLocal();
		} else {
			finish();
		}
	}

	public String getThumb(){
		String thumb = "";
		// Returns "" when no photo has been taken or extraction throws. It reads filePath, which
		// is only set once onActivityResult has handled a camera result.
		if (cameraFile != null && cameraFile.exists()) {
			try {
				thumb = ImageFileUtils.extractAndSaveThumbnail(filePath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return thumb;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case INTENT_CAMERA: // 调用相机拍照

				// The camera app wrote into the file passed as EXTRA_OUTPUT, so the path comes
				// from cameraFile and not from data, which can be null here.
				filePath = cameraFile.getPath();
				if (needCROP) {
					resizeImage(Uri.fromFile(cameraFile));
				} else {
					Intent intent = new Intent()
							.putExtra("data", Uri.fromFile(cameraFile));
					intent.putExtra("filePath", filePath);
					// Result code 1 is used on every success path, so callers must test for 1
					// rather than RESULT_OK.
					setResult(1, intent);

					finish();
				}
				return;
			case INTENT_ALBUM: // 直接从相册获取
				if (needCROP) {
					// The content URI goes straight to the cropper, which writes to cROPFile.
					resizeImage(data.getData());
				} else {
					Uri originalUri = data.getData();
					String[] proj = {MediaStore.Images.Media.DATA };

					// 好像是android多媒体数据库的封装接口，具体的看Android文档
					Cursor cursor = getContentResolver().query(originalUri, proj, null,
							null, null);

					if (cursor == null) {
						filePath = originalUri.toString();
						if (filePath.contains("file:///")) {
							filePath = filePath.substring("file://".length());
						}
					} else {
						// 将光标移至开头 ，这个很重要，不小心很容易引起越界
						cursor.moveToFirst();
						// 按我个人理解 这个是获得用户选择的图片的索引值
						int column_index = cursor
								.getColumnIndex(proj[0]);
						// 最后根据索引值获取图片路径
						filePath = cursor.getString(column_index);
						cursor.close();
					}

                    data.putExtra("filePath", filePath);
					setResult(1, data);
					finish();
				}
				break;
			// The path is taken from cROPFile, which was given to the cropper as its output,
			// rather than from anything in data.
			case INTENT_CROP:
				// 获取裁剪后的图片路径
				data.putExtra("filePath", cROPFile
						.getPath());
				setResult(1, data);
				finish();
				break;
			// Handled exactly like INTENT_CROP.
			case 6709:
				// 获取裁剪后的图片路径
				data.putExtra("filePath", cROPFile
						.getPath());
				setResult(1, data);
				finish();
				break;
			}
		}else{
			// A cancelled or failed request closes the chooser without calling setResult, so the
			// caller gets the default cancelled result.
			finish();
		}
	}

	public void selectPicFromCamera() {
		// Each capture gets a new timestamped file, so earlier photos are never overwritten.
		cameraFile = new File(
				StorageUtils2.getImagePath(),
				System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 指定调用相机拍照后照片的储存路径
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(cameraFile));
		startActivityForResult(intent,INTENT_CAMERA);

	}

	/**
	 * When the CAMERA grant for request code 0 arrives, EasyPermissions calls this method again,
	 * and it then goes straight to the camera.
	 */
	@AfterPermissionGranted(0)
	public void checkPermission(){

		if (EasyPermissions.hasPermissions(this, perms)) {

			// Already have permission, do the thing
			selectPicFromCamera();
		} else {
			// Do not have permissions, request them now

			EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 0, perms)
					.setRationale(R.string.permissionContent)
					.setPositiveButtonText(R.string.confirm)
					.setNegativeButtonText(R.string.cancel)
					.build());
		}
	}

	public void selectPicFromLocal() {
		Intent intent;
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, INTENT_ALBUM);
	}

	/**
	 * 裁剪图片
	 */
	public void resizeImage(Uri uri) {
		// The caller's "cropsize" extra forces a 3:4 crop; otherwise the cropper's default aspect
		// is used.
		if (getIntent().getBooleanExtra("cropsize", false)) {
			ImageCrop.of(uri,
					Uri.fromFile(cROPFile))
					.withAspect(3,4)
					.start(this);
		}else {
			ImageCrop.of(uri,
					Uri.fromFile(cROPFile))
					.withDefaultAspect()
					.start(this);
		}
	}

	/**
	 * 解码图片为Bitmap
	 */
	private Bitmap decodeUriAsBitmap(Uri uri) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(getContentResolver()
					.openInputStream(uri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return bitmap;
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> list) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> list) {
		// Only a permanent denial leads to the settings dialog. After an ordinary denial nothing
		// happens, and the user can tap the camera button again.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
			//settingdialog.
			new AppSettingsDialog.Builder(this)
					.setTitle(R.string.denyDialogTitle)
					.setRationale(R.string.denyDialogContent)
					.build()
					.show();
		}
	}
}
