/*
 * Modal dialog for opening one red envelope identified by the id passed in. Tapping the envelope
 * image spins it and, when the spin ends, requests the amount from SubjectStudyRepository; the
 * reply decides whether the caught or not-caught panel replaces the opening panel. The close icon
 * only dismisses, and the wallet link opens WalletActivity and dismisses.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.ShowRedEntityResult;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.wallet.WalletActivity;

import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

public class RedEnvelopeDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout openPanel, caughtPanel, notCaughtPanel;
    private ImageView envelopeView;
    private Context context;
    private TextView moneyView;
    private TextView toWalletView;
    private String redEnvelopeId;

    public RedEnvelopeDialog(Context context,String redEnvelope) {
        //引用自定义主题
        super(context, R.style.dialog);
        this.context = context;
        this.redEnvelopeId = redEnvelope;
    }

    /**
     * Views are looked up here, so the panels and click handlers exist only once the dialog has
     * been created by showing it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_red_envelope);
        //这句设置点击diglog外部不可取消
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.pop_red_envelope);

        findViewById(R.id.iv_close).setOnClickListener(this);
        openPanel = findViewById(R.id.rl_open_red_envelope);
        notCaughtPanel = findViewById(R.id.rl_dont_catched_money);
        caughtPanel = findViewById(R.id.rl_catched_money);

        envelopeView = findViewById(R.id.iv_open_envelope);
        moneyView = findViewById(R.id.tv_money);
        toWalletView = findViewById(R.id.tv_toView);
        envelopeView.setOnClickListener(this);
        toWalletView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.iv_open_envelope:
                // Disabling the image stops repeated taps from starting another spin and request
                // while this one runs; the end listener enables it again.
                envelopeView.setEnabled(false);
                flipEnvelope(envelopeView).start();
                break;
            case R.id.tv_toView:
                Intent intent = new Intent(context, WalletActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }

    private com.nineoldandroids.animation.ObjectAnimator flipEnvelope(View view) {
        // Rotates around the Y axis from 0 to 720 degrees, two full turns, over 1500 ms using the
        // nineoldandroids animator.
        com.nineoldandroids.animation.ObjectAnimator objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "rotationY", 0.0f, 360.0f * 2).setDuration(1500L);
        objectAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator abstractAnimator) {
                envelopeView.setEnabled(true);
                // The request starts only after the animation finishes, so the result panel cannot
                // appear mid-spin.
                fetchRedEnvelope(redEnvelopeId);
            }
        });
        return objectAnimator;
    }

    private void fetchRedEnvelope(String redId) {
        // Sends the current user's id, the envelope id and the fixed argument "1"; only onSuccess
        // is handled here.
        SubjectStudyRepository.getInstance().getActivityMoney(App.getInstance().getUserInfo().getId(), redId, "1")
                .compose(RxSchedulers.<ShowRedEntityResult>flowableIoMain()).subscribe(new BaseObserver<ShowRedEntityResult>(null) {
            @Override
            public void onSuccess(ShowRedEntityResult t) {

                // Any amount above 0 shows the caught panel and 0 or less shows the not-caught
                // panel, e.g. money 5 shows caught and money 0 shows not caught. The amount text
                // is set either way, and the opening panel is hidden so only the result remains.
                if(t.getData().getMoney()>0){
                    caughtPanel.setVisibility(View.VISIBLE);
                }else {
                    notCaughtPanel.setVisibility(View.VISIBLE);
                }
                moneyView.setText(t.getData().getMoney()+"");
                openPanel.setVisibility(View.GONE);
            }
        });
    }

}
