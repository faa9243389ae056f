/*
 * Renders a string as a QR code bitmap with ZXing and can draw a logo over its centre.
 * createQRCode encodes the string as UTF-8, crops the white border, and paints the set cells
 * black. addLogo copies a bitmap and draws the logo centred at a sixth of its width.
 */
package com.uuzuche.lib_zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 生成二维码的工具类
 */

public final class QrCodeUtils {
    /**
     * 创建二维码
     * @param str 要生成的字符串
     * @param size 生成图片的大小
     * @return 生成好的二维码对象
     * @throws WriterException 生成二维码的异常
     */
    public static Bitmap createQRCode(String str, int size) throws WriterException {
        Bitmap bitmap;
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        // 设置编码方式
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The requested size includes ZXing's quiet zone, which deleteWhite removes, so the final
        // bitmap can be smaller than size.
        BitMatrix matrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, size, size, hst);
        // 删除多余的白边
        matrix = deleteWhite(matrix);
        // 获取生成后的图片的宽高
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Unset entries stay 0, which is fully transparent rather than white in ARGB_8888.
        int[] pixels = new int[width * height];
        // 遍历所有像素点
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++)
                if (matrix.get(x, y)) {
                    // 若是有效点则复制黑色
                    pixels[y * width + x] = 0xff000000;
                }
        }
        bitmap = Bitmap
                .createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
        // 将像素复制到bitmap上
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 根据位矩阵删除四周的白色边框
     * @param matrix 位矩阵
     * @return 裁剪后的位矩阵
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        // getEnclosingRectangle returns left, top, width and height. The +1 adds one blank column
        // and row on the right and bottom, so a 200-wide box yields a 201-wide matrix.
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    public static Bitmap addLogo(Bitmap bitmap,Bitmap logo) {
        // A null or zero-sized QR bitmap gives null, while a null or zero-sized logo returns the
        // input unchanged.
        if (bitmap == null)
            return null;
        if ((bitmap == null) || (logo == null)) {
            return bitmap;
        }
        Bitmap tempBitmap = bitmap;

        int bmpW = tempBitmap.getWidth();
        int bmpH = tempBitmap.getHeight();
        int logoW = logo.getWidth();
        int logoH = logo.getHeight();
        if (bmpW == 0 || bmpH == 0)
            return null;
        if (logoW == 0 || logoH == 0)
            return bitmap;
        // For example, a 600px code and a 200px logo give a factor of 0.5, so the logo is drawn
        // 100px wide, a sixth of the code.
        float scaleFactor = bmpW * 1.0f / 6 / logoW;
        bitmap = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);
//        缩放
        try {

            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(tempBitmap, 0, 0, null);
            // The logo is drawn at its unscaled centred offset, so scaling about the bitmap centre
            // keeps it centred.
            canvas.scale(scaleFactor, scaleFactor, bmpW / 2, bmpH / 2);
            canvas.drawBitmap(logo, (bmpW - logoW) / 2, (bmpH - logoH) / 2,
                    null);

            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();

        } catch (Exception e) {
            // Any drawing failure yields null rather than a partly drawn bitmap.
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }
}
