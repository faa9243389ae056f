/*
 * Stores a response whose payload reports a state, a reason and a description string for each
 * feature group: the month report, book read report, teacher score rank, wallet, question reward,
 * recruiting and friend invitation. Recruiting also carries a URL, and help and feedback is
 * present only as a URL. Nothing is computed or validated. Every value goes in through a setter
 * and comes back unchanged from the matching getter, so the only order the class needs is setting
 * before reading.
 */
package app.teacher.code.datasource.entity;

/**
 * The payload lives in data, beside whatever ResultUtils holds. Until setData runs, getData
 * returns null, so a reader has to check it before touching the Stub.
 */
public class MineMenuStateEntityResults extends ResultUtils {

    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Static nested payload type extending BaseEntity, so it can be created without an enclosing
     * MineMenuStateEntityResults. Every field starts as null, or 0 for the one int, and keeps
     * whatever its setter was last given.
     */
    public static class Stub extends BaseEntity {

        /**
         * This group uses the suffix statusReason, as do the book read report and teacher score
         * rank groups. The wallet, question reward, recruit and invite groups use plain reason
         * instead, and each getter and setter copies its field name exactly.
         */
        private String monthReportStatusReason;
        private String monthReportDescription;
        /**
         * States are held as text, not numbers, so any comparison on them is a string comparison
         * and a missing state is null rather than 0.
         */
        private String monthReportState;
        private String myWalletDescription;
        /**
         * Help and feedback has no state, reason or description here, only this URL.
         */
        private String helpAndFeedbackUrl;
        private String inviteFriendsDescription;
        private String inviteFriendsReason;
        /**
         * The only numeric state. As an int it can never be null and reads 0 until set, so a 0
         * here looks the same as a state that was never supplied.
         */
        private int inviteFriendsState;
        private String bookReadReportStatusReason;
        private String bookReadReportDescription;
        private String bookReadReportState;
        private String teacherScoreRankStatusReason;
        private String teacherScoreRankDescription;
        private String teacherScoreRankState;
        /**
         * The recruit group is split: its state is here, while its URL, reason and description are
         * declared at the end of the field list.
         */
        private String recruitState;
        /**
         * The wallet group is split as well: its description is declared above, and its state and
         * reason here.
         */
        private String myWalletState;
        private String myWalletReason;
        private String questionRewardState;
        private String questionRewardReason;
        private String questionRewardDescription;
        private String recruitUrl;
        private String recruitReason;
        private String recruitDescription;

        /**
         * Accessors come in getter/setter pairs whose order does not follow the field order. Each
         * pair reads or writes exactly one field with no side effects.
         */
        public String getMyWalletState() {
            return this.myWalletState;
        }

        public void setMyWalletState(String myWalletState) {
            this.myWalletState = myWalletState;
        }

        public String getMyWalletReason() {
            return this.myWalletReason;
        }

        public void setMyWalletReason(String myWalletReason) {
            this.myWalletReason = myWalletReason;
        }

        public String getMyWalletDescription() {
            return this.myWalletDescription;
        }

        public void setMyWalletDescription(String myWalletDescription) {
            this.myWalletDescription = myWalletDescription;
        }

        public String getHelpAndFeedbackUrl() {
            return this.helpAndFeedbackUrl;
        }

        public void setHelpAndFeedbackUrl(String helpAndFeedbackUrl) {
            this.helpAndFeedbackUrl = helpAndFeedbackUrl;
        }

        public String getQuestionRewardState() {
            return this.questionRewardState;
        }

        public void setQuestionRewardState(String questionRewardState) {
            this.questionRewardState = questionRewardState;
        }

        public String getQuestionRewardReason() {
            return this.questionRewardReason;
        }

        public void setQuestionRewardReason(String questionRewardReason) {
            this.questionRewardReason = questionRewardReason;
        }

        public String getQuestionRewardDescription() {
            return this.questionRewardDescription;
        }

        public void setQuestionRewardDescription(String questionRewardDescription) {
            this.questionRewardDescription = questionRewardDescription;
        }

        public String getRecruitDescription() {
            return recruitDescription;
        }

        public void setRecruitDescription(String recruitDescription) {
            this.recruitDescription = recruitDescription;
        }

        public String getRecruitReason() {
            return this.recruitReason;
        }

        public void setRecruitReason(String recruitReason) {
            this.recruitReason = recruitReason;
        }

        public String getRecruitUrl() {
            return this.recruitUrl;
        }

        public void setRecruitUrl(String recruitUrl) {
            this.recruitUrl = recruitUrl;
        }

        public String getRecruitState() {
            return this.recruitState;
        }

        public void setRecruitState(String recruitState) {
            this.recruitState = recruitState;
        }

        public String getInviteFriendsDescription() {
            return this.inviteFriendsDescription;
        }

        public void setInviteFriendsDescription(String inviteFriendsDescription) {
            this.inviteFriendsDescription = inviteFriendsDescription;
        }

        public String getInviteFriendsReason() {
            return this.inviteFriendsReason;
        }

        public void setInviteFriendsReason(String inviteFriendsReason) {
            this.inviteFriendsReason = inviteFriendsReason;
        }

        public int getInviteFriendsState() {
            return this.inviteFriendsState;
        }

        public void setInviteFriendsState(int inviteFriendsState) {
            this.inviteFriendsState = inviteFriendsState;
        }

        public String getBookReadReportDescription() {
            return this.bookReadReportDescription;
        }

        public void setBookReadReportDescription(String bookReadReportDescription) {
            this.bookReadReportDescription = bookReadReportDescription;
        }

        public String getBookReadReportState() {
            return this.bookReadReportState;
        }

        public void setBookReadReportState(String bookReadReportState) {
            this.bookReadReportState = bookReadReportState;
        }

        public String getBookReadReportStatusReason() {
            return this.bookReadReportStatusReason;
        }

        public void setBookReadReportStatusReason(String bookReadReportStatusReason) {
            this.bookReadReportStatusReason = bookReadReportStatusReason;
        }

        public String getMonthReportDescription() {
            return monthReportDescription;
        }

        public void setMonthReportDescription(String monthReportDescription) {
            this.monthReportDescription = monthReportDescription;
        }

        public String getMonthReportState() {
            return this.monthReportState;
        }

        public void setMonthReportState(String monthReportState) {
            this.monthReportState = monthReportState;
        }

        public String getMonthReportStatusReason() {
            return this.monthReportStatusReason;
        }

        public void setMonthReportStatusReason(String monthReportStatusReason) {
            this.monthReportStatusReason = monthReportStatusReason;
        }

        public String getTeacherScoreRankDescription() {
            return teacherScoreRankDescription;
        }

        public void setTeacherScoreRankDescription(String teacherScoreRankDescription) {
            this.teacherScoreRankDescription = teacherScoreRankDescription;
        }

        public String getTeacherScoreRankState() {
            return this.teacherScoreRankState;
        }

        public void setTeacherScoreRankState(String teacherScoreRankState) {
            this.teacherScoreRankState = teacherScoreRankState;
        }

        public String getTeacherScoreRankStatusReason() {
            return this.teacherScoreRankStatusReason;
        }

        public void setTeacherScoreRankStatusReason(String teacherScoreRankStatusReason) {
            this.teacherScoreRankStatusReason = teacherScoreRankStatusReason;
        }
    }
}
