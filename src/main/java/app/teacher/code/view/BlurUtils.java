/*
 * Blurs with a running-sum box filter. For each row, then each column, a window of 2 * radius + 1
 * pixels slides along; at each step the pixel entering is added and the pixel leaving is
 * subtracted. Window positions past either end reuse the first or last pixel. Alpha is kept, and
 * after each pass the red, green and blue channels are replaced by their window averages, so the
 * vertical pass blurs the horizontal result.
 */
package app.teacher.code.view;

import android.graphics.Bitmap;

/**
 * Box blur of a bitmap: one horizontal and one vertical pass of the given radius.
 */
public class BlurUtils {

    public static Bitmap fastBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // When reuse is allowed the caller's bitmap is changed in place; otherwise a mutable copy
        // is made and returned.
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        // A radius below 1 returns null rather than a bitmap.
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] r = new int[w * h], g = new int[w * h], b = new int[w * h];
        // Window width. Each sum divides by it even where edge pixels are counted more than once.
        int div = radius + radius + 1;
        for (int pass = 0; pass < 2; pass++) {
            boolean horizontal = pass == 0;
            int lines = horizontal ? h : w, len = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                int rs = 0, gs = 0, bs = 0;
                // The first window is centred on position 0, with its left half clamped to pixel
                // 0. Example: radius 1 sums p0, p0 and p1.
                for (int i = -radius; i <= radius; i++) {
                    int p = pix[index(horizontal, line, Math.min(len - 1, Math.max(i, 0)), w)];
                    rs += (p >> 16) & 0xff;
                    gs += (p >> 8) & 0xff;
                    bs += p & 0xff;
                }
                for (int x = 0; x < len; x++) {
                    int idx = index(horizontal, line, x, w);
                    r[idx] = rs / div;
                    g[idx] = gs / div;
                    b[idx] = bs / div;
                    // Slides the window one step: the pixel at x - radius leaves and the pixel at
                    // x + radius + 1 enters, both clamped to the line.
                    int pOut = pix[index(horizontal, line, Math.max(x - radius, 0), w)];
                    int pIn = pix[index(horizontal, line, Math.min(x + radius + 1, len - 1), w)];
                    rs += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                    gs += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                    bs += (pIn & 0xff) - (pOut & 0xff);
                }
            }
            // Writes the averages back into pix so the next pass, and setPixels, see them.
            for (int i = 0; i < pix.length; i++) {
                pix[i] = (pix[i] & 0xff000000) | (r[i] << 16) | (g[i] << 8) | b[i];
            }
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Maps a position along a row (horizontal) or a column (vertical) to its index in the
     * row-major pixel array.
     */
    private static int index(boolean horizontal, int line, int pos, int w) {
        return horizontal ? line * w + pos : pos * w + line;
    }
}
