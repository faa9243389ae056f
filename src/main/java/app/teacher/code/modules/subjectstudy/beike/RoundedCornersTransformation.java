/*
 * Glide bitmap transformation that crops the centre of the source to the target's aspect ratio and
 * paints that crop as a rounded rectangle through a bitmap shader. The crop stays at source
 * resolution, so the corner radius is rescaled from target pixels to crop pixels. Corners switched
 * on with setCorners are painted over with a square, which leaves them sharp. The output bitmap is
 * taken from Glide's pool when one is available and is handed back wrapped for that pool.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private float radius;

    private boolean topLeft;
    private boolean topRight;
    private boolean bottomLeft;
    private boolean bottomRight;

    /**
     * A true flag makes that corner square; all four flags default to false, so without this call
     * every corner is rounded.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public RoundedCornersTransformation(Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int targetWidth = outWidth;
        int targetHeight = outHeight;
        int w; int h;
        //图片处理 scaleType = centerCrop
        if (targetWidth > targetHeight) {
            w = source.getWidth();
            h = (int) (targetHeight  * 1.0f / targetWidth * source.getWidth());
            if (h > source.getHeight()) {
                h = source.getHeight();
                w = (int) (targetWidth  * 1.0f / targetHeight * source.getHeight());
            }
        } else if (targetWidth < targetHeight) {
            h = source.getHeight();
            w = (int) (targetWidth  * 1.0f / targetHeight * source.getHeight());
            if (w > source.getWidth()) {
                w = source.getWidth();
                h = (int) (targetHeight  * 1.0f / targetWidth * source.getWidth());
            }
        } else {
            // A square target takes both sides from the shorter source side.
            w = h = Math.min(source.getWidth(), source.getHeight());
        }
        // A target height of 100 with a crop height of 200 turns a radius of 10 into 20, so the
        // corner keeps the same share of the image.
        float radius = this.radius * ((float) h / targetHeight);
        Bitmap result = bitmapPool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        //根据大小设置新画布大小
        Canvas canvas = new Canvas(result);
        //设置画笔结束锯齿
        Paint paint = new Paint();
        //设置BitmapShader，数据源为原图，填充模式为CLAMP模式（从左到右，从上到下的填充)，新画布的就有了原图相同的内容
        BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //中心剪切
        int dx = (source.getWidth() - w) / 2 ; int dy = (source.getHeight() - h) / 2;
        // Shifting the shader by half the unused width and height centres the crop. A 400x400
        // source cropped to 400x200 gives dy 100, so canvas row 0 shows source row 100. When both
        // offsets are zero, no matrix is needed.
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), radius, radius, paint);
        //对画笔圆角处理
        if (topLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (topRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (bottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (bottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
