/*
 * Shows the result of one round of the catch-top quiz from data passed in the launching Intent: a
 * title, a resultFlag and a PutResultEntity. initViewsAndEvents sets up the toolbar and then fills
 * the header image, prompt, time and count views for either the success or the failure layout. It
 * also keeps the share picture, titles, passBook and totalPrice for later. Clicks act on that kept
 * state: the give-up view closes the screen, and the share view's action is chosen by the label
 * initViewsAndEvents left on it. The screen has no presenter and loads nothing itself.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;
import app.teacher.code.modules.subjectstudy.datasource.entity.PutResultEntity;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.DateUtils;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

/**
 * 抢头筹答题结果
 */
public class CatchTopResultActivity extends BaseTeacherActivity {

    @BindView(R.id.tv_giveup)
    TextView tv_giveup;

    @BindView(R.id.img_top)
    ImageView img_top;

    @BindView(R.id.iv_envelop)
    ImageView iv_envelop;

    @BindView(R.id.tv_prompt)
    TextView tv_prompt;

    @BindView(R.id.tv_open_time)
    TextView tv_open_time;

    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;

    @BindView(R.id.tv_share)
    TextView tv_share;

    @BindView(R.id.tv_succamount)
    TextView tv_succamount;

    private String resultFlag="0";//判断是否成功
    private NowAnswerBean nowAnswerBean;//本次答题信息
    private PutResultEntity putresultEntity;//上传结果
    private String totalPrice = "";
    /**
     * Filled only in the failure branch, from the next round's data, and only when it is
     * non-empty.
     */
    private String passBook;//通关秘籍
    private String sharePic;//分享图片
    private String shareTitle;//分享标题
    private String shareTitle2;//分享标题2

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_catchtop_result;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        String title = getIntent().getStringExtra("question_title");
        resultFlag = getIntent().getStringExtra("resultFlag");
        initToolBar(title);
        ymlToolbar.setTitleBgColor(getResources().getColor(R.color.white));
        ymlToolbar.setLeftImage(R.drawable.iconfont_fanhui);
        ymlToolbar.getTitleTV().setTextColor(getResources().getColor(R.color.black));
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        // The extra is keyed "NowAnswerBean" but holds a PutResultEntity with both the current and
        // the next round; if the entity or its current answer is null, no view is changed and the
        // layout's own values remain.
        putresultEntity = (PutResultEntity) getIntent().getSerializableExtra("NowAnswerBean");
        if (putresultEntity != null) {
            nowAnswerBean=putresultEntity.getCurrentAnswer();
            // The next round supplies the share picture and titles in both outcomes, so they are
            // read before the branch.
            NowAnswerBean afterAnswerBean=putresultEntity.getAfterAnswer();
            if(afterAnswerBean!=null){
                sharePic = afterAnswerBean.getSharePic();
                shareTitle = afterAnswerBean.getShareTitle();
                shareTitle2 = afterAnswerBean.getShareTitle2();
            }

            if(nowAnswerBean!=null) {
                // Any resultFlag other than "1" falls to the failure branch, including null when
                // the extra is missing.
                if ("1".equals(resultFlag)) {//成功
                    if(nowAnswerBean!=null) {
                        // Sets the field that onClick later hands to the share dialog; the
                        // totalPrice declared a few lines down is a separate local string used
                        // only for tv_prompt.
                        totalPrice=nowAnswerBean.getTotalPrice();
                        img_top.setImageDrawable(getResources().getDrawable(R.drawable.img_success_b));
                        iv_envelop.setVisibility(View.GONE);
                        ll_start_time.setVisibility(View.VISIBLE);
                        tv_succamount.setVisibility(View.VISIBLE);
                        String startime = DateUtils.formatTime(nowAnswerBean.getEndTime(), "") + "";
                        String openTimeText = "本次答题将于" + startime;
                        SpannableString sp = new SpannableString(openTimeText);
                        // Example: the fixed prefix "本次答题将于" puts "于" at index 5, so the colour
                        // span runs from 6 to the end and covers just the formatted end time.
                        int timeStartMark = openTimeText.indexOf("于");
                        int timeEnd = openTimeText.length();
                        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._F8E71C)), timeStartMark + 1, timeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_open_time.setText(sp);

                        String totalPrice = "答对的人均分" + nowAnswerBean.getTotalPrice() + "";
                        SpannableString totalPriceSpan = new SpannableString(totalPrice);
                        int priceEndMark = totalPrice.indexOf("");
                        int priceStartMark = totalPrice.indexOf("");
                        totalPriceSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._F8E71C)), priceStartMark + 1, priceEndMark + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_prompt.setText(totalPriceSpan);

