// Stand-in for the umeng share SDK (not the real SDK): share() sends nothing and reports an error (no share app).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {}

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withText(String text) { return this; }

    public ShareAction withMedia(UMImage image) { return this; }

    public ShareAction withMedia(UMWeb web) { return this; }

    public ShareAction setCallback(UMShareListener listener) { this.callback = listener; return this; }

    public void share() {
        if (callback != null) callback.onError(platform, new Throwable("no share app"));
    }
}
