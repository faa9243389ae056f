/*
 * Shows a bottom popup of share targets: circle, WeChat, QQ, QQ zone and parents views. The
 * constructor inflates the layout, sets the popup's size and touch behavior, and caches each
 * target view. setVisibleOptions can hide targets before showing. shareMedia and shareContent hand
 * all target views and this popup to a ShareUtils instance, which binds the sharing.
 */
package app.teacher.code.view.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.common.code.utils.ShareUtils;
import com.elrira.yuwen.teacher.R;

public class ShareCardPopup extends PopupWindow {

    private final View circleView;
    private final View weChatView;
    private final View qqView;
    private final View qqZoneView;
    private Activity activity;
    private ShareUtils sharer;
    private final View parentsView;
    public ShareCardPopup(Activity activity) {
        this.activity = activity;
        final View contentView = View.inflate(activity, R.layout.share_post_card, null);
        // The slide-in animation is attached to the inner panel at construction, so it plays when
        // the panel is first drawn after showing.
        contentView.findViewById(R.id.ll_pop).setAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_translate_in_form_bottom));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background drawable together with outside touch lets taps outside the popup dismiss
        // it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setContentView(contentView);

        this.parentsView = contentView.findViewById(R.id.parents);
        this.circleView = contentView.findViewById(R.id.circle_ll);
        this.weChatView = contentView.findViewById(R.id.weichat_ll);
        this.qqView = contentView.findViewById(R.id.qq_ll);
        this.qqZoneView = contentView.findViewById(R.id.qq_zone_ll);
        this.sharer=new ShareUtils();
    }

    /**
     * Only hides views; passing true leaves a target as it is, so a target hidden by an earlier
     * call stays hidden. Returns this for chaining with showAt.
     */
    public ShareCardPopup setVisibleOptions(boolean circle, boolean wechat, boolean qq, boolean qqZone) {
        if (!circle) circleView.setVisibility(View.GONE);
        if (!wechat) weChatView.setVisibility(View.GONE);
        if (!qq) qqView.setVisibility(View.GONE);
        if (!qqZone) qqZoneView.setVisibility(View.GONE);
        return this;
    }

    /**
     * Passes every cached target view, the activity and this popup to ShareUtils to share the
     * given image media with a title and text.
     */
    public void shareMedia(com.umeng.socialize.media.UMImage media, String shareTitle, String shareContent, ShareUtils.ShareResultListener shareResultListener) {
        sharer.showShareMenuWithMedia(circleView, weChatView, qqView, qqZoneView, parentsView, activity, this, media, shareTitle, shareContent, shareResultListener);
    }

    /**
     * Same hand-off as shareMedia, but shares a URL with content text, image source, title,
     * subtitle and thumbnail URL.
     */
    public void shareContent(String shareUrl, String shareContent, Object imageSource, String title, String subTitle, String thumUrl, ShareUtils.ShareResultListener shareResultListener) {
        sharer.showShareMenuWithImage(circleView, weChatView, qqView, qqZoneView, parentsView, activity, this, shareUrl, shareContent, imageSource, title, subTitle, thumUrl, shareResultListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Shows the popup at the bottom edge of the parent's window with no offset, and returns this
     * for chaining.
     */
    public ShareCardPopup showAt(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return this;
    }
}
