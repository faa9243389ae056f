/*
 * Null or empty text gives false; otherwise matches() must fit the whole string.
 */
package com.common.code.utils;

import android.text.TextUtils;

public class PhoneUtils {

    // 以 1 开头的 11 位号码
    public static boolean isPhoneNumber(String phoneNumber) {
        if(TextUtils.isEmpty(phoneNumber)) return false;
        return phoneNumber.matches("[1]\\d{10}");
    }
}
