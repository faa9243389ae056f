package com.elrira.library.utils;

import java.security.MessageDigest;

public class SignUtils {
    /**
     * Lower-case hex MD5 of the UTF-8 text, e.g. the sorted "a=1&b=2" parameter string.
     */
    public static String sign(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
