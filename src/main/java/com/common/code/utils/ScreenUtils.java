/*
 * Screen size in pixels from the context's display metrics, plus a dp converter that defers to
 * DensityUtils.dp2px and its half-up rounding.
 */
package com.common.code.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
