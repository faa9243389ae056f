package app.teacher.code.modules.banner;

import com.common.code.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.teacher.code.analytics.AnalyticsTracker;

/**
 * Acts as a process-wide share callback that turns share outcomes into invite-detail analytics
 * events. getInstance creates the single instance lazily, and the null check is repeated inside
 * the class lock so that concurrent first calls still construct it only once. Each of four
 * platforms, WeChat, WeChat Moments, QQ and Qzone, is reported with its own fixed label, and any
 * other platform that succeeds records nothing.
 */
public class ShareResultListener implements ShareUtils.ShareResultListener {
    private static ShareResultListener instance;

    private ShareResultListener() {
    }

    public static ShareResultListener getInstance() {
        if (instance == null) {
            synchronized (ShareResultListener.class) {
                if (instance == null) {
                    instance = new ShareResultListener();
                }
            }
        }
        return instance;
    }

    @Override
    public void onSuccess(SHARE_MEDIA share_media) {
        switch (share_media) {
            case WEIXIN:
                AnalyticsTracker.trackInviteFriendDetailPage("微信");
                return;
            case WEIXIN_CIRCLE:
                AnalyticsTracker.trackInviteFriendDetailPage("朋友圈");
                return;
            case QQ:
                AnalyticsTracker.trackInviteFriendDetailPage("qq");
                return;
            case QZONE:
                AnalyticsTracker.trackInviteFriendDetailPage("qq空间");
                return;
        }
    }

    @Override
    public void onFailure(SHARE_MEDIA share_media) {
        // Every failure, whatever the platform, is reported with the same fixed label.
        AnalyticsTracker.trackInviteFriendDetailPage("无");
    }


}
