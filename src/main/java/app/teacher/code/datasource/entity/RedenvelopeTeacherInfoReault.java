/*
 * Carries a teacher's red-envelope progress (profile, level and question counts, and the id of an
 * opened envelope) in an inner class bound to its enclosing result. Every value is stored as
 * given, and none is derived from another.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class RedenvelopeTeacherInfoReault extends ResultUtils {
    private RedenvelopeTeacherInfoData data;

    public RedenvelopeTeacherInfoData getData() {
        return data;
    }

    public void setData(RedenvelopeTeacherInfoData data) {
        this.data = data;
    }

    public class RedenvelopeTeacherInfoData implements Serializable {

        /**
         * teacherId (用户id)
         * userName (用户名)
         * userPic (图片)
         * beUserNum (用户值)
         * userRanke (等级)
         * maxLevelNum (最大等级)
         * currentLevel (当前阶段)
         * isHaveQuestion
         * questionNum (题目数)
         * passQuestion (通关题目数)
         * teacherRedenvelopeId (0:没有拆红包，如果不是0则是教师的拆红包id)
         */
        private String teacherId;
        private String userName;
        private String userPic;
        /**
         * A plain text value, not derived from userRanke or the level fields.
         */
        private String beUserNum;
        /**
         * maxLevelNum and currentLevel are strings, so checking whether the top level is reached
         * needs both parsed; compared as text, "9" sorts after "10".
         */
        private String maxLevelNum;
        private String userRanke;
        private String currentLevel;
        /**
         * A text flag with no documented values; this class defines none for it.
         */
        private String isHaveQuestion;
        private String questionNum;
        /**
         * passQuestion is an int while questionNum is a string, so comparing them needs parsing:
         * questionNum "10" with passQuestion 7 leaves 3 unpassed only after Integer.parseInt.
         */
        private int passQuestion;
        /**
         * Compare it as text against "0" for the no-envelope case; a null value, when never set,
         * matches neither "0" nor a real id and needs separate handling.
         */
        private String teacherRedenvelopeId;

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getBeUserNum() {
            return beUserNum;
        }

        public void setBeUserNum(String beUserNum) {
            this.beUserNum = beUserNum;
        }

        public String getMaxLevelNum() {
            return maxLevelNum;
        }

        public void setMaxLevelNum(String maxLevelNum) {
            this.maxLevelNum = maxLevelNum;
        }

        public String getUserRanke() {
            return userRanke;
        }

        public void setUserRanke(String userRanke) {
            this.userRanke = userRanke;
        }

        public String getCurrentLevel() {
            return currentLevel;
        }

        public void setCurrentLevel(String currentLevel) {
            this.currentLevel = currentLevel;
        }

        public String getIsHaveQuestion() {
            return isHaveQuestion;
        }

        public void setIsHaveQuestion(String isHaveQuestion) {
            this.isHaveQuestion = isHaveQuestion;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public int getPassQuestion() {
            return passQuestion;
        }

        public void setPassQuestion(int passQuestion) {
            this.passQuestion = passQuestion;
        }

        public String getTeacherRedenvelopeId() {
            return teacherRedenvelopeId;
        }

        public void setTeacherRedenvelopeId(String teacherRedenvelopeId) {
            this.teacherRedenvelopeId = teacherRedenvelopeId;
        }
    }

}
