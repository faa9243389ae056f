/*
 * Holds the answer-activity main payload in a form that Java serialization can carry. It contains
 * the user's counts, amounts and flags, three NowAnswerBean slots (beforeAnswer, nowAnswer,
 * afterAnswer) and a list of questions, each with its options. Accessors only store and return
 * references, so lists and nested beans are shared with whoever set them.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * removing a field changes that value and stops copies serialized earlier from being read back.
 * Serializing succeeds only if every non-null NowAnswerBean held here is itself serializable.
 */
public class MillionAnswerMainEntity implements Serializable {


    private String splashAnswerMoney;
    private int userSplashFlag;
    private String splashAnswerCount;
    private int answerStartTime;
    private String splashUserMoney;
    private NowAnswerBean beforeAnswer;
    private NowAnswerBean nowAnswer;
    /**
     * userAnswerStatus, userCardFlag and the other int fields read 0 when unset. succRushCount is
     * text here, while the same name is Object-typed in MillionAnswerIndexEntity.AnswerListBean.
     */
    private int userAnswerStatus;
    private int questionEndTime;
    private int afterAnswerPredated;
    private String userInviteCode;
    private int userCardCount;
    private List<QuestionListBean> questionList;
    private String succRushCount;
    private int userCardFlag;
    private NowAnswerBean afterAnswer;

    public int getUserCardFlag() {
        return userCardFlag;
    }

    public void setUserCardFlag(int userCardFlag) {
        this.userCardFlag = userCardFlag;
    }

    public String getSuccRushCount() {
        return succRushCount;
    }

    public void setSuccRushCount(String succRushCount) {
        this.succRushCount = succRushCount;
    }

    public String getSplashAnswerMoney() {
        return splashAnswerMoney;
    }

    public void setSplashAnswerMoney(String splashAnswerMoney) {
        this.splashAnswerMoney = splashAnswerMoney;
    }

    public NowAnswerBean getAfterAnswer() {
        return afterAnswer;
    }

    public void setAfterAnswer(NowAnswerBean afterAnswer) {
        this.afterAnswer = afterAnswer;
    }

    public int getUserSplashFlag() {
        return userSplashFlag;
    }

    public void setUserSplashFlag(int userSplashFlag) {
        this.userSplashFlag = userSplashFlag;
    }

    public String getSplashAnswerCount() {
        return splashAnswerCount;
    }

    public void setSplashAnswerCount(String splashAnswerCount) {
        this.splashAnswerCount = splashAnswerCount;
    }

    public int getAnswerStartTime() {
        return answerStartTime;
    }

    public void setAnswerStartTime(int answerStartTime) {
        this.answerStartTime = answerStartTime;
    }

    public NowAnswerBean getBeforeAnswer() {
        return beforeAnswer;
    }

    public void setBeforeAnswer(NowAnswerBean beforeAnswer) {
        this.beforeAnswer = beforeAnswer;
    }

    public NowAnswerBean getNowAnswer() {
        return nowAnswer;
    }

    public void setNowAnswer(NowAnswerBean nowAnswer) {
        this.nowAnswer = nowAnswer;
    }

    public int getUserAnswerStatus() {
        return userAnswerStatus;
    }

    public void setUserAnswerStatus(int userAnswerStatus) {
        this.userAnswerStatus = userAnswerStatus;
    }

    public int getQuestionEndTime() {
        return questionEndTime;
    }

    public void setQuestionEndTime(int questionEndTime) {
        this.questionEndTime = questionEndTime;
    }

    public int getAfterAnswerPredated() {
        return afterAnswerPredated;
    }

    public void setAfterAnswerPredated(int afterAnswerPredated) {
        this.afterAnswerPredated = afterAnswerPredated;
    }

    public String getUserInviteCode() {
        return userInviteCode;
    }

    public void setUserInviteCode(String userInviteCode) {
        this.userInviteCode = userInviteCode;
    }

    public int getUserCardCount() {
        return userCardCount;
    }

    public void setUserCardCount(int userCardCount) {
        this.userCardCount = userCardCount;
    }

    public String getSplashUserMoney() {
        return splashUserMoney;
    }

    public void setSplashUserMoney(String splashUserMoney) {
        this.splashUserMoney = splashUserMoney;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * One question: its id, title text, titleNo, optionNum and the option list. optionNum is
     * stored separately and never checked against options.size(), so the two values can differ.
     */
    public static class QuestionListBean implements Serializable {

        private String questionId;
        private String title;
        private String titleNo;
        private int optionNum;
        private List<OptionsBean> options;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleNo() {
            return titleNo;
        }

        public void setTitleNo(String titleNo) {
            this.titleNo = titleNo;
        }

        public int getOptionNum() {
            return optionNum;
        }

        public void setOptionNum(int optionNum) {
            this.optionNum = optionNum;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * One option of a question. It also implements Serializable, which serializing the outer
         * class requires whenever a question's options list is non-null and holds elements.
         */
        public static class OptionsBean implements Serializable {

            /**
             * myChoose is an Integer and can be null, unlike isCorrect, which is an int and reads
             * 0 when absent. Unboxing a null myChoose into an int throws NullPointerException.
             */
            private Integer myChoose;
            private int isCorrect;
            private String content;
            private String option;

            public Integer getMyChoose() {
                return myChoose;
            }

            public void setMyChoose(Integer myChoose) {
                this.myChoose = myChoose;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public int getIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(int isCorrect) {
                this.isCorrect = isCorrect;
            }
        }
    }
}
