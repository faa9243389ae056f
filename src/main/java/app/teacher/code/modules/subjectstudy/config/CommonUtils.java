/*
 * Static helpers for the subject-study screens. They read an Android system property through the
 * getprop shell command, decode a Base64 data-URI image, and format millisecond durations and
 * numbers. They also test string flags, compare two dates against a day threshold and throttle
 * clicks. The click throttle keeps one static timestamp that every caller shares.
 */
package app.teacher.code.modules.subjectstudy.config;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.common.code.utils.DateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class CommonUtils {

    public static String getSystemProperty(String propName) {
        String line = null;
        BufferedReader input = null;
        try {
            // Starts getprop as a child process and reads only the first line of its output. If
            // the process prints nothing, readLine yields null, and any IOException also returns
            // null.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    public static boolean hasGetpropOutput() {
        // Passes an empty property name, so the result only reports whether getprop prints a
        // non-empty first line when it is given no name.
        return !TextUtils.isEmpty(getSystemProperty(""));
    }

    public static Bitmap decodeBase64Bitmap(String base64Image){
        Bitmap bitmap = null;
        try {
            // Only the segment after the first comma is decoded, so a data URI with a prefix is
            // expected. A null input, a missing comma or bad Base64 throws inside the try and
            // leaves null, which is also the result when BitmapFactory cannot decode the bytes.
            String[] strings = base64Image.split(",");
            byte[] imageBytes = Base64.decode(strings[1], Base64.DEFAULT);
            bitmap =  BitmapFactory.decodeByteArray(imageBytes,0,imageBytes.length);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    //String 为空或者为-1时返回true
    public static boolean isEmptyOrMinusOne(String value) {
        return TextUtils.isEmpty(value) || "-1".equals(value);
    }


    //00:00:00 mill = 毫秒
    public static String formatDuration(long mill) {
        // Each unit is taken from what the larger units leave. For example, 90061000 ms is 1 day,
        // 1 h, 1 min and 1 s and prints as 1天01:01:01, while 3661000 prints as 01:01:01.
        long days = mill / (1000 * 60 * 60 * 24);
        long hours = (mill - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minutes = (mill - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
        long seconds = (mill - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * 60 * 1000)) / (1000);
        if (days > 0) {
            return days + "天" + padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }
    }

    //mill = 毫秒
    public static String formatDurationShort(long mill) {
        long days = mill / (1000 * 60 * 60 * 24);
        long hours = (mill - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minutes = (mill - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
        long seconds = (mill - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * 60 * 1000)) / (1000);
        if (days > 0) {
            // The separators are empty, so units run together: 90061000 gives "10101", 3661000
            // gives "0101" and 61000 gives "01". Seconds are never printed.
            return days + "" + padTwoDigits(hours) + "" + padTwoDigits(minutes) + "";
        } else if (hours > 0) {
            return padTwoDigits(hours) + "" + padTwoDigits(minutes) + "";
        } else {
            return padTwoDigits(minutes) + "";
        }
    }

    private static String padTwoDigits(long value)
    {
        // Adds a leading zero below 10: 5 becomes "05", and 12 stays "12".
        if (value < 10)
            return "0" + value;
        return value + "";
    }

    public static boolean isTrueFlag(String value) {
        // True only for exactly "1"; null, empty and any other text give false.
        return (!TextUtils.isEmpty(value) && "1".equals(value));
    }

    /**
     *
     * @param diffDays 两个时间相差大于等于此值时返回true
     * @return showTime 为空时也返回true
     */
    public static boolean isAboveThreshold(String nextOpenTime, String showTime, int diffDays) {
        boolean result;
        if(TextUtils.isEmpty(showTime)) {
            result = true;
        }else {
            int d = DateUtils.getDayDiff(nextOpenTime, showTime);
            // The comparison is inclusive, so a day difference equal to diffDays already returns
            // true.
            if(d >= diffDays) {
                result = true;
            }else {
                result = false;
            }
        }
        return result;
    }

    /**
     * 按格式格式化数字
     */
    public static String formatNumber(float num,String format) {
        // The pattern follows DecimalFormat rules, so "0.00" turns 3.14159f into "3.14". An
        // invalid pattern throws IllegalArgumentException.
        DecimalFormat df = new DecimalFormat(format);
        return df.format(num);
    }

    /**
     * 防止快速多次点击
     */
    private static long lastClickTime;
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Rejected calls leave lastClickTime unchanged, so the 1500 ms window counts from the last
        // accepted click. If a click is accepted at 1000, a call at 2000 returns true and one at
        // 2600 returns false and becomes the new reference.
        if ( time - lastClickTime < 1500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
