/*
 * Glide transformation that hands the bitmap to Glide's circleCrop at the requested output size.
 * It has no parameters, so every instance is equal to every other and all share one memory and
 * disk cache key derived from ID.
 */
package app.teacher.code.view.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the image to a circle.
 */
public class CircleTransformation extends BitmapTransformation {
    private static final String ID = "app.teacher.code.view.transformation.CircleTransformation";

    /**
     * The context is not used.
     */
    public CircleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // circleCrop fits a circle whose diameter is the smaller of outWidth and outHeight, and
        // leaves everything outside it transparent.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key holds only ID, matching equals and hashCode, which ignore instance state.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
