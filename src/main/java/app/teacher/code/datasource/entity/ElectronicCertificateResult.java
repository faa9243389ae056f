/*
 * Wraps one ElectronicCertificateData as data, a bean of certificate details. Its counts and dates
 * are mostly Strings; userNum is the only int.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class ElectronicCertificateResult extends ResultUtils {
    private ElectronicCertificateData data;

    public ElectronicCertificateData getData() {
        return data;
    }

    public void setData(ElectronicCertificateData data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * ElectronicCertificateResult and needs one to be created.
     */
    public class ElectronicCertificateData implements Serializable {

        private String paperCertificateId;
        private String receive;
        private String teacherName;
        /**
         * bookNum, questionNum and passQuestionNum are Strings, so any arithmetic on them needs
         * parsing first, and parsing fails on non-numeric text.
         */
        private String bookNum;
        private String questionNum;
        /**
         * now and deadline are plain Strings with no fixed format here, so comparing them as dates
         * depends on whatever text the setters receive.
         */
        private String now;
        private String deadline;
        /**
         * This is the one int field, so it defaults to 0 when never set, while the String fields
         * default to null.
         */
        private int userNum;
        private String passQuestionNum;

        public String getPaperCertificateId() {
            return paperCertificateId;
        }

        public void setPaperCertificateId(String paperCertificateId) {
            this.paperCertificateId = paperCertificateId;
        }

        public String getReceive() {
            return receive;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getBookNum() {
            return bookNum;
        }

        public void setBookNum(String bookNum) {
            this.bookNum = bookNum;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }

        public String getPassQuestionNum() {
            return passQuestionNum;
        }

        public void setPassQuestionNum(String passQuestionNum) {
            this.passQuestionNum = passQuestionNum;
        }
    }
}
