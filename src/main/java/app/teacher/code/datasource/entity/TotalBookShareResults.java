/*
 * Wraps the server's reply to an arranged book task; data holds the book, classes, chapters, times
 * and a share link.
 */
package app.teacher.code.datasource.entity;

/**
 * The arranged whole-book or recommended-book task, as confirmed by the server.
 */
public class TotalBookShareResults extends ResultUtils {
    private TotalBookShareEntity data;

    public TotalBookShareEntity getData() { return data; }

    /**
     * Every field, including questionCount and the times, is a String, so callers parse numbers or
     * dates themselves.
     */
    public static class TotalBookShareEntity {
        private String bookName;
        private String author;
        private String summary;
        /**
         * classNames and chapterNames each hold possibly several names in one String, and nothing
         * here splits them.
         */
        private String classNames;
        private String chapterNames;
        private String startTime;
        private String endTime;
        private String questionCount;
        private String shareUrl;

        public String getBookName() { return bookName; }
        public String getAuthor() { return author; }
        public String getSummary() { return summary; }
        public String getClassNames() { return classNames; }
        public String getChapterNames() { return chapterNames; }
        public String getStartTime() { return startTime; }
        public String getEndTime() { return endTime; }
        public String getQuestionCount() { return questionCount; }
        public String getShareUrl() { return shareUrl; }
    }
}
