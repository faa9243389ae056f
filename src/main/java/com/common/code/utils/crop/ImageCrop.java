package com.common.code.utils.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the system image cropper on source, writing the result to output. The result comes
 * back to onActivityResult with REQUEST_CROP.
 */
public class ImageCrop {
    public static final int REQUEST_CROP = 6709;
    private final Intent intent = new Intent("com.android.camera.action.CROP");

    private ImageCrop(Uri source, Uri output) {
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static ImageCrop of(Uri source, Uri output) {
        return new ImageCrop(source, output);
    }

    public ImageCrop withAspect(int x, int y) {
        intent.putExtra("aspectX", x);
        intent.putExtra("aspectY", y);
        return this;
    }

    /**
     * Free cropping, no fixed aspect.
     */
    public ImageCrop withDefaultAspect() {
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
