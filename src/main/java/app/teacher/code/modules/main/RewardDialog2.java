/*
 * Reward popup that shows the given amount and offers three exits: continue to a web page, open
 * the wallet, or close. Each exit first dismisses the dialog.
 */
package app.teacher.code.modules.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseDialog;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.wallet.WalletActivity;

import com.elrira.yuwen.teacher.R;

public class RewardDialog2 extends BaseDialog {
    private BaseTeacherActivity activity;
    private String reward;

    protected RewardDialog2(Context context,String money) {
        super(context);
        // The context must be a BaseTeacherActivity or this cast throws ClassCastException; the
        // activity is kept for navigation.
        this.activity = (BaseTeacherActivity) context;
        this.reward = money;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_claim_reaward;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.continueTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then opens the web page with its title bar hidden.
                dismiss();
                Bundle bundle = new Bundle();
                // forwardPath carries the same source label that the wallet button sends to
                // analytics.
                bundle.putString("url", TeacherUtils.apiUrl("webapp/teacherAttestation/searchbook?forwardPath=新手奖励弹框"));
                bundle.putBoolean("titleBarShow",false);
                activity.gotoActivity(WebViewActivity.class, bundle);

            }
        });
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.walletTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.gotoActivity(WalletActivity.class);
                AnalyticsTracker.trackMyPurse("新手奖励弹框");
            }
        });
        TextView rewardDesTv = findViewById(R.id.rewardDesTv);
        TextView moneyTv = findViewById(R.id.moneyTv);
        // With an empty or null reward, both text views keep their layout defaults. Otherwise the
        // amount fills moneyTv and becomes the format argument of reward_des; for example, "20" is
        // substituted into that string.
        if (!TextUtils.isEmpty(reward)) {
            moneyTv.setText(reward);
            String rewardDes = String.format(getContext().getString(R.string.reward_des), reward);
            rewardDesTv.setText(rewardDes);
        }
    }
}
