/*
 * Handles image files on disk. extractThumbnail decodes a file and cuts a 120×120 thumbnail,
 * saveBitmapAsPng writes a Bitmap as PNG into StorageUtils2's thumbnail folder, and
 * extractAndSaveThumbnail chains the two. getFilePathFromUri turns a file or content Uri into a
 * filesystem path.
 */
package com.common.code.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用于操作图片文件
 */
public class ImageFileUtils {

	public static Bitmap extractThumbnail(String path) {
		Bitmap bitMap = BitmapFactory.decodeFile(path);

		// The whole image is decoded at full size before ThumbnailUtils scales and centre-crops it
		// to 120×120.
		Bitmap thumbnailBitmap = ThumbnailUtils.extractThumbnail(bitMap, 120,
				120);

		return thumbnailBitmap;
	}

	public static String saveBitmapAsPng(Bitmap bm) throws IOException {

		File sdCard = StorageUtils2.getThumbDir();
		File thumbnailFile = new File(sdCard, "kedaibiao"
				+ System.currentTimeMillis() + ".png");
		boolean res = thumbnailFile.createNewFile();
		String filePath = null;
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(thumbnailFile);
			bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			// filePath is set only after the PNG is written and flushed, so an IOException while
			// writing gives null.
			filePath = thumbnailFile.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fOut != null) {
				fOut.close();
			}
		}
		return filePath;
	}

	public static String getFilePathFromUri(Context context, Uri uri) {
		String path = null;
		if (uri != null) {
			String scheme = uri.getScheme();
			Log.e("img_Url",uri.toString());
			Log.e("img_Url.getPath",String.valueOf(uri.getPath()));
			Log.e("img_Url.getPath.scheme",String.valueOf(scheme));
			// A Uri with no scheme or with the file scheme already holds the path. A content Uri
			// is looked up in the MediaStore DATA column, and any other scheme gives null.
			if (scheme == null)
				path = uri.getPath();
			else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
				path = uri.getPath();
			} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
				Cursor cursor = context.getContentResolver().query(uri,
						new String[]{MediaStore.Images.ImageColumns.DATA},
						null, null, null);
				if (null != cursor) {
					if (cursor.moveToFirst()) {
						int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						if (index > -1) {
							path = cursor.getString(index);
						}
					}
					cursor.close();
				}
			}
		}
		return path;
	}

	public static String extractAndSaveThumbnail(String path)
			throws IOException {
		Bitmap thumbnail = extractThumbnail(path);
		// Returns null when no thumbnail was produced, for example when the file did not decode.
		if (thumbnail == null) {
			return null;
		}
		String thumbPath;
		thumbPath = saveBitmapAsPng(thumbnail);
		return thumbPath;
	}
}
