/*
 * Glide transformation that paints the source bitmap through a clamped shader into a rounded
 * rectangle. The rectangle is inset by margin on each side of an output bitmap the same size as
 * the source. equals, hashCode and the disk cache key all include radius and margin, so Glide
 * caches each combination separately.
 */
package app.teacher.code.view.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rounds the image's corners with the given radius (px), leaving margin px transparent around it.
 */
public class BorderTransformation extends BitmapTransformation {
    private static final String ID = "app.teacher.code.view.transformation.BorderTransformation";
    private final int radius;
    private final int margin;

    public BorderTransformation(Context context, int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth(), height = source.getHeight();
        // Output keeps the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the pooled bitmap as having alpha, so the area outside the rounded rectangle can
        // be transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // With width 100, height 80 and margin 5, the shape spans 5..95 by 5..75. The shader
        // places source pixels at their own coordinates, so the margin crops the image rather than
        // scaling it.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransformation && ((BorderTransformation) o).radius == radius && ((BorderTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // radius 10 with margin 2 adds 1002; pairs such as (1, 100) and (2, 0) give the same sum,
        // and equals still tells them apart.
        return ID.hashCode() + radius * 100 + margin;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The underscore keeps pairs apart in the digest: radius 12 with margin 3 gives "12_3",
        // while 1 with 23 gives "1_23".
        messageDigest.update((ID + radius + "_" + margin).getBytes(CHARSET));
    }
}
