/*
 * Shows the result page after a question is submitted. It reads share settings and a reward count
 * from the launching intent and attaches a share menu to the two WeChat text views. It reports
 * each successful share to ThemeEventTracker. onActivityResult passes results on to UMShareAPI so
 * the share SDK can complete a share started from this screen.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.GetQuestionEntity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.yuwen.teacher.R;

public class QuestionCollectResultActivity extends BaseTeacherActivity<DailyRewardContract.DailyRewardBasePresenter> implements DailyRewardContract.DailyRewardView{
  @BindView(R.id.tv_main_title)TextView tvMainTitle;
  @BindView(R.id.iv_title_bar_left)ImageView ivTitleBarleft;
  @BindView(R.id.tv_qq_circle)TextView tvQQCircle;
  @BindView(R.id.tv_qq)TextView tvQQ;
  @BindView(R.id.tv_we_circle)TextView tvWECircle;
  @BindView(R.id.tv_wechat)TextView tvWechat;
  @BindView(R.id.tv_info)TextView tvInfo;
  /**
   * Filled from the ShareConfig extra. They stay null when that extra is missing, and the share
   * menu is then set up with null values.
   */
  String shareUrl;
  String summary;
  String coverUrl;
  String shareTitle;
  private String rewardNumber;
  @Override
  protected DailyRewardContract.DailyRewardBasePresenter createPresenter() {
    return new DailyRewardEmptyPresenter();
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_questioncollect_result;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void initViewsAndEvents() {
    // Yields null when the extra is absent. The cast throws if the extra holds some other type.
    GetQuestionEntity.ShareConfig resData = (GetQuestionEntity.ShareConfig) getIntent().getSerializableExtra("question_share_entity");
    rewardNumber = getIntent().getStringExtra("question_reward_count");
    if(resData!=null) {
      shareUrl = resData.getShareUrl();
      summary = "书香学堂老师每天帮你扫除一个教学问题";
      coverUrl =resData.getSharePic();
      shareTitle = resData.getShareTitle();

    }
    tvMainTitle.setText("书香学堂");
    // The success callback reads shareTitle at the moment of sharing, so it reports the title
    // assigned above.
    new ShareUtils().showShareMenuWithImage(tvWECircle, tvWechat, null, null, null, mContext, null, shareUrl, summary, coverUrl, shareTitle, "", "", new ShareUtils.ShareResultListener() {
      @Override
      public void onSuccess(SHARE_MEDIA share_media) {

        String shareWay = "";
        // Any platform other than WeChat and WeChat Moments leaves shareWay as an empty string in
        // the tracked event.
        if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
          shareWay = "微信";
        } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
          shareWay = "朋友圈";
        }

        // The question state is read from the intent each time a share succeeds, not once at
        // start-up.
        String state = getIntent().getStringExtra("reward_question_state");
        ThemeEventTracker.trackSharingProblems(shareTitle, state, shareWay, "回答问题分享");

      }

      @Override
      public void onFailure(SHARE_MEDIA share_media) {
      }
    });


    // String concatenation turns a missing reward count extra into the text "null".
    tvInfo.setText("获得赞同前"+rewardNumber+"名就能平分奖金，邀请好友来投票吧");
  }
  @OnClick({R.id.iv_title_bar_left})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_title_bar_left:
        popBackStack();
        break;
      default:
        break;
    }
  }
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The share SDK gets the result of the platform screen it opened only through this call.
    UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
  }

}
