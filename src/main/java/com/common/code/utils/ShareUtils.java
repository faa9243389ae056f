/*
 * Builds the sharing actions behind a share popup. Two static helpers send an explicit ACTION_SEND
 * intent straight to one named app. Three instance methods attach click handlers to up to four
 * platform views and a cancel view, and those handlers share a web link, plain text or an image
 * through the share SDK. Each setup method stores the caller's result listener in the instance
 * field, and the inner callback reads that field when the SDK reports back. Every platform click,
 * whether it shares or only shows a not-installed toast, then dismisses the popup. Null views are
 * skipped, so a menu can offer just some of the platforms.
 */
package com.common.code.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import app.teacher.code.App;

import java.io.File;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

public class ShareUtils {

    /**
     * Holds the result listener from the most recent setup call on this instance. ShareCallback
     * reads it only when a result arrives, so a later setup call on the same instance also
     * redirects results from buttons wired by earlier calls.
     */
    private ShareResultListener listener;
    /**
     * 纯文本分享到QQ
     */
    public static void shareToQq(Context ctx, String msg) {
        // The component is set explicitly, so no chooser appears. If that QQ activity cannot be
        // resolved, startActivity throws ActivityNotFoundException; the text menu's QQ handler
        // catches this and reports it as a failure.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        // A new task is required when ctx is not an Activity, for example the application context,
        // because otherwise startActivity refuses to launch.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        ctx.startActivity(shareIntent);
    }

