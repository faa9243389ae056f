/*
 * Static helpers for the audio player: a lowercase hex MD5 of a string, which PlayerService uses
 * as a cache file name, and two ways of writing milliseconds as mm:ss.
 */
package app.teacher.code.modules.audioplayer;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AudioUtils {

	public static String md5(String string) {
		byte[] hash;
		String result = null;
		// Null or empty input skips hashing and returns null.
		if (!TextUtils.isEmpty(string)) {
			try {
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				md5.update(string.getBytes());
				hash = md5.digest();

				StringBuffer md5StrBuff = new StringBuffer();
				for (byte aHash : hash) {
					// Single-digit bytes get a leading zero, so the 16 digest bytes always give 32
					// characters.
					if (Integer.toHexString(0xFF & aHash).length() == 1) {
						md5StrBuff.append("0").append(Integer.toHexString(0xFF & aHash));
					} else {
						md5StrBuff.append(Integer.toHexString(0xFF & aHash));
					}
				}
				result = md5StrBuff.toString();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String formatTimestamp(long milliSeconds) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
		// UTC keeps the zone offset out, and minutes wrap each hour, so 3,725,000 ms gives 02:05.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date date = new Date(milliSeconds);
		return dateFormat.format(date);
	}

	public static String formatDuration(int duration) {
		// Minutes never wrap here, so 3,725,000 ms gives 62:05.
		int totalSeconds = duration / 1000;
		int seconds = totalSeconds % 60;
		int minutes = totalSeconds / 60;
		String text = (minutes >= 10 ? minutes + "" : "0" + minutes) + ":" + (seconds >= 10 ? seconds + "" : "0" + seconds);
		return text;
	}
}
