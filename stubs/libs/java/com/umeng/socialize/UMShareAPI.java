// Stand-in for the umeng share SDK (not the real SDK): no share app is installed, nothing is authorised.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public boolean isInstall(Context activity, SHARE_MEDIA platform) { return false; }

    public void deleteOauth(Context activity, SHARE_MEDIA platform, UMAuthListener listener) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
