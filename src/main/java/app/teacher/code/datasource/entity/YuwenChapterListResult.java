/*
 * Carries a response describing theme books and their chapters: data holds a list of theme books,
 * a list of chapters and a previous chapter id as a string. Each chapter row can carry its own
 * theme book object as well as a separate themeBookId string, and nothing here keeps the two in
 * agreement. data is public and also exposed through its getter and setter, so callers may read or
 * replace the same field either way.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class YuwenChapterListResult extends ResultUtils {
    public YuwenChapterListData data;

    public YuwenChapterListData getData() {
        return data;
    }

    public void setData(YuwenChapterListData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so a direct instance needs an enclosing YuwenChapterListResult.
     */
    public class YuwenChapterListData implements Serializable {
        private List<YuwenThemeBookEntity> themeBooks;
        /**
         * Kept as a plain string id; nothing here checks that it matches any id in
         * themeTbookChapters.
         */
        private String prevTbookChapterId;
        private List<YuwenChapterListEntity> themeTbookChapters;

        public List<YuwenThemeBookEntity> getThemeBooks() {
            return themeBooks;
        }

        public void setThemeBooks(List<YuwenThemeBookEntity> themeBooks) {
            this.themeBooks = themeBooks;
        }

        public String getPrevTbookChapterId() {
            return prevTbookChapterId;
        }

        public void setPrevTbookChapterId(String prevTbookChapterId) {
            this.prevTbookChapterId = prevTbookChapterId;
        }

        public List<YuwenChapterListEntity> getThemeTbookChapters() {
            return themeTbookChapters;
        }

        public void setThemeTbookChapters(List<YuwenChapterListEntity> themeTbookChapters) {
            this.themeTbookChapters = themeTbookChapters;
        }
    }

    /**
     * Also non-static, so even though YuwenChapterListEntity below is static, creating a book
     * object by hand for its themeBook field still needs a YuwenChapterListResult instance.
     */
    public class YuwenThemeBookEntity implements Serializable {
        private String themeBookId;
        private String themeBookName;
        private String picUrl;
        /**
         * progress is a float and progressName is a separate text form of it; no range and no link
         * between the two is enforced here.
         */
        private float progress;
        private String progressName;
        private String title;

        public String getThemeBookId() {
            return themeBookId;
        }

        public void setThemeBookId(String themeBookId) {
            this.themeBookId = themeBookId;
        }

        public String getThemeBookName() {
            return themeBookName;
        }

        public void setThemeBookName(String themeBookName) {
            this.themeBookName = themeBookName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public float getProgress() {
            return progress;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        public String getProgressName() {
            return progressName;
        }

        public void setProgressName(String progressName) {
            this.progressName = progressName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Static, so rows can be created without an outer instance. seq is a string, so if rows are
     * ordered by seq with String comparison, "10" sorts before "9".
     */
    public static class YuwenChapterListEntity implements Serializable {
        private YuwenThemeBookEntity themeBook;
        private String themeBookId;
        private String labelName;
        private String id;
        private String name;
        private String seq;

        public YuwenThemeBookEntity getThemeBook() {
            return themeBook;
        }

        public void setThemeBook(YuwenThemeBookEntity themeBook) {
            this.themeBook = themeBook;
        }

        public String getThemeBookId() {
            return themeBookId;
        }

        public void setThemeBookId(String themeBookId) {
            this.themeBookId = themeBookId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

    }
}
