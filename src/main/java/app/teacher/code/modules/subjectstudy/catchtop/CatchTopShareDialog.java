/*
 * Bottom popup that lets the user share an image of the result card to WeChat, WeChat Moments, QQ
 * or QZone through the Umeng social SDK. The constructor inflates the card, sets the popup's size
 * and touch behaviour, finds the views, registers itself as their click handler and fills the
 * texts; showAtBottom then displays it. A share click checks that the matching client is
 * installed, captures the card view as a bitmap and sends it, and every click ends by dismissing
 * the popup. A successful share is reported through shareListener to the optional ValueCallback
 * set by setShareListener.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.modules.listener.ValueCallback;

import com.common.code.utils.ShareUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

public class CatchTopShareDialog extends PopupWindow implements View.OnClickListener {
    private final View parentsView;
    private final View weChatLayout;
    private final View circleLayout;
    private final View rootView;
    private ShareUtils shareHelper;
    private final TextView closeView;
    private final TextView dividesMoneyView;
    private final TextView dividesMoneyView1;
    private final View qqLayout;
    private final View qqZoneLayout;
    private final TextView promptView;
    private final TextView promptView1;
    private final View inviteCodeLayout;
    private Activity ctx;
    private ValueCallback listener;
    private String inviteCode;
    /**
     * setupTexts writes this into both money views by string concatenation, so a null argument
     * would appear as the word null.
     */
    private String totalPrice = "";

    public CatchTopShareDialog(Activity context, String inviteCode, String totalPrice) {
        this.ctx = context;
        this.inviteCode=inviteCode;
        this.totalPrice=totalPrice;
        View convertView = View.inflate(context, R.layout.share_catch_top_card, null);
        parentsView = convertView.findViewById(R.id.parents);
        // The slide-in animation is attached to the inner parents view, not to the popup window
        // itself.
        parentsView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_translate_in_form_bottom));
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background drawable lets the back key or a
        // touch outside the card close the popup.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setContentView(convertView);
        // rootView is the region that createShareMedia turns into the shared image.
        rootView = convertView.findViewById(R.id.rl_root);
        promptView = (TextView) convertView.findViewById(R.id.tv_prompt);
        promptView1 = (TextView) convertView.findViewById(R.id.tv_prompt1);
        circleLayout = convertView.findViewById(R.id.circle_ll);
        weChatLayout = convertView.findViewById(R.id.weichat_ll);
        closeView = (TextView) convertView.findViewById(R.id.tv_close);
        dividesMoneyView = (TextView) convertView.findViewById(R.id.tv_divides_money);
        dividesMoneyView1 = (TextView) convertView.findViewById(R.id.tv_divides_money1);
        qqLayout = convertView.findViewById(R.id.qq_ll);
        inviteCodeLayout = convertView.findViewById(R.id.rl_invite_code);
        qqZoneLayout = convertView.findViewById(R.id.qq_zone_ll);

        weChatLayout.setOnClickListener(this);
        circleLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        qqZoneLayout.setOnClickListener(this);
        closeView.setOnClickListener(this);

        shareHelper = new ShareUtils();
        // Runs after the views are found, because it writes into them.
        setupTexts();
    }

    private void setupTexts() {
        dividesMoneyView.setText(totalPrice+ "");
        dividesMoneyView1.setText(totalPrice+ "");
        promptView.setText(ctx.getString(R.string.unreward_msg));
        promptView1.setText(ctx.getString(R.string.unreward_msg));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public CatchTopShareDialog showAtBottom(View parent) {
        // Anchored to the bottom of the parent's window with no offset, and returns the dialog so
        // calls can be chained.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weichat_ll:
                // The install check is made through the application instance, while the share
                // itself is started from the Activity.
                if (UMShareAPI.get(App.getInstance()).isInstall(ctx, SHARE_MEDIA.WEIXIN)) {
                    shareTo(createShareMedia(), SHARE_MEDIA.WEIXIN);
                } else {
                    DialogUtils.showMessage(App.getInstance(), "");
                }
                break;
            case R.id.circle_ll:
                // 朋友圈分享依赖微信客户端
                if (UMShareAPI.get(App.getInstance()).isInstall(ctx, SHARE_MEDIA.WEIXIN)) {
                    shareTo(createShareMedia(), SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    DialogUtils.showMessage(App.getInstance(), "");
                }
                break;
            case R.id.qq_ll:
                if (UMShareAPI.get(App.getInstance()).isInstall(ctx, SHARE_MEDIA.QQ)) {
                    shareTo(createShareMedia(), SHARE_MEDIA.QQ);
                } else {
                    DialogUtils.showMessage(App.getInstance(), "");
                }
                break;
            case R.id.qq_zone_ll:
                // QZone also depends on the QQ client; it gets its own ShareAction, which adds a
                // text part next to the image instead of going through shareTo.
                if (UMShareAPI.get(App.getInstance()).isInstall(ctx, SHARE_MEDIA.QQ)) {
                    new ShareAction(ctx).setPlatform(SHARE_MEDIA.QZONE)
                            .withText("    ")
                            .withMedia(createShareMedia())
                            .setCallback(shareListener).share();
                } else {
                    DialogUtils.showMessage(App.getInstance(), "");
                }
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
        // Runs after every branch, including the missing-client messages; the image is already
        // captured by then, because createShareMedia is evaluated before this line.
        dismiss();
    }

    /**
     * Only a successful share does anything: onResult calls the ValueCallback with null if one was
     * set.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (listener != null) {
                listener.call(null);
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    private UMImage createShareMedia() {
        // Captures rootView at click time, while the popup is still showing.
        Bitmap bitmap = TeacherUtils.captureView(rootView);
        return new UMImage(ctx, bitmap);
    }

    private void shareTo(UMImage image, SHARE_MEDIA platform) {
        new ShareAction(ctx).setPlatform(platform)
                .withMedia(image)
                .setCallback(shareListener).share();
    }

    /**
     * Optional; without it, onResult does nothing.
     */
    public void setShareListener(ValueCallback listener) {
        this.listener = listener;
    }
}
