/*
 * Extends ResultUtils with data holding a list of book plan entries and a share URL string. Each
 * entry gives a book id, title, author, cover URL, word-count text, chapter and checkpoint counts,
 * plan length and start time, all readable through getters only.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class CreateReadPlanResult extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public static class Stub {
        private List<CreateReadPlanEntity> list;
        private String shareUrl;

        public List<CreateReadPlanEntity> getList() {
            return list;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }

    public static class CreateReadPlanEntity {
        private long bookId;
        private String bookName;
        private String bookAuthor;
        private String bookPicUrl;
        private String bookWordCountStr;
        private int chapterCount;
        private int checkPotCount;
        /**
         * planDuration is a bare int with no unit stated in this code, and startTime is a string,
         * so any end time computed from them depends on how the caller reads both.
         */
        private int planDuration;
        private String startTime;

        public long getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getBookAuthor() {
            return bookAuthor;
        }

        public String getBookPicUrl() {
            return bookPicUrl;
        }

        public String getBookWordCountStr() {
            return bookWordCountStr;
        }

        public int getChapterCount() {
            return chapterCount;
        }

        public int getCheckPotCount() {
            return checkPotCount;
        }

        public int getPlanDuration() {
            return planDuration;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
