// Stand-in for the umeng share SDK (not the real SDK): an image to share, never sent.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {}

    public UMImage(Context context, int resId) {}

    public UMImage(Context context, String url) {}
}