    /**
     * Sends a file to one app (package and activity named) with ACTION_SEND.
     */
    public static void shareFile(Context ctx, File file, String packageName, String className) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Accepts any MIME type, so the receiving app decides whether it can handle the file.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setComponent(new ComponentName(packageName, className));
        ctx.startActivity(shareIntent);
    }

    /**
     * Delegates unchanged to shareFile, so both methods behave identically, including the
     * exception thrown when the named activity is not found.
     */
    public static void shareFileToApp(Context ctx, File file, String packageName, String className) {
        shareFile(ctx, file, packageName, className);
    }

    /**
     * Forwards every argument unchanged, so it wires the same link-sharing handlers as
     * showShareMenuWithImage.
     */
    public void initShareViews(View weChatCircle, View weChatFriend, View qq, View qzone, View cancelView,
                               Activity activity, PopupWindow popupWindow, String targetUrl, String desc, Object thumb,
                               String content, String sinaText, String twitterText, ShareResultListener listener) {
        showShareMenuWithImage(weChatCircle, weChatFriend, qq, qzone, cancelView, activity, popupWindow, targetUrl,
                desc, thumb, content, sinaText, twitterText, listener);
    }

    /**
     * 网页链接分享
     */
    public void showShareMenuWithImage(View weChatCircle, View weChatFriend, View qq, View qzone, View cancelView,
                                    final Activity activity, final PopupWindow popupWindow, String targetUrl, String desc, Object thumb,
                                    final String content, String sinaText, String twitterText, ShareResultListener listener) {
        // Stored before any handler is attached, so callbacks from these buttons report to this
        // listener unless a later setup call replaces it.
        this.listener = listener;
        final UMImage image;
        // Picks the thumbnail. A null thumb fails both instanceof checks and gets the launcher
        // icon, as does an empty string or any type other than String or Integer. A non-empty
        // string is passed to UMImage as it stands.
        if (thumb instanceof String) {
            if (TextUtils.isEmpty((String) thumb)) {
                image = new UMImage(activity, R.mipmap.ic_launcher);
            } else {
                image = new UMImage(activity, (String) thumb);
            }
        } else if (thumb instanceof Integer) {
            // Appending "" to an Integer always gives digits, for example 5 gives "5", so this
            // test never succeeds and an Integer is always used as a resource id.
            if (TextUtils.isEmpty(thumb + "")) {
                image = new UMImage(activity, R.mipmap.ic_launcher);
            } else {
                image = new UMImage(activity, (int) thumb);
            }
        } else {
            image = new UMImage(activity, R.mipmap.ic_launcher);
        }

        // The desc argument becomes the card's title and content becomes its description. The
        // image built above is the thumbnail.
        final UMWeb web = new UMWeb(targetUrl);
        web.setDescription(content);
        web.setThumb(image);
        web.setTitle(desc);

        if (weChatCircle != null) {
            weChatCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moments has no app of its own, so the WeChat install check gates sharing
                    // there.
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装微信
                        DialogUtils.showToast(App.getInstance(), "未安装微信");
                    }
                    // Runs after share() returns or after the toast is shown. The popup therefore
                    // closes in both branches, and the SDK result arrives later through
                    // ShareCallback.
                    dismissPopup(popupWindow);
                }
            });
        }

        if (weChatFriend != null) {
            weChatFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装微信
                        DialogUtils.showToast(App.getInstance(), "未安装微信");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }

        if (qq != null) {
            qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.QQ)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装QQ
                        DialogUtils.showToast(App.getInstance(), "未安装QQ");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }

        // Qzone sharing is gated on the QQ install check, so a device without QQ gets the QQ toast
        // here.
        if (qzone != null) {
            qzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.QQ)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装QQ
                        DialogUtils.showToast(App.getInstance(), "未安装QQ");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }

        // Cancel only closes the popup, and the listener is not told anything.
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup(popupWindow);
                }
            });
        }

    }

    /**
     * 文字分享
     */
    public void showShareMenuWithText(View weChatCircle, View weChatFriend,View qq, View qzone, View cancelView,
                               final Activity activity, final PopupWindow popupWindow, final String text,ShareResultListener listener) {
        // Same wiring as the link menu, except that plain text is sent and QQ is handled outside
        // the SDK.
        this.listener = listener;

        if (weChatCircle != null) {
            weChatCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(text)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装微信
                        DialogUtils.showToast(App.getInstance(), "未安装微信");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }

        if (weChatFriend != null) {
            weChatFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withText(text)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装微信
                        DialogUtils.showToast(App.getInstance(), "未安装微信");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }

        if (qq != null) {
            qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // QQ text skips the share SDK and fires an intent at QQ directly. The handler
                    // captures the listener parameter instead of the field, so it reports to this
                    // call's listener even if a later setup call replaces the field.
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.QQ)) {
                        try{
                            ShareUtils.shareToQq(activity,text);
                            // Success is reported as soon as the intent launches, not when the
                            // user finishes sending. Failure is reported only if the launch
                            // throws.
                            if (listener != null) {
                                listener.onSuccess(SHARE_MEDIA.QQ);
                            }
                        }catch (Exception e){
                            if (listener != null) {
                                listener.onFailure(SHARE_MEDIA.QQ);
                            }
                        }
                    } else {
                        //未安装QQ
                        DialogUtils.showToast(App.getInstance(), "未安装QQ");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }

        if (qzone != null) {
            qzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.QQ)) {
                        // Qzone text still goes through the SDK, so its result comes back through
                        // ShareCallback and the field listener.
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withText(text)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装QQ
                        DialogUtils.showToast(App.getInstance(), "未安装QQ");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }


        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup(popupWindow);
                }
            });
        }

    }

    /**
     * 图片分享
     */
    public void showShareMenuWithMedia(View weChatCircle, View weChatFriend, View qq, View qzone, View cancelView,
                                       final Activity activity, final PopupWindow popupWindow, final UMImage media,
                                       final String targetUrl, String sinaText, ShareResultListener listener) {
        // Shares a prepared image instead of a web card. The targetUrl and sinaText parameters are
        // accepted here.
        this.listener = listener;
        if (weChatCircle != null) {
            weChatCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(media)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装微信
                        DialogUtils.showToast(App.getInstance(), "未安装微信");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }

        if (weChatFriend != null) {
            weChatFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(media)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装微信
                        DialogUtils.showToast(App.getInstance(), "未安装微信");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }

        if (qq != null) {
            qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.QQ)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(media)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装QQ
                        DialogUtils.showToast(App.getInstance(), "未安装QQ");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }

        // The QQ install check gates Qzone, in the same way as in the other two menus.
        if (qzone != null) {
            qzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UMShareAPI.get(App.getInstance()).isInstall(activity, SHARE_MEDIA.QQ)) {
                        // Unlike the other image shares, Qzone sends a whitespace-only text
                        // together with the image.
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withText("    ").withMedia(media)
                                .setCallback(new ShareCallback()).share();
                    } else {
                        //未安装QQ
                        DialogUtils.showToast(App.getInstance(), "未安装QQ");
                    }
                    dismissPopup(popupWindow);
                }
            });
        }

        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup(popupWindow);
                }
            });
        }

    }

    /**
     * 分享回调
     */
    class ShareCallback implements UMShareListener {

        /**
         * Nothing is reported when a share starts, so the listener only ever sees a final outcome.
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * Reports success for the platform the SDK names, which can differ from the button's
         * constant, for example Moments instead of WeChat.
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if(listener != null) {
                listener.onSuccess(share_media);
            }
        }

        /**
         * The throwable is dropped, so the listener learns only which platform failed.
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if(listener != null) {
                listener.onFailure(share_media);
            }
        }

        /**
         * A cancelled share is reported through onFailure, so the listener cannot tell a
         * cancellation apart from an error.
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if(listener != null) {
                listener.onFailure(share_media);
            }
        }
    }

    /**
     * Carries only two outcomes for any share. Cancellations and errors both arrive as onFailure,
     * and the QQ text path reports success once QQ is launched.
     */
    public interface  ShareResultListener{
        void onSuccess(SHARE_MEDIA share_media);
        void onFailure(SHARE_MEDIA share_media);

    }

    /**
     * Accepts a null popup, so the setup methods can be used with views that are not inside a
     * PopupWindow.
     */
    private void dismissPopup(PopupWindow p) {
        if (p != null) {
            p.dismiss();
        }
    }




}
