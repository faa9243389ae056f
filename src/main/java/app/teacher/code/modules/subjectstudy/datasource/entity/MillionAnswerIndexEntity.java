/*
 * Holds one answer-activity index payload: top-level counts, amounts, flags and times, one
 * RushSecretBean with share details, and a list of NowAnswerBean entries. Every member is a plain
 * field whose getter and setter store and return the value unchanged, with no checks or copies, so
 * a missing object stays null and an unset int reads 0. Both nested classes are static, so either
 * can be created without an instance of the outer class.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.util.List;

/**
 * Does not implement Serializable, unlike MillionAnswerMainEntity, so Java serialization of an
 * instance fails with NotSerializableException.
 */
public class MillionAnswerIndexEntity {

    /**
     * The int fields here (showPage, userSplashFlag, answerStartTime, questionEndTime) default to
     * 0, so a caller cannot tell an absent value from an explicit 0. The splash amounts and count
     * are kept as text exactly as received, with no parsing.
     */
    private int showPage;
    private String splashAnswerMoney;
    /**
     * A single nested object that is null when the payload has none, so check it before reading
     * share fields through it.
     */
    private RushSecretBean rushSecret;
    private int userSplashFlag;
    private String splashAnswerCount;
    private int answerStartTime;
    private int questionEndTime;
    private String splashUserMoney;
    /**
     * Typed as a list of NowAnswerBean, not the nested AnswerListBean below. The list is stored
     * and returned by reference, so changes made through getAnswerList change this object's state.
     */
    private List<NowAnswerBean> answerList;

    public int getShowPage() {
        return showPage;
    }

    public void setShowPage(int showPage) {
        this.showPage = showPage;
    }

    public String getSplashAnswerMoney() {
        return splashAnswerMoney;
    }

    public void setSplashAnswerMoney(String splashAnswerMoney) {
        this.splashAnswerMoney = splashAnswerMoney;
    }

    public RushSecretBean getRushSecret() {
        return rushSecret;
    }

    public void setRushSecret(RushSecretBean rushSecret) {
        this.rushSecret = rushSecret;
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

    public int getQuestionEndTime() {
        return questionEndTime;
    }

    public void setQuestionEndTime(int questionEndTime) {
        this.questionEndTime = questionEndTime;
    }

    public String getSplashUserMoney() {
        return splashUserMoney;
    }

    public void setSplashUserMoney(String splashUserMoney) {
        this.splashUserMoney = splashUserMoney;
    }

    public List<NowAnswerBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<NowAnswerBean> answerList) {
        this.answerList = answerList;
    }

    /**
     * Groups id, passBook, the two share titles, sharePic and intervalTime as strings, with the
     * two timestamps typed Object.
     */
    public static class RushSecretBean {

        private String id;
        private String passBook;
        private String shareTitle;
        private String shareTitle2;
        private String sharePic;
        /**
         * createdTime and updatedTime are typed Object, so they hold whatever value the converter
         * produced, and callers must check the runtime type before casting. AnswerListBean uses
         * the same two names typed as String.
         */
        private Object createdTime;
        private Object updatedTime;
        /**
         * intervalTime is text, not a number. Callers that need arithmetic must parse it and
         * handle a null or non-numeric value themselves.
         */
        private String intervalTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPassBook() {
            return passBook;
        }

        public void setPassBook(String passBook) {
            this.passBook = passBook;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareTitle2() {
            return shareTitle2;
        }

        public void setShareTitle2(String shareTitle2) {
            this.shareTitle2 = shareTitle2;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public Object getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Object createdTime) {
            this.createdTime = createdTime;
        }

        public Object getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(Object updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(String intervalTime) {
            this.intervalTime = intervalTime;
        }
    }

    /**
     * Per-entry record with a long id, a title, start and end times as text, an int status, an
     * award count and totalPrice, share fields with the same names as RushSecretBean's, and
     * several Object-typed fields whose shape is not fixed here.
     */
    public static class AnswerListBean {

        /**
         * id is a long while RushSecretBean.id is a String, so the two cannot be compared without
         * converting one of them.
         */
        private long id;
        private String title;
        /**
         * totalPrice and awardCount are ints, so a fractional amount cannot be stored here, unlike
         * the text-typed splash amounts on the outer class.
         */
        private int totalPrice;
        private String startTime;
        private String endTime;
        private int status;
        private int awardCount;
        private String createdTime;
        private String updatedTime;
        private String passBook;
        private String shareTitle;
        private String shareTitle2;
        private String sharePic;
        /**
         * questionCount through userPredatedFlag, except answerFlag, are typed Object. A null
         * stays null, and any other value must be type-checked before use, because a cast to the
         * wrong type throws ClassCastException.
         */
        private Object questionCount;
        private Object afterAnswer;
        private Object userCardFlag;
        private Object userDoStr;
        /**
         * answerFlag is the only int in this run of fields, so it reads 0 when absent instead of
         * null.
         */
        private int answerFlag;
        private Object questionList;
        private Object succRushCount;
        private Object userAnswerStatus;
        private Object userPredatedFlag;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAwardCount() {
            return awardCount;
        }

        public void setAwardCount(int awardCount) {
            this.awardCount = awardCount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getPassBook() {
            return passBook;
        }

        public void setPassBook(String passBook) {
            this.passBook = passBook;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareTitle2() {
            return shareTitle2;
        }

        public void setShareTitle2(String shareTitle2) {
            this.shareTitle2 = shareTitle2;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public Object getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(Object questionCount) {
            this.questionCount = questionCount;
        }

        public Object getAfterAnswer() {
            return afterAnswer;
        }

        public void setAfterAnswer(Object afterAnswer) {
            this.afterAnswer = afterAnswer;
        }

        public Object getUserCardFlag() {
            return userCardFlag;
        }

        public void setUserCardFlag(Object userCardFlag) {
            this.userCardFlag = userCardFlag;
        }

        public Object getUserDoStr() {
            return userDoStr;
        }

        public void setUserDoStr(Object userDoStr) {
            this.userDoStr = userDoStr;
        }

        public int getAnswerFlag() {
            return answerFlag;
        }

        public void setAnswerFlag(int answerFlag) {
            this.answerFlag = answerFlag;
        }

        public Object getQuestionList() {
            return questionList;
        }

        public void setQuestionList(Object questionList) {
            this.questionList = questionList;
        }

        public Object getSuccRushCount() {
            return succRushCount;
        }

        public void setSuccRushCount(Object succRushCount) {
            this.succRushCount = succRushCount;
        }

        public Object getUserAnswerStatus() {
            return userAnswerStatus;
        }

        public void setUserAnswerStatus(Object userAnswerStatus) {
            this.userAnswerStatus = userAnswerStatus;
        }

        public Object getUserPredatedFlag() {
            return userPredatedFlag;
        }

        public void setUserPredatedFlag(Object userPredatedFlag) {
            this.userPredatedFlag = userPredatedFlag;
        }
    }
}
