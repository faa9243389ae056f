/*
 * Response wrapper whose payload, the nested Stub, holds state for three menu entries: book read
 * report, month report and teacher score rank. Each entry has the same three String fields (a
 * description, a state and a status reason), so callers read them as triples. The outer class adds
 * only the data field to the ResultUtils status fields. Every value is a String, so the meaning of
 * any state value is left to the callers.
 */
package app.teacher.code.modules.data.entity;

public class MineMenuStateEntityResults extends ResultUtils {

    /**
     * Null until setData is called, so a caller needs a non-null Stub before reading any of the
     * triples.
     */
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

   /**
    * Stub extends BaseEntity and so also carries what that type declares; the nine fields below
    * fall into three per entry.
    */
   public static class Stub extends BaseEntity {

        private String bookReadReportDescription;
        /**
         * State is a String, not an int or enum, so it must be compared with equals rather than
         * ==.
         */
        private String bookReadReportState;
        private String bookReadReportStatusReason;
        /**
         * Month report fields follow the same description, state and reason pattern as the book
         * read report fields above.
         */
        private String monthReportDescription;
        private String monthReportState;
        private String monthReportStatusReason;
        /**
         * Teacher score rank fields follow the same three-part pattern.
         */
        private String teacherScoreRankDescription;
        private String teacherScoreRankState;
        private String teacherScoreRankStatusReason;

        public String getBookReadReportDescription() {
            return bookReadReportDescription;
        }

        public void setBookReadReportDescription(String bookReadReportDescription) {
            this.bookReadReportDescription = bookReadReportDescription;
        }

        public String getBookReadReportState() {
            return bookReadReportState;
        }

        public void setBookReadReportState(String bookReadReportState) {
            this.bookReadReportState = bookReadReportState;
        }

        public String getBookReadReportStatusReason() {
            return bookReadReportStatusReason;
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
            return monthReportState;
        }

        public void setMonthReportState(String monthReportState) {
            this.monthReportState = monthReportState;
        }

        public String getMonthReportStatusReason() {
            return monthReportStatusReason;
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
            return teacherScoreRankState;
        }

        public void setTeacherScoreRankState(String teacherScoreRankState) {
            this.teacherScoreRankState = teacherScoreRankState;
        }

        public String getTeacherScoreRankStatusReason() {
            return teacherScoreRankStatusReason;
        }

        public void setTeacherScoreRankStatusReason(String teacherScoreRankStatusReason) {
            this.teacherScoreRankStatusReason = teacherScoreRankStatusReason;
        }
    }
}
