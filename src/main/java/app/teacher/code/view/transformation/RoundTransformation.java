/*
 * Glide transformation that centre-crops to the requested size and then rounds the corners, using
 * a radius fixed at construction as 4dp in pixels. The radius is part of equals, hashCode and the
 * disk cache key, so devices with different densities produce different cache entries.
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
 * Centre-crops the image and rounds its corners (4dp).
 */
public class RoundTransformation extends BitmapTransformation {
    private static final String ID = "app.teacher.code.view.transformation.RoundTransformation";
    private final int radius;

    public RoundTransformation(Context context) {
        // Truncated, not rounded: at density 2.625 it gives 10px.
        radius = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Rounding after the crop puts the corners on the edges of the final image.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransformation && ((RoundTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ID followed by the radius, for example ID + "10", keeps the disk key in step with
        // equals.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
