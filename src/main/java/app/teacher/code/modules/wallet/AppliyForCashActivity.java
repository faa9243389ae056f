/*
 * Shows the withdrawal screen. The presenter pushes the balance, the nickname and the
 * verification-code button state into it through the view callbacks, and the user enters an amount
 * and a code, then submits. A watcher on the amount recomputes the remaining balance and enables
 * or greys out the submit button on every edit. One onClick switch handles account unbinding, code
 * requests, submission and the help page. A successful application hides the form and shows a
 * success view.
 */
package app.teacher.code.modules.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.banner.WebViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

public class AppliyForCashActivity extends BaseTeacherActivity<WalletContract.WalletContractPresenter> implements WalletContract.WalletContractView  {
    @BindView(R.id.typeIv)
    ImageView typeIv;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.editTypeTv)
    TextView editTypeTv;
    @BindView(R.id.inputMoneyEt)
    EditText inputMoneyEt;
    @BindView(R.id.remainingSumTv)
    TextView remainingSumTv;
    @BindView(R.id.desTv)
    TextView desTv;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.getCodeTv)
    TextView getCodeTv;
    @BindView(R.id.putForwardTv)
    TextView putForwardTv;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.applySuccess)
    View applySuccess;
    @BindView(R.id.noneCodeTv)
    View noneCodeTv;
    @BindView(R.id.outQuestionTv)
    TextView outQuestionTv;
    /**
     * Holds the balance received in showMoney. It is null until then, and the watcher checks that
     * before comparing.
     */
    private Double money;
    @Override
    protected WalletContract.WalletContractPresenter createPresenter() {
        return new WalletPresenter();
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.apply_for_cash;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.applyForCrash);
        inputMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Returning here also keeps the comparison below from unboxing a null balance.
                if (money == null) {
                    return;
                }
                // For blank input, submit is re-enabled and the full balance is shown in grey.
                if(TextUtils.isEmpty(s.toString().trim())){
                    putForwardTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue35b9ff_20corner));
                    putForwardTv.setClickable(true);
                    remainingSumTv.setTextColor(getResources().getColor(R.color.A2A2A2));
                    remainingSumTv.setText(String.format(getString(R.string.current_money),String.valueOf(TeacherUtils.roundDouble(money.doubleValue()))));
                }else {
                    // money is set by showMoney; until then the watcher does nothing.
                    double v;
                    // Text that cannot be parsed, such as "." or "1.2.3", counts as 0 and
                    // therefore greys out submit.
                    try {
                        v = Double.parseDouble(s.toString().trim());
                    } catch (NumberFormatException e) {
                        v = 0;
                    }
                    // An amount above the balance shows 0.00 in red and disables submit; for
                    // example, a balance of 50 and an input of 60.
                    if(v>money){
                        remainingSumTv.setText(String.format(getString(R.string.current_money),"0.00"));
                        remainingSumTv.setTextColor(getResources().getColor(R.color.redff5e5e));
                        putForwardTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grayccc_corner20));
                        putForwardTv.setClickable(false);
                    }else {
                        // If TeacherUtils.roundDouble of the amount is not positive, submit is
                        // disabled and the full balance is shown.
                        if(TeacherUtils.roundDouble(v)<=0){
                            putForwardTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grayccc_corner20));
                            putForwardTv.setClickable(false);
                            remainingSumTv.setTextColor(getResources().getColor(R.color.A2A2A2));
                            remainingSumTv.setText(String.format(getString(R.string.current_money),String.valueOf(TeacherUtils.roundDouble(money.doubleValue()))));
                        }else {
                            putForwardTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue35b9ff_20corner));
                            putForwardTv.setClickable(true);
                            remainingSumTv.setTextColor(getResources().getColor(R.color.A2A2A2));
                            // Shows the remaining balance as the balance minus the amount: 50 and
                            // 12.5 show roundDouble(37.5).
                            remainingSumTv.setText(String.format(getString(R.string.current_money),String.valueOf(TeacherUtils.roundDouble(money.doubleValue() - v))));
                        }
                    }
                }
            }
        });

        // Opens a web page through TeacherUtils.openWebPage, with the same arguments the clickable
        // span uses.
        outQuestionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherUtils.openWebPage((BaseTeacherActivity) mContext, "我的钱包");
            }
        });

    }

    /**
     * Builds two-line text whose characters 4 to 8 are coloured and clickable. A click opens the
     * same web page, so the activity is passed in for the span's listener.
     * SPAN_EXCLUSIVE_INCLUSIVE lets the spans grow over text inserted at their end.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(BaseTeacherActivity activity){
        SpannableStringBuilder des = new SpannableStringBuilder("快来参与有偿出题活动，\n赚取丰厚回报！");
        des.setSpan(new ForegroundColorSpan(Color.parseColor("#35B9FF")),4,8,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        des.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TeacherUtils.openWebPage(activity, "我的钱包");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the clickable part in the paint's link colour with the underline removed.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        },4,8,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return des;
    }

    /**
     * The four ids listed here get listeners that forward to this method in the generated binding
     * class.
     */
    @OnClick({R.id.editTypeTv,R.id.noneCodeTv,R.id.getCodeTv,R.id.putForwardTv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editTypeTv:
                Bundle bundle = new Bundle();
                bundle.putString("nickName",nickNameTv.getText().toString());
                // The request code is 0; onActivityResult checks only the result code.
                gotoActivityForResult(UnBindAccountActivity.class,bundle,0);
                break;
            case R.id.getCodeTv:
                mPresenter.requestVerifyCode();
                break;
            case R.id.putForwardTv:
                // Sends the amount text untrimmed, the fixed string "1" and the trimmed code.
                mPresenter.submitWithdraw(inputMoneyEt.getText().toString(),"1",codeEt.getText().toString().trim());
                break;
            case R.id.noneCodeTv:
                bundle = new Bundle();
                // The help page URL is built by TeacherUtils.apiUrl from a relative path.
                bundle.putString("url",TeacherUtils.apiUrl("webapp/bookBase/help2"));
                gotoActivity(WebViewActivity.class,bundle);
                break;
        }
    }

    @Override
    public void setClickableCodeTv(boolean clickable) {
        getCodeTv.setClickable(clickable);
    }

    @Override
    public void showCodeNumber(String res) {
        getCodeTv.setText(res);
    }

    @Override
    public void showMoney(double result) {
        // Storing the balance arms the watcher, but it does not re-run it for text already typed.
        // This text is not passed through roundDouble, unlike the watcher's.
        money = result;
        remainingSumTv.setText(String.format(getString(R.string.current_money),String.valueOf(result)));
    }

    @Override
    public void showNickName(String nickname) {
        nickNameTv.setText(nickname);
    }

    public Bundle getBundle() {
        // Intent.getExtras returns null when the intent carries no extras.
        return getIntent().getExtras();
    }

    @Override
    public void outPutBtnClick(boolean b) {
        // Only clickability changes; the background keeps whatever drawable the watcher last set.
        putForwardTv.setClickable(b);
    }

    public void back() {
        popBackStack();
    }

    @Override
    public void applySuccessView() {
        // Hides the whole form and shows the success layout in its place.
        root.setVisibility(View.GONE);
        applySuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK opens BindingAccountActivity, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            gotoActivity(BindingAccountActivity.class,true);
        }
    }
}
