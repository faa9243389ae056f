/*
 * Shows the teacher's wallet balance and routes each button to the withdraw presenter or to
 * another screen. The presenter reports back through the View2 callbacks: amount, button state,
 * auth and protocol dialogs, the real-name entrance and network errors. Account info is reloaded
 * on every resume, after a successful return from the real-name screen, and on network-error
 * retry. The protocol dialog is built once and then reused.
 */
package app.teacher.code.modules.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.mine.TeacherCertificationActivity;
import app.teacher.code.view.dialog.OneButtonTextDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

/**
 *  我的钱包
 */
public class WalletActivity extends BaseTeacherActivity<WithdrawContract.Presenter> implements WithdrawContract.View2 {
    @BindView(R.id.zfbPutforward)
    TextView zfbPutforward;

    @BindView(R.id.otherPutforward)
    TextView otherPutforward;

    @BindView(R.id.balanceofPaymentsTv)
    TextView balanceofPaymentsTv;

    @BindView(R.id.putForwardRuleTv)
    TextView putForwardRuleTv;

    @BindView(R.id.root)
    View root;

    @BindView(R.id.moneyTv)
    TextView moneyTv;

    @BindView(R.id.outQuestionTv)
    TextView outQuestionTv;

    @BindView(R.id.tv_title_bar_right)
    TextView tv_title_bar_right;

    /**
     * Stays null until the first showAgreeProtocolDialog call, then holds the same dialog for the
     * activity's lifetime.
     */
    OneButtonTextDialog protocolDialog;

    @Override
    protected WithdrawContract.Presenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.wallet_mime;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the balance is re-read after coming back from
        // any screen opened here.
        mPresenter.loadAccountInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.wallet);
        // The title bar background gets a transparent colour taken from the zxing library's
        // resources.
        ymlToolbar.getTitleBgView().setBackgroundColor(getResources().getColor(com.uuzuche.lib_zxing.R.color.transparent));
        ymlToolbar.setStatusTransparentAble(this);
        ymlToolbar.setRightText("实名认证");
        // Starts hidden; only showRealNameEntrance(true) from the presenter reveals it.
        tv_title_bar_right.setVisibility(View.GONE);
        // The tv_title_bar_right id is not in the @OnClick list, so the matching case in onClick
        // is reached only through a listener set outside the binding, such as this one.
        ymlToolbar.rightTextView.setOnClickListener(this);
    }

    /**
     * One handler for all bound buttons, dispatched by view id; ids not listed in the switch do
     * nothing.
     */
    @OnClick(value = {R.id.zfbPutforward, R.id.otherPutforward, R.id.balanceofPaymentsTv, R.id.putForwardRuleTv,R.id.outQuestionTv})
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.zfbPutforward:
                mPresenter.withdraw();
                break;
            case R.id.otherPutforward:
                // Opens the account-binding screen only when the dialog invokes its callback; the
                // callback's argument is ignored.
                new WxApplyDialog(mContext, new ValueCallback() {
                    @Override
                    public void call(Object object) {
                        gotoActivity(BindingAccountActivity.class);
                    }
                }).show();
                break;
            case R.id.balanceofPaymentsTv:
                gotoFragmentActivity(BalanceofPaymentsDetailFragment.class.getName());
                break;
            case R.id.putForwardRuleTv:
                Bundle bundle  = new Bundle();
                // The help page address is built by TeacherUtils.apiUrl and passed to the web view
                // under the "url" key.
                bundle.putString("url", TeacherUtils.apiUrl("webapp/bookBase/help1"));
                gotoActivity(WebViewActivity.class,bundle);
                break;
            case R.id.outQuestionTv:
                TeacherUtils.openWebPage((BaseTeacherActivity) mContext,"我的钱包");
                break;
            case R.id.tv_title_bar_right:
                // Started for a result with RequestCode, so onActivityResult can refresh account
                // info when it returns.
                gotoActivityForResult(RealNameActivity.class,RequestCode);
                break;
        }
    }

    /**
     * Must match the code passed to gotoActivityForResult above; 301 is compared in
     * onActivityResult.
     */
    public static final int RequestCode = 301;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for this request triggers a reload; a cancelled return keeps the current
        // data until the next onResume.
        if(requestCode==RequestCode&&resultCode== Activity.RESULT_OK) {
            mPresenter.loadAccountInfo();
        }
    }

    @Override
    public void showAmount(String amount) {
        moneyTv.setText(amount);
    }

    @Override
    public void gotoPutForwardView(Bundle amount) {
        gotoActivity(AppliyForCashActivity.class, amount);
    }

    @Override
    public void gotoBindZFBView() {
        gotoActivity(BindingAccountActivity.class);
    }

    @Override
    public void btnGray() {
        // Only the background changes: the button stays clickable, and its clicks still reach
        // mPresenter.withdraw().
        zfbPutforward.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grayccc_corner20));
    }

    @Override
    public void showTeaAuthDialog() {
        // The callback receives its dialog as the argument and casts it to Dialog, so it relies on
        // the dialog passing itself.
        TeacherAuthDialog dialog = new TeacherAuthDialog(mContext, new ValueCallback() {
            @Override
            public void call(Object object) {
                // Dismisses the dialog, then opens teacher certification with "forwardPath" set to
                // the wallet title.
                confirmAuth((Dialog) object);
            }

            public void confirmAuth(Dialog dialog) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("forwardPath", "我的钱包");
                gotoActivity(TeacherCertificationActivity.class, bundle);
            }
        }, 2,"");
        dialog.show();
    }

    @Override
    public void showAgreeProtocolDialog() {
        // The dialog is built only on the first call, so later title or content changes in
        // resources are not picked up until the activity is recreated.
        if ( protocolDialog == null) {
            String title = getString(R.string.user_upload_protocol_title);
            String content = getString(R.string.user_upload_protocol_content);
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // Colours the title text blue wherever it first appears inside the content. For
            // example, a 4-character title found at index 10 is coloured over positions 10 to 14.
            // If the title does not occur, indexOf returns -1 and no span is added.
            int titlePosition = content.indexOf(title);
            if (titlePosition != -1) {
                style.setSpan(new ForegroundColorSpan(Color.BLUE),titlePosition,titlePosition + title.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            OneButtonTextDialog.OneButtonTextDialogBuilder builder = new OneButtonTextDialog.OneButtonTextDialogBuilder(this);
            builder.setTitle(title)
                    .setContent(style)
                    .setDoneText("同意")
                    .setDoneButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           // Agreeing does not dismiss the dialog here; it stays open until
                           // dissProtocolDialog is called.
                           mPresenter.agreeProtocol();
                        }
                    }).setTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the dialog text opens the agreement page without closing the
                        // dialog.
                        gotoUpdateProtocolView();
                    }
                });
            protocolDialog = builder.build();
        }
        protocolDialog.show();
    }

    @Override
    public void dissProtocolDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if ( protocolDialog != null) {
            if (protocolDialog.isShowing()) {
                protocolDialog.dismiss();
            }
        }
    }

    public void gotoUpdateProtocolView(){
        Bundle bundle  = new Bundle();
        // Unlike the help link, this address is built from the teacher host plus a fixed path.
        bundle.putString("url", TeacherUtils.getTeacherHost()+"/nwebapp/webPage/userPrivateAgreement");
        gotoActivity(WebViewActivity.class,bundle);

    }

    @Override
    public void showRealNameEntrance(boolean show) {
        tv_title_bar_right.setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    public void showNetError() {
        // The retry action repeats the same account-info load used by onResume.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadAccountInfo();
            }
        });
    }

}
