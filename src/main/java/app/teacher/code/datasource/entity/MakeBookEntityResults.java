/*
 * Describes a book for the make-book flow. Stub holds the book's details and two chapter lists,
 * reached through getStub and setStub. Chapter holds per-chapter state, mostly as Strings, plus
 * String code constants and a mutable choose flag. The methods only read or write fields.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class MakeBookEntityResults extends ResultUtils {
    /**
     * The field is named data, but its accessors are getStub and setStub. Code that reads or
     * writes it goes through those two methods.
     */
    private Stub data;

    public Stub getStub() {
        return data;
    }

    public void setStub(Stub stub) {
        this.data = stub;
    }

    /**
     * Book-level details. Every field is a String except the two Chapter lists.
     */
    public static class Stub {
        /**
         * maxReward is a String, so any comparison or sum over rewards needs parsing by the
         * caller.
         */
        private String maxReward;
        private String gradeNames;
        /**
         * allChapter and partChapter are separate list references. No code here keeps partChapter
         * a subset of allChapter, and the same Chapter object can sit in both.
         */
        private List<Chapter> allChapter;
        private List<Chapter> partChapter;
        private String author;
        private String bookName;
        private String picUrl;
        private String press;
        /**
         * wordCount and publishTime are text, with no numeric or date parsing here.
         */
        private String wordCount;
        private String publishTime;

        public String getGradeNames() {
            return gradeNames;
        }

        public void setGradeNames(String gradeNames) {
            this.gradeNames = gradeNames;
        }

        public List<Chapter> getAllChapter() {
            return allChapter;
        }

        public void setAllChapter(List<Chapter> allChapter) {
            this.allChapter = allChapter;
        }

        public List<Chapter> getPartChapter() {
            return partChapter;
        }

        public void setPartChapter(List<Chapter> partChapter) {
            this.partChapter = partChapter;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPress() {
            return press;
        }

        public void setPress(String press) {
            this.press = press;
        }

        public String getWordCount() {
            return wordCount;
        }

        public void setWordCount(String wordCount) {
            this.wordCount = wordCount;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getMaxReward() {
            return maxReward;
        }

        public void setMaxReward(String maxReward) {
            this.maxReward = maxReward;
        }
    }

    /**
     * One chapter entry. Its audit and state values are kept as Strings that callers compare with
     * the constants declared in this class.
     */
    public static class Chapter {
        private String id;
        private String chapterId;
        private String name;
        private String expCreateTime;
        /**
         * qCount (String) and questionCount (int) are independent. Setting one never updates the
         * other, so they can disagree.
         */
        private String qCount;
        private int questionCount;
        private String canUp;
        private String auditState;
        /**
         * An int flag that defaults to 0, with no range check in its setter.
         */
        private int isQuestionEnough;
        private String amount;
        private String no;
        private String moneyState;

        public static final String AUDITINGPASS = "1"; // 审核通过
        public static final String AUDITINGFIAL = "2";
        /**
         * MAKE shares the value "1" with AUDITINGPASS, and CONTINUE shares "2" with AUDITINGFIAL.
         * A raw value therefore only has meaning together with the field it is compared against.
         */
        public static final String MAKE = "1";
        public static final String CONTINUE = "2";
        public static final String FAIL = "3";
        /**
         * mine is the only constant with the value "4". It belongs to the same group as MAKE,
         * CONTINUE and FAIL.
         */
        public static final String mine = "4";

        /**
         * Starts false for every new Chapter, and only setChoose changes it.
         */
        private boolean choose;

        public String getExpCreateTime() {
            return expCreateTime;
        }

        public void setExpCreateTime(String expCreateTime) {
            this.expCreateTime = expCreateTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAuditState() {
            return auditState;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public String getCanUp() {
            return canUp;
        }

        public void setCanUp(String canUp) {
            this.canUp = canUp;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsQuestionEnough() {
            return isQuestionEnough;
        }

        public void setIsQuestionEnough(int isQuestionEnough) {
            this.isQuestionEnough = isQuestionEnough;
        }

        public String getMoneyState() {
            return moneyState;
        }

        public void setMoneyState(String moneyState) {
            this.moneyState = moneyState;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        /**
         * The getter keeps the lowercase q of the field name, giving getqCount rather than
         * getQCount.
         */
        public String getqCount() {
            return qCount;
        }

        public void setqCount(String qCount) {
            this.qCount = qCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
