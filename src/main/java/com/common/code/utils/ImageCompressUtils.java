/*
 * Shrinks images for saving. decodeSampledBitmap reads a file at reduced resolution using
 * calculateInSampleSize. compressBitmapToFile scales a Bitmap and writes it as JPEG at quality 85
 * until the bytes fit a size limit in KB. saveCompressedImage and compressImageToPath chain the
 * two: they decode to fit 720×1280 in RGB_565, write to a timestamped file in the "image" cache
 * folder or to a given path, and then recycle the decoded bitmap.
 */
package com.common.code.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageCompressUtils {

    /**
     * Guards decodeSampledBitmap so that only one decode through it runs at a time across threads.
     */
    private static final Object LOCK = new Object();

    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight,
                                             Bitmap.Config inPreferredConfig) {
        synchronized (LOCK) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the first decodeFile allocates no pixels and only fills
            // outWidth and outHeight for calculateInSampleSize.
            opts.inJustDecodeBounds = true;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            BitmapFactory.decodeFile(pathName, opts);

            // 计算采样率
            opts.inSampleSize = calculateInSampleSize(opts, reqWidth, reqHeight);

            // 使用获取到的inSampleSize再次解析图片
            opts.inJustDecodeBounds = false;
            if (inPreferredConfig != null) {
                opts.inPreferredConfig = inPreferredConfig;
            }

            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeFile(pathName, opts);
            } catch (Throwable e) {
                bitmap = null;
            }
            return bitmap;
        }
    }


    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;

        int inSampleSize = 1;
        // Both ratios divide by the larger requested side. For example, a 4000×3000 image with
        // 720×1280 requested gives round(3000/1280) = 2 and round(4000/1280) = 3, so the sample
        // size is 3. An image within both limits keeps 1.
        if (height > reqHeight || width > reqWidth) {
            reqHeight = reqWidth > reqHeight ? reqWidth : reqHeight;
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqHeight);
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 按目标大小缩放压缩 Bitmap 并保存到文件
     *
     * @param size 小于多少kb
     */
    public static void compressBitmapToFile(Bitmap bmp, int size, File saveFile) {

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, baos);

        int options = 85;
        // The first JPEG measures how far the image is from the target. Area grows with the square
        // of the scale, so each side is scaled by the square root of the ratio: 100 KB wanted and
        // 400 KB produced gives 0.25 and a scale of 0.5. The ratio is capped at 1, so the image is
        // never enlarged.
        float increaseRatio = (float) (size * 1024) / baos.toByteArray().length;
        float sqrt = (float) Math.sqrt(Math.min(increaseRatio, 1f));

        Matrix matrix = new Matrix();
        matrix.setScale(sqrt, sqrt);


        Bitmap sizeBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        baos.reset();//重置baos即清空baos
        sizeBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // If the first guess is still too large, each pass shrinks the current bitmap to 0.9 of
        // its sides and encodes it again. Intermediate bitmaps are recycled, but the caller's bmp
        // never is.
        while (baos.toByteArray().length > size * 1024) {
            //利用循环重复调用compress方法向baos输出流写入图片数据，每次缩小为0.9倍
            System.out.println(baos.toByteArray().length);
            matrix.setScale(0.9f, 0.9f);
            Bitmap prevBitmap = sizeBitmap;
            sizeBitmap = Bitmap.createBitmap(sizeBitmap, 0, 0, sizeBitmap.getWidth(), sizeBitmap.getHeight(), matrix, true);
            if (prevBitmap != bmp && prevBitmap != sizeBitmap) {
                prevBitmap.recycle();
            }
            baos.reset();
            sizeBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }


        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(saveFile);
            // Only the final bytes are written. A write failure is printed, not thrown.
            baos.writeTo(fOut);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
                if (sizeBitmap != bmp && !sizeBitmap.isRecycled()) {
                    sizeBitmap.recycle();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    public static String saveCompressedImage(Context context, String orignPath, int sizeKB) {
        File cacheDir = StorageUtils.getCacheSubDir(context, "image");
        // The decode result is not checked. A null bitmap makes compressBitmapToFile throw, the
        // exception is printed, and the path is returned even though no file may have been
        // written.
        final Bitmap cmpCoverBitmap = decodeSampledBitmap(orignPath, 720, 1280, Bitmap.Config.RGB_565);

        //压缩 cmpCoverBitmap 并保存
        String cachePath = cacheDir.getAbsolutePath() + File.separator + +System.currentTimeMillis()+".jpg";
        File cacheFile = new File(cachePath);
        try {
            compressBitmapToFile(cmpCoverBitmap, sizeKB, cacheFile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cmpCoverBitmap != null && !cmpCoverBitmap.isRecycled()) {
                cmpCoverBitmap.recycle();
            }
        }
        return cachePath;
    }
    public static String compressImageToPath(Context context, String orignPath, String tosavePath, int sizeKB) {
        File cacheDir = StorageUtils.getCacheSubDir(context, "image");
        final Bitmap cmpCoverBitmap = decodeSampledBitmap(orignPath, 720, 1280, Bitmap.Config.RGB_565);

        //压缩 cmpCoverBitmap 并保存
        String cachePath = tosavePath;
        File cacheFile = new File(cachePath);
        try {
            compressBitmapToFile(cmpCoverBitmap, sizeKB, cacheFile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cmpCoverBitmap != null && !cmpCoverBitmap.isRecycled()) {
                cmpCoverBitmap.recycle();
            }
        }
        return cachePath;
    }
}
