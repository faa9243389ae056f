// Stand-in for lib_zxing (not the real library): scan-result keys and callback; QR images drawn with zxing core; no torch.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class CodeUtils {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * Does nothing in this stub, unlike lib_zxing, where it turns the camera torch on or off.
     */
    public static void isLightEnable(boolean isEnable) {}

    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
            int[] px = new int[w * h];
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++) px[y * w + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(px, 0, w, 0, 0, w, h);
            if (logo != null) {
                int s = Math.min(w, h) / 5;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect((w - s) / 2, (h - s) / 2, (w + s) / 2, (h + s) / 2), null);
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