                        // The give-up view is shown only after a success; the failure branch hides
                        // it.
                        tv_giveup.setVisibility(View.VISIBLE);
                        tv_share.setText("");


                        String succamount = "" + putresultEntity.getSuccRushCount() + "";
                        SpannableString succamountSpan = new SpannableString(succamount);
                        int countEndMark = succamount.indexOf("");
                        int countStartMark = succamount.indexOf("");
                        succamountSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._F8E71C)), countStartMark + 1, countEndMark + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_succamount.setText(succamountSpan);

                    }
                } else {//失败
                    img_top.setImageDrawable(getResources().getDrawable(R.drawable.img_fail));

                    tv_succamount.setVisibility(View.GONE);
                    ll_start_time.setVisibility(View.GONE);

                    if(afterAnswerBean!=null){
                        // On failure the prompt announces when the next round starts, so it uses
                        // the next round's start time rather than this round's end time.
                        String startime = DateUtils.formatTime(afterAnswerBean.getStartTime(), "") + "";
                        String promptText = "下次答题将于" + startime + "开始\n再接再厉";
                        SpannableString sp = new SpannableString(promptText);
                        int timeStartMark = promptText.indexOf("于");
                        // The span stops before "开始", so only the time between the prefix and that
                        // word is coloured; with "于" at index 5 it starts at 6.
                        int timeEnd = promptText.indexOf("开始");
                        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._F8E71C)), timeStartMark + 1, timeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_prompt.setText(sp);
                        // The tips label is set only when a passBook link exists; onClick compares
                        // against this exact string, so the two must stay identical.
                        if (!TextUtils.isEmpty(afterAnswerBean.getPassBook())) {
                            passBook = afterAnswerBean.getPassBook();
                            tv_share.setText("查看下期通关秘籍");
                        }else {
                            tv_share.setText("");
                        }
                    }else{
                        // With no next-round data there is nothing to announce or link to, so both
                        // texts are cleared.
                        tv_share.setText("");
                        tv_prompt.setText("");
                    }

                    tv_giveup.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public int defaultThemeId() {
        // Picks the theme colour resource according to CommonUtils.hasGetpropOutput().
        return CommonUtils.hasGetpropOutput() ? R.color.status_bar_color : R.color.white;
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the toolbar's left image: both go through popBackStack().
        popBackStack();
    }

    @Override
    @OnClick({R.id.tv_giveup, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_giveup:
                // Closes the screen with finish(), not popBackStack() as back and the toolbar do.
                finish();
                break;

            case R.id.tv_share:
                // The label left by initViewsAndEvents picks the action, so every setText there
                // decides what a later click does; this first check matches the label the success
                // branch and the no-link failure cases set, and it just closes the screen.
                if(tv_share.getText().toString().equals("")){
                    finish();
                }else if(tv_share.getText().toString().equals("查看下期通关秘籍")){
                    // passBook fills both of the first two arguments, and a missing share picture
                    // or title is replaced by a blank string.
                    SubjectStudyPrefKeys.openWebViewPage(mContext, passBook, passBook, true, true,
                            TextUtils.isEmpty(sharePic) ? "" : sharePic,
                            TextUtils.isEmpty(shareTitle) ? "" : shareTitle,
                            TextUtils.isEmpty(shareTitle2) ? "" : shareTitle2);
                }else {
                    // Any other label, such as the layout's own text when no result was applied,
                    // opens the bottom share dialog with the invite code and the totalPrice field.
                    CatchTopShareDialog catchTopShareDialog=new CatchTopShareDialog(mContext,putresultEntity.getUserInviteCode(),totalPrice);
                    catchTopShareDialog.showAtBottom(findViewById(R.id.ll_root));
                }
                break;


        }
    }
}
