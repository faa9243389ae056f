// Stand-in for lib_zxing (not the real library): no camera display to measure.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {}
}
