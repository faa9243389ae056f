/*
 * Defines the question detail screen. The view reports the question id and page index, and accepts
 * the question, the answers, the rewards, the countdown and praise updates. The presenter base
 * declares the loading, formatting, praise and share accessors that QuestionDetailPresenterImpl
 * implements.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.AnswerEntity;
import app.teacher.code.datasource.entity.AwardListEntity;
import app.teacher.code.datasource.entity.GetQuestionEntity;
import app.teacher.code.datasource.entity.ResultUtils;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface QuestionDetailContract {

    interface QuestionDetailView extends BaseView {

        String getQuestionId();

        /**
         * Page index that the presenter sends, with a page size of 10, whenever it fetches
         * answers.
         */
        int geIndex();

        void bindQuestionList(List<AnswerEntity> answerEntity);

        void bindRewardList(List<AwardListEntity> answawer);

        void bindQuestionView(GetQuestionEntity.QuestionBean question, int answerCount);

        void loadMoreData(List<AnswerEntity> answerItems);

        void setQuestionTitleInfo(String title, String s);

        /**
         * Receives the remaining milliseconds until the award time, as computed by the presenter.
         */
        void startCountDownTimer(long remainTime);

        void setKaijiangle(boolean opened);

        void setRlBottomVisible(int visible);

        void setTextMoneyPrompt(String textMoneyPrompt);

        void cancelCountDownTimer();

        void answer(GetQuestionEntity.QuestionBean question);




        /**
         * Receives the praise call's result together with the row position and the status that
         * were sent, so a single row can be updated.
         */
        void upDateItem(ResultUtils resultUtils, int position,String status);




        void showRewardDialog(List<String> awards);

        /**
         * Must return true for showQuestionDetail to show the reward dialog.
         */
        boolean showedDialog();

        boolean isActivityFinishing();
    }

    abstract class BaseQuestionDetailPresenter<T> extends BasePresenter<T> {
        /**
         * 加载更多
         */
        abstract void loadMoreAnswers();

        //获取题目
        abstract void showQuestionDetail(GetQuestionEntity entity);

        //格式化倒计时
        abstract String formatCountDown(long time);
        //赞数
        abstract void praiseAnswer(String canswerId, String status, int position);

        abstract GetQuestionEntity.ShareConfig getShareConfig();

        abstract String getShareContent ();

        abstract String getTitle();

        abstract String getRuleUrl();

        abstract String getRewardText();

        abstract void answerQuestion();


    }
}
