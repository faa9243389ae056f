/*
 * Reward result dialog that shows a rank and an amount passed in as strings, plays a frame
 * animation while visible, and offers share and wallet actions. onCreate inflates the layout and
 * binds views, show starts the animation, and the dismiss listener stops it.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.modules.wallet.WalletActivity;

import com.elrira.yuwen.teacher.R;

import java.util.List;

public class RewardDialog extends Dialog implements View.OnClickListener {

    private ImageView luckyImage;
    private AnimationDrawable luckyAnimation;
    private Context context;
    private TextView walletButton;
    private List<String> results;
    private TextView moneyView;
    private TextView rankView, shareButton;
    private ShareListener shareListener;

    /**
     * strings is read as index 0 for the rank text and index 1 for the amount, so a non-null list
     * needs at least two entries; null leaves both texts as laid out.
     */
    public RewardDialog(Context context, List<String> strings) {
        //引用自定义主题
        super(context, R.style.dialog);
        this.context = context;
        this.results = strings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_reward);
        //这句设置点击diglog外部不可取消
        setCanceledOnTouchOutside(false);
        window.getAttributes();
        window.setWindowAnimations(R.style.pop_red_envelope);
        initViews();
    }

    private void initViews() {

        findViewById(R.id.iv_close).setOnClickListener(this);

        luckyImage = findViewById(R.id.iv_lucky);
        walletButton = findViewById(R.id.tv_gotoWallet);
        moneyView = findViewById(R.id.tv_money);
        rankView = findViewById(R.id.tv_mingci);
        shareButton = findViewById(R.id.btn_share);
        if (results != null) {
            moneyView.setText(results.get(1));
            rankView.setText(results.get(0));
        }
        // The lucky image's drawable must be an AnimationDrawable for this cast; setVisible(true,
        // true) asks it to restart.
        luckyAnimation = (AnimationDrawable) luckyImage.getDrawable();
        luckyAnimation.setVisible(true, true);
        bindListeners();
    }

    private void bindListeners() {
        shareButton.setOnClickListener(this);
        walletButton.setOnClickListener(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != luckyAnimation) {
                    luckyAnimation.stop();
                }
            }
        });
    }

    /**
     * super.show() runs onCreate on the first show, which sets luckyAnimation, so starting it
     * afterwards finds the drawable.
     */
    @Override
    public void show() {
        super.show();
        if (null != luckyAnimation) {
            luckyAnimation.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.btn_share:
                // Without a share listener the button does nothing and the dialog stays open; with
                // one, the dialog closes before the callback runs.
                if (null != shareListener) {
                    dismiss();
                    shareListener.onShareClick();
                }
                break;
            case R.id.tv_gotoWallet:
                // Dismissing first also stops the animation through the dismiss listener before
                // WalletActivity is launched from the stored context.
                dismiss();
                Intent intent = new Intent(context, WalletActivity.class);
                context.startActivity(intent);
                break;

        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ShareListener {
        void onShareClick();
    }
}
