/*
 * Shows one daily question with its prize, its answer list and its award winners, and lets the
 * user praise answers, answer the question and share it. The activity is the view side of the
 * presenter made in createPresenter. The presenter fetches data and calls back into
 * bindQuestionView, bindQuestionList, bindRewardList, upDateItem and the other view methods, while
 * the activity forwards refresh, load more, praise and answer actions to it. pageIndex is shared
 * state: the activity sets it before each load and the presenter reads it through geIndex. Shares
 * go through the Umeng share library, and each successful share is reported to ThemeEventTracker.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.AnswerEntity;
import app.teacher.code.datasource.entity.AwardListEntity;
import app.teacher.code.datasource.entity.GetQuestionEntity;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.dialog.AwardPopwindow;
import app.teacher.code.modules.subjectstudy.dialog.RewardDialog;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.dialog.ShareCardPopup;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import rennelix.utils.PreferenceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.ShareUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.library.utils.DialogUtils;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class DaylyRewardActivity extends BaseTeacherActivity<QuestionDetailContract.BaseQuestionDetailPresenter> implements QuestionDetailContract.QuestionDetailView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ptrRecyclerView)
    PtrRecyclerView ptrRecyclerView;
    /**
     * Header holding the question details, the prize and the winners; initHeader inflates it by
     * hand and it is added to rewardManAdapter as a header row, so every answer sits one row lower
     * in the adapter than in its data list.
     */
    private View headerView;
    private RewardItemAdapter rewardItemAdapter;
    private RewardManAdapter rewardManAdapter;
    /**
     * Holds the running deadline countdown so cancelCountDownTimer and onDestroy can stop it; null
     * until startCountDownTimer runs and again after onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Both views live inside headerView and are hidden by bindQuestionView when the question's
     * total price is 0.
     */
    RelativeLayout rlRewardMoney;
    TextView tvAwardNum;

    /**
     * Reloads from the first page whenever the "reward_refresh" local broadcast arrives; it is
     * registered in initViewsAndEvents and unregistered in onDestroy.
     */
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reset before onAttached so the presenter, reading geIndex, requests the first page
            // rather than the next one.
            pageIndex = 0;
            mPresenter.onAttached();
        }
    }

    @BindView(R.id.iv_threepoint)
    ImageView ivThreepoint;
    /**
     * These header views are looked up by hand in initHeader because ButterKnife binds only the
     * activity's own layout, not the separately inflated header.
     */
    private TextView tvRewardShare;
    private TextView tvRewardMine;
    @BindView(R.id.tv_answer)
    TextView tv_answer;

    private TextView tv_reward_count;
    private TextView tv_reward_title;
    private TextView tv_reward_content;
    private TextView tv_reward_endtime;
    private TextView tv_money_prompt;
    private TextView tv_reward_money;
    private MyRecycleView rl_reward;
    private LinearLayout ll_reward;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @Override
    protected QuestionDetailContract.BaseQuestionDetailPresenter createPresenter() {
        return new QuestionDetailPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dailyreward;
    }

    @Override
    protected View getLoadingTargetView() {
        return ptrRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app through
        // that manager reach it.
        receiver = new RefreshReceiver();
        IntentFilter itFilter = new IntentFilter("reward_refresh");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, itFilter);

        tvMainTitle.setText(R.string.daily_question_and_answer_with_award);
        tvRightTitle.setVisibility(View.GONE);
        initHeaderView();
    }

    /**
     * Wires the two lists: the winners list inside the header uses rewardItemAdapter, and the main
     * pull-to-refresh list uses rewardManAdapter with the header on top. initHeader must run first
     * because it creates rl_reward and headerView, which the following lines use.
     */
    private void initHeaderView() {
        initHeader();
        rl_reward.setLayoutManager(new LinearLayoutManager(mContext));
        rewardItemAdapter = new RewardItemAdapter();
        rl_reward.setAdapter(rewardItemAdapter);

        rewardManAdapter = new RewardManAdapter();
        rewardManAdapter.addHeaderView(headerView);
        ptrRecyclerView.setAdapter(rewardManAdapter);

        // The empty view gets a fixed height of 274 dp, converted to pixels for the device, so the
        // no-answers placeholder fills a set area below the header.
        View noQuestion = LayoutInflater.from(mContext).inflate(R.layout.empty_reward, null, true);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(-1, -2);
        lp.height = DensityUtils.dip2px(mContext, 274f);
        noQuestion.setLayoutParams(lp);

        ptrRecyclerView.setEmptyView(noQuestion);
        // Pull-to-refresh resets to page 0 and reloads everything through onAttached. Load more
        // advances pageIndex before asking the presenter, so the presenter sees the page it should
        // fetch; for example, 0 becomes 1 on the first scroll to the end.
        ptrRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                pageIndex = 0;
                mPresenter.onAttached();
            }

            @Override
            public void loadMore() {
                pageIndex++;
                mPresenter.loadMoreAnswers();
            }
        });
        // Keeps the header visible while the empty view is shown, so the question details stay on
        // screen when there are no answers.
        rewardManAdapter.setHeaderAndEmpty(true);

        // Child clicks on an answer row toggle its praise. The code treats position as an index
        // into the adapter's data list, so it is passed unchanged to the presenter and later
        // arrives in upDateItem.
        ptrRecyclerView.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final AnswerEntity answerEntity = rewardManAdapter.getData().get(position);
                if (answerEntity != null) {
                    // The user id is turned into a string by concatenation so it can be compared
                    // with the logged-in user's string id. A match shows a toast and returns
                    // before any animation, request or tracking.
                    if (("" + answerEntity.getUserId()).equals(App.getInstance().getUserInfo().getId())) {
                        showToast("不能给自己的回答点赞同");
                        return;
                    }
                    zanAnimation(view);
                    // The request asks for the opposite of the current state: "1" when the answer
                    // is not yet praised and "0" when it is. The local item is not changed here;
                    // that happens in upDateItem once the presenter reports back.
                    if (answerEntity.getIsPraise() == 0) {
                        mPresenter.praiseAnswer(answerEntity.getId(), "1", position);
                    } else {
                        mPresenter.praiseAnswer(answerEntity.getId(), "0", position);
                    }
                }
                // Runs for every click that gets past the own-answer check, including one whose
                // entry is null.
                ThemeEventTracker.trackGiveThumbsUp(mPresenter.getTitle(), mPresenter.getShareContent());
            }
        });


    }

    private void initHeader() {
        // Inflated without a parent, so the header's layout params are applied when the adapter
        // adds it as a header.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.include_reward_head, null);
        rl_reward = (MyRecycleView) headerView.findViewById(R.id.rl_reward);
        ll_reward = (LinearLayout) headerView.findViewById(R.id.ll_reward);
        tvRewardShare = (TextView) headerView.findViewById(R.id.tv_reward_share);
        tvRewardShare.setOnClickListener(this);
        tv_reward_count = (TextView) headerView.findViewById(R.id.tv_reward_count);
        tv_reward_count = (TextView) headerView.findViewById(R.id.tv_reward_count);
        tv_reward_title = (TextView) headerView.findViewById(R.id.tv_reward_title);
        tv_reward_content = (TextView) headerView.findViewById(R.id.tv_reward_content);
        tv_reward_endtime = (TextView) headerView.findViewById(R.id.tv_reward_endtime);
        tv_reward_money = (TextView) headerView.findViewById(R.id.tv_reward_money);
        tv_money_prompt = (TextView) headerView.findViewById(R.id.tv_money_prompt);
        rlRewardMoney = (RelativeLayout) headerView.findViewById(R.id.rl_reward_money);
        tvRewardMine = (TextView) headerView.findViewById(R.id.tv_reward_mine);
        tvAwardNum = (TextView) headerView.findViewById(R.id.tv_award_num);

        // ivThreepoint sits in the bound toolbar, not in the header. It is made visible here and
        // gets the activity as its click listener, alongside the header's tvRewardMine.
        ivThreepoint.setVisibility(View.VISIBLE);
        tvRewardMine.setOnClickListener(this);
        ivThreepoint.setOnClickListener(this);
    }

    /**
     * One handler serves the ButterKnife-bound views listed here and the header views that
     * initHeader gave this activity as their listener; each case matches on the clicked view's id.
     */
    @OnClick({R.id.iv_title_bar_left, 2131298558, R.id.rl_answer, R.id.iv_question_collect, R.id.iv_threepoint})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reward_mine:
                Bundle bundle = new Bundle();
                // MyAnswerListActivity receives the same question id this activity was started
                // with.
                bundle.putString("questionId", getQuestionId());
                gotoActivity(MyAnswerListActivity.class, bundle);
                break;
            case R.id.rl_answer:
                mPresenter.answerQuestion();
                break;

            case R.id.iv_title_bar_left:
                popBackStack();
                break;
            case R.id.iv_question_collect:
                gotoActivity(QuestionCollectionActivity.class);
                break;




            case R.id.tv_reward_share:
                sharePop(mPresenter.getRewardText(), "浏览问题页分享");
                break;

            case R.id.iv_threepoint:
                // The popup offers the question collection, the rules page and two share targets,
                // and each share target does nothing until the presenter holds a share config. It
                // is anchored top right, with a downward offset of 46 dp plus the status bar
                // height.
                new AwardPopwindow(mContext, new AwardPopwindow.AwardActionListener() {
                    @Override
                    public void onQuestionClick() {
                        gotoActivity(QuestionCollectionActivity.class);
                    }

                    @Override
                    public void onRulesClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", mPresenter.getRuleUrl());
                        gotoActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void onCircleClick(View v) {

                        if (mPresenter.getShareConfig() == null) {
                            return;
                        }
                        if (mPresenter.getShareConfig() != null) {
                            shareObj(SHARE_MEDIA.WEIXIN_CIRCLE, mPresenter.getShareConfig().getSharePic(), mPresenter.getShareConfig().getShareUrl(), mPresenter.getShareConfig().getShareTitle(), mPresenter.getRewardText());
                        }
                    }

                    @Override
                    public void onWechatClick(View v) {
                        if (mPresenter.getShareConfig() == null) {
                            return;
                        }
                        if (mPresenter.getShareConfig() != null) {
                            shareObj(SHARE_MEDIA.WEIXIN, mPresenter.getShareConfig().getSharePic(), mPresenter.getShareConfig().getShareUrl(), mPresenter.getShareConfig().getShareTitle(), mPresenter.getRewardText());
                        }
                    }
                }).showAtLocation((View) findViewById(R.id.tv_right_title), Gravity.TOP | Gravity.RIGHT, 0,
                        DensityUtils.dip2px(mContext, 46f) + StatusBarUtils.getStatusBarHeight(mContext));
                break;
        }
    }

    /**
     * Reports a completed direct share to ThemeEventTracker, with the platform given as a Chinese
     * label; platforms other than WEIXIN and WEIXIN_CIRCLE get an empty label. Start, error and
     * cancel are ignored.
     */
    private class ShareResultListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            String sharePosition = "";
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                sharePosition = "微信";
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                sharePosition = "朋友圈";
            }
            ThemeEventTracker.trackSharingProblems(mPresenter.getTitle(), mPresenter.getShareContent(), "浏览问题页分享", sharePosition);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * Builds a web link card and sends it straight to one platform. The thumbnail depends on the
     * image's runtime type: a non-empty String is loaded as an image URL and an Integer as a
     * drawable resource id. An empty string, null or any other type falls back to the launcher
     * icon.
     */
    private void shareObj(SHARE_MEDIA platform, Object image,
                          String targetUrl, String title, String text) {

        com.umeng.socialize.media.UMWeb web;
        com.umeng.socialize.media.UMImage thumb;

        boolean isNull;
        if (image instanceof String) {
            isNull = TextUtils.isEmpty((String) image);
            if (isNull) {
                thumb = new com.umeng.socialize.media.UMImage(mContext, R.mipmap.ic_launcher);
            } else {
                thumb = new com.umeng.socialize.media.UMImage(mContext, (String) image);
            }
        } else if (image instanceof Integer) {
            isNull = TextUtils.isEmpty("" + image);
            if (isNull) {
                thumb = new com.umeng.socialize.media.UMImage(mContext, R.mipmap.ic_launcher);
            } else {
                thumb = new com.umeng.socialize.media.UMImage(mContext, (Integer) image);
            }
        } else {
            thumb = new com.umeng.socialize.media.UMImage(mContext, R.mipmap.ic_launcher);
        }

        web = new com.umeng.socialize.media.UMWeb(targetUrl);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(text);//描述

        // Installation is checked for WEIXIN even when the target is WEIXIN_CIRCLE, so both
        // targets show the not-installed message when that app is absent.
        boolean installWeixin = UMShareAPI.get(App.getInstance()).isInstall(mContext, SHARE_MEDIA.WEIXIN);
        if (installWeixin) {
            new ShareAction(mContext)
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(new ShareResultListener()).share();
        } else {
            DialogUtils.showMessage(App.getInstance(), "未安装微信");
        }
    }

    /**
     * Opens the share card popup at the ll_foot view, but only when the presenter already has a
     * share config; otherwise the call does nothing. position is the label handed to the tracker
     * on success, for example "浏览问题页分享" from the header's share button.
     */
    private void sharePop(String result, final String position) {
        if (mPresenter.getShareConfig() != null) {
            ShareCardPopup shareCardPopup = new ShareCardPopup(mContext).showAt(findViewById(R.id.ll_foot));
            shareCardPopup.setVisibleOptions(true, true, false, false);
            shareCardPopup.shareContent(mPresenter.getShareConfig().getShareUrl()
                    , result
                    , mPresenter.getShareConfig().getSharePic()
                    , mPresenter.getShareConfig().getShareTitle(), "", "", new ShareUtils.ShareResultListener() {
                @Override
                public void onSuccess(SHARE_MEDIA platform) {
                    String sharePosition = "";
                    if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                        sharePosition = "微信";
                    } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        sharePosition = "朋友圈";
                    }
                    ThemeEventTracker.trackSharingProblems(mPresenter.getTitle(), mPresenter.getShareContent(), position, sharePosition);
                }

                @Override
                public void onFailure(SHARE_MEDIA platform) {

                }
            });
        }
    }

    /**
     * Read from the starting intent's "questionId" extra. It keys the reward dialog flag and is
     * passed on to MyAnswerListActivity.
     */
    @Override
    public String getQuestionId() {
        return getIntent().getStringExtra("questionId");
    }

    /**
     * Zero-based page of answers being loaded. Refresh, the broadcast and the end of the countdown
     * reset it to 0, and load more increments it. The presenter reads it through geIndex, and
     * setPageData receives it with each page.
     */
    private int pageIndex = 0;

    @Override
    public int geIndex() {
        return pageIndex;
    }

    /**
     * Both this method and loadMoreData hand the received page to setPageData together with the
     * current pageIndex.
     */
    @Override
    public void bindQuestionList(List<AnswerEntity> question) {
        if (ptrRecyclerView != null) {
            ptrRecyclerView.setPageData(question, pageIndex);
        }
    }

    @Override
    public void loadMoreData(List<AnswerEntity> question) {
        ptrRecyclerView.setPageData(question, pageIndex);
    }

    /**
     * Applies a praise toggle locally: a praised item becomes unpraised and loses one praise, and
     * any other item becomes praised and gains one. The decrement is skipped at zero, so the count
     * never goes negative. For example, a praised item with count 5 drops to 4, and an unpraised
     * one with count 5 rises to 6.
     */
    @Override
    public void upDateItem(ResultUtils resultUtils, int position, String type) {
        int praiseCount = rewardManAdapter.getData().get(position).getPraiseCount();
        if (rewardManAdapter.getData().get(position).getIsPraise() == 1) {
            rewardManAdapter.getData().get(position).setIsPraise(0);
            if (praiseCount >= 1) {
                rewardManAdapter.getData().get(position).setPraiseCount(praiseCount - 1);
            }
        } else {
            rewardManAdapter.getData().get(position).setIsPraise(1);
            rewardManAdapter.getData().get(position).setPraiseCount(praiseCount + 1);
        }
        // The adapter row is one past the data index because the header occupies row 0; data item
        // 3 is redrawn at row 4.
        rewardManAdapter.notifyItemChanged(position + 1);


    }

    @Override
    public boolean isActivityFinishing() {
        return isFinishing();
    }

    @Override
    public boolean showedDialog() {
        // The flag is stored per question: the reward dialog key prefix followed by the question
        // id. It stays true until showRewardDialog has shown the dialog once.
        return PreferenceUtils.getBoolean(mContext, SubjectStudyPrefKeys.getRewardDialogKey() + getQuestionId(), true);
    }

    @Override
    public void setTextMoneyPrompt(String text) {
        tv_money_prompt.setText(text);
    }

    /**
     * Shows the prize dialog. Its share button opens the share card with the presenter's second
     * share title and the cash-reward label used for tracking.
     */
    @Override
    public void showRewardDialog(List<String> moneyList) {
        RewardDialog rewardDialog = new RewardDialog(mContext, moneyList);
        rewardDialog.setShareListener(new RewardDialog.ShareListener() {
            @Override
            public void onShareClick() {
                sharePop(mPresenter.getShareConfig().getShareTitle2(),"获得现金奖励分享");
            }
        });
        rewardDialog.show();
        // Written under the same key string that showedDialog reads; changing one key without the
        // other would break the once-per-question rule.
        PreferenceUtils.putBoolean(mContext, SubjectStudyPrefKeys.getRewardDialogKey() + getQuestionId(), false);
    }

    /**
     * Fills the header from the question. A total price of 0 hides the prize row and the winner
     * count and sets the answer button to the plain answer text. Any other price sets the text
     * that mentions winning the prize.
     */
    @Override
    public void bindQuestionView(GetQuestionEntity.QuestionBean question, int countAnswers) {
        tv_reward_content.setText(question.getQuestion());
        tv_reward_count.setText("全部回答（" + countAnswers + "）");
        tv_reward_money.setText("" + question.getTotalPrice());
        tvAwardNum.setText(question.getAwardNumber() + "人瓜分");
        if (question.getTotalPrice() == 0) {
            rlRewardMoney.setVisibility(View.GONE);
            tvAwardNum.setVisibility(View.GONE);
            if (tv_answer != null) {
                tv_answer.setText("回答");
            }
        } else {
            if (tv_answer != null) {
                tv_answer.setText("回答赢奖金");
            }
        }
    }

    /**
     * Counts down endCountDown milliseconds and refreshes the deadline text once a second through
     * the presenter's formatter. When it finishes, it reloads from page 0 so the data is fetched
     * again after the deadline. Each call starts a new timer and keeps only the latest one in
     * countDownTimer.
     */
    @Override
    public void startCountDownTimer(long endCountDown) {
        countDownTimer = new CountDownTimer(endCountDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String countDown = mPresenter.formatCountDown(millisUntilFinished);
                tv_reward_endtime.setText(countDown + "后截止");
            }

            @Override
            public void onFinish() {
                pageIndex = 0;
                mPresenter.onAttached();
            }
        }.start();
    }

    @Override
    public void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setKaijiangle(boolean isend) {
        rewardManAdapter.setIsend(isend);
    }

    @Override
    public void setRlBottomVisible(int visible) {
        if (rlBottom != null) {
            rlBottom.setVisibility(visible);
        }
    }

    /**
     * An empty toCount2 hides the deadline text. Otherwise the text is shown, and a running
     * countdown overwrites it every second.
     */
    @Override
    public void setQuestionTitleInfo(String title, String toCount2) {
        tv_reward_title.setText(title);
        if (TextUtils.isEmpty(toCount2)) {
            tv_reward_endtime.setVisibility(View.GONE);
        } else {
            tv_reward_endtime.setVisibility(View.VISIBLE);
            tv_reward_endtime.setText(toCount2);
        }
    }

    /**
     * An empty winners list hides the whole winners block. Otherwise the winners replace the
     * adapter's data and the block is shown.
     */
    @Override
    public void bindRewardList(List<AwardListEntity> awardListEntityList) {
        if (ListUtils.isEmpty(awardListEntityList)) {
            ll_reward.setVisibility(View.GONE);
        } else {
            rewardItemAdapter.setNewData(awardListEntityList);
            ll_reward.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens RewardAnwserActivity with the question's title and id, the share config as a
     * Serializable, the presenter's share content, and the award count converted to a string.
     */
    @Override
    public void answer(GetQuestionEntity.QuestionBean question) {
        Bundle bundle = new Bundle();
        bundle.putString("question_title", question.getTitle());
        bundle.putString("questionId", question.getId());
        bundle.putSerializable("question_share_entity", mPresenter.getShareConfig());
        bundle.putString("reward_question_state", mPresenter.getShareContent());
        bundle.putString("question_reward_count",""+question.getAwardNumber());
        gotoActivity(RewardAnwserActivity.class, bundle);
    }

    /**
     * Scales the tapped view up to 1.2 times and back on both axes at once over 300 ms as praise
     * feedback; it runs before the presenter reports any result.
     */
    private void zanAnimation(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f);//属性动画
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f);//属性动画

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Stops the countdown so its onFinish cannot call the presenter after the activity is gone,
     * and unregisters the receiver registered in initViewsAndEvents. Both fields are set to null
     * so a repeated cleanup skips them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (receiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
            receiver = null;
        }

    }

    RefreshReceiver receiver;

    /**
     * Forwards activity results to UMShareAPI, which the Umeng library needs in order to deliver
     * callbacks for shares started from this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(DaylyRewardActivity.this.getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }
}
