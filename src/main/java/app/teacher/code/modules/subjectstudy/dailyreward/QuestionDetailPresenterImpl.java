/*
 * Loads a question and its first page of answers, turns the question into screen state, and serves
 * later paging and praise requests. onAttached concatenates the question fetch and the answer
 * fetch and dispatches each result by type. showQuestionDetail caches the share config, rule URL
 * and title. It then compares the award time with now, and either starts a countdown or shows the
 * closed layout. The getters return these cached fields, so they hold data only after
 * showQuestionDetail has run with a non-null entity.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.text.TextUtils;
import android.view.View;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.AnswerEntityResult;
import app.teacher.code.datasource.entity.GetQuestionEntity;
import app.teacher.code.datasource.entity.GetQuestionEntityResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import com.common.code.utils.DateUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QuestionDetailPresenterImpl extends  QuestionDetailContract.BaseQuestionDetailPresenter<QuestionDetailContract.QuestionDetailView> {
    private   GetQuestionEntity.ShareConfig shareConfig ;
    private  String shareContent;
    private String title ;
    private String ruleUrl;
    private GetQuestionEntity questionEntity;
    /**
     * Set false when the award time has passed and true otherwise; getRewardText picks its text
     * from it.
     */
    private boolean  isAwardOpened;
    @Override
    public void onAttached() {

        // concat subscribes to the answer fetch only after the question fetch completes, so the
        // question is shown before the answers are bound. An error in either stream calls
        // showNetError and ends the sequence.
        io.reactivex.Observable.concat(SubjectStudyRepository.getInstance()
                        .fetchQuestion(mView.getQuestionId()),
                SubjectStudyRepository.getInstance()
                        .fetchAnswers(mView.getQuestionId(),10,mView.geIndex()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ResultUtils>() {
                    @Override
                    public void accept(ResultUtils resultUtils) throws Exception {

                        if (resultUtils instanceof GetQuestionEntityResult) {
                            GetQuestionEntity questionlist = ((GetQuestionEntityResult) resultUtils).getData();
                            showQuestionDetail(questionlist);
                        } else if (resultUtils instanceof AnswerEntityResult) {
                            mView.bindQuestionList(((AnswerEntityResult) resultUtils).getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                });
    }

    /**
     * 加载更多
     */
    @Override
     void loadMoreAnswers() {

        // Reads geIndex at call time, so the page that arrives depends on the index the view
        // holds; the answers go to loadMoreData.
        SubjectStudyRepository.getInstance()
                .fetchAnswers(mView.getQuestionId(),10,mView.geIndex())
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<AnswerEntityResult>(this){
                    @Override
                    public void onSuccess(AnswerEntityResult answerEntityResult) {
                        mView.loadMoreData(answerEntityResult.getData());

                    }

                });
    }

    @Override
     void praiseAnswer(String id, String status ,final int position) {

      // Loading is shown when the subscription starts and hidden on both success and error;
      // position and status are passed back unchanged so upDateItem can refresh that one row.
      SubjectStudyRepository.getInstance().praiseAnswer(id,status).compose(RxSchedulers.flowableIoMain()).doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
              mView.dissDialogLoading();
          }
      }).subscribe(new BaseObserver<ResultUtils>(this){
          @Override
          public void onSuccess(ResultUtils resultUtils) {
              mView.dissDialogLoading();
              mView.upDateItem(resultUtils,position,status);
          }

          @Override
          public void onSubscribe(Disposable d) {
              super.onSubscribe(d);
              mView.showDialogLoading();
          }
      });
    }

    @Override
    String formatCountDown(long time) {
                // Splits milliseconds into whole days, hours, minutes and seconds and drops
                // leftover milliseconds. For 3,725,000 ms this gives 0 days, 1 hour, 2 minutes and
                // 5 seconds, returned as "01:02:05".
                long days = time / 86400000L;
                long hours = (time - 86400000L * days) / 3600000L;
                long min = (time - 86400000L * days - 3600000L * hours) / 60000L;
                long seconds = (time - 86400000L * days - 3600000L * hours - 60000L * min) / 1000L;
                if (days > 0) {
                    return days + "" + padTwoDigits(hours) +
                            ":" + padTwoDigits(min) + ":" + padTwoDigits(seconds);
                }
                return padTwoDigits(hours) + ":" +
                        padTwoDigits(min) + ":" + padTwoDigits(seconds);
            }

    /**
     * Adds a leading zero below 10, so 7 becomes "07" and 12 stays "12".
     */
    private String padTwoDigits(long num) {
        return (num < 10) ? "0" + num : num + "";
    }

    @Override
     void showQuestionDetail(GetQuestionEntity entity) {
        // Title and share content are reset first, so a null entity leaves them empty instead of
        // keeping the previous question's values.
        title="";
        shareContent="";
        if(entity!=null) {
            questionEntity=entity;
            ruleUrl=questionEntity.getRuleUrl();
            shareConfig=entity.getShareConfig();
            // The reward dialog appears only when the activity is not finishing, the award status
            // list is non-empty with a non-null first entry, and showedDialog returns true.
            if (!mView.isActivityFinishing() && !ListUtils.isEmpty(entity.getAwardStatus()) && entity.getAwardStatus().get(0) != null)
            if(mView.showedDialog() && !ListUtils.isEmpty(entity.getAwardStatus()))
                mView.showRewardDialog(entity.getAwardStatus());

            GetQuestionEntity.QuestionBean question = entity.getQuestion();
            if (question != null) {
                title = question.getTitle() ;
                mView.bindQuestionView(question,questionEntity.getAnswerCount());
                // The award time must match this pattern and is read in the default time zone. A
                // ParseException skips the countdown setup, but the award text, the reward list
                // and the tracking below still run.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    //得到当前时间
                    Date currentTime = new Date();
                    //得到开奖时间
                    Date awardTime = df.parse(question.getAwardTime());

                    //距开奖的剩余时间
                    long timDiff = awardTime.getTime() - currentTime.getTime();

                    //取消上一次的计时
                    mView.cancelCountDownTimer();

                    // Only a current time strictly after the award time takes the closed branch.
                    // Otherwise, for example with the award at 12:00:00 and now 11:00:00, the
                    // 3,600,000 ms difference starts the countdown, after any earlier timer was
                    // cancelled.
                    if (currentTime.compareTo(awardTime) > 0) {
                        shareContent="";
                        isAwardOpened=false;
                        mView.setKaijiangle(isAwardOpened);
                        //开奖解锁状态
                        mView.setRlBottomVisible(View.GONE);

                        // A next start time is converted to milliseconds, formatted through
                        // DateUtils and shown as the second title line; without one, that line is
                        // empty.
                        if(!TextUtils.isEmpty(questionEntity.getNextStartTime())){
                            Long nextTime = DateUtils.parseToMillis(questionEntity.getNextStartTime(), "yyyy-MM-dd HH:mm:ss");
                            String timeToLong = DateUtils.formatMillis(nextTime, "");
                            mView.setQuestionTitleInfo(question.getTitle(), timeToLong + "");
                        }else {
                            mView.setQuestionTitleInfo(question.getTitle(), "");
                        }
                    } else {
                        shareContent="";
                        isAwardOpened=true;
                        mView.setKaijiangle(isAwardOpened);
                        //没开奖 显示奖金布局
                        mView.setRlBottomVisible(View.VISIBLE);
                        mView.setQuestionTitleInfo("" + question.getTitle(), " " + question.getTotalPrice());
                        mView.startCountDownTimer(timDiff);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Runs for any non-null entity, even when the question is missing or its award time
            // fails to parse.
            mView.setTextMoneyPrompt(questionEntity.getAwardText());
            mView.bindRewardList(entity.getAwardList());
            ThemeEventTracker.trackQuestionDetailsPage(title,shareContent);
        }
    }

    @Override
     GetQuestionEntity.ShareConfig getShareConfig() {
        return shareConfig;
    }

    @Override
    String getShareContent() {
        return shareContent;
    }

    @Override
     String getTitle() {
        return title;
    }

    @Override
     String getRuleUrl() {
        return ruleUrl;
    }

    @Override
     String getRewardText() {
        // Needs an entity stored by showQuestionDetail. When the flag is false, it appends the
        // award list size to the first fixed text; otherwise it returns the second text.
        return !isAwardOpened?"晨星书苑老师为你精选"+questionEntity.getAwardList().size()+"":"晨星书苑老师每天帮你扫除一个教学问题";
    }

    @Override
     void answerQuestion() {
        // Also depends on a stored entity; when that entity has no question, nothing happens.
        if(questionEntity.getQuestion()!=null)
            mView.answer(questionEntity.getQuestion());
    }
}
