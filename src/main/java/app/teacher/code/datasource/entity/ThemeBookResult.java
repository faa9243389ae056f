/*
 * Extends ResultUtils with a ThemeBookData payload that wraps one ThemeBookEntity. Both are
 * non-static inner classes of this result. The entity keeps an id, a name, a title, a picture URL,
 * a progress name and a float progress, and its accessors neither validate nor convert these
 * values.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class ThemeBookResult extends ResultUtils {

    private ThemeBookData data;

    public ThemeBookData getData() {
        return data;
    }

    public void setData(ThemeBookData data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, each instance needs an enclosing ThemeBookResult, so outside
     * code must create it through an existing outer instance.
     */
    public class ThemeBookData implements Serializable {
        private ThemeBookEntity themeBook;

        public ThemeBookEntity getThemeBook() {
            return themeBook;
        }

        public void setThemeBook(ThemeBookEntity themeBook) {
            this.themeBook = themeBook;
        }
    }

    /**
     * Also a non-static inner class, so it carries a hidden reference to the ThemeBookResult that
     * created it.
     */
    public class ThemeBookEntity implements Serializable {
        private String progressName;
        private String themeBookId;
        private String themeBookName;
        private String picUrl;
        /**
         * A primitive float that defaults to 0 when unset. No range is enforced, so any value the
         * setter receives is kept as it is.
         */
        private float progress;

        private String title;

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
    }
}
