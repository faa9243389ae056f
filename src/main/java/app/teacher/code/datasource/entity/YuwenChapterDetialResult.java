/*
 * Response for a textbook text: data gives the theme book title, the text itself with its
 * recommendation note and assigned flag, and the theme chapters to pick from. Each theme chapter
 * has a settable checked flag that starts false, so the list can record which chapters are picked
 * without changing the server fields.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class YuwenChapterDetialResult extends ResultUtils {
    private YuwenChapterDetialData data;

    public YuwenChapterDetialData getData() { return data; }

    /** A textbook text with the theme texts that go with it. */
    public static class YuwenChapterDetialData {
        private String themeBookTitle;
        private YuwenChapterDetialChapter themeTbookChapter;
        private List<YuwenChapterDetialEntity> themeChapters;

        public String getThemeBookTitle() { return themeBookTitle; }
        public YuwenChapterDetialChapter getThemeTbookChapter() { return themeTbookChapter; }
        public List<YuwenChapterDetialEntity> getThemeChapters() { return themeChapters; }
    }

    /** assigned "1" when already arranged. */
    public static class YuwenChapterDetialChapter {
        private String name;
        private String recomInfo;
        private String assigned;

        public String getName() { return name; }
        public String getRecomInfo() { return recomInfo; }
        public String getAssigned() { return assigned; }
    }

    public static class YuwenChapterDetialEntity {
        private String id;
        private String name;
        private String wordCount;
        /**
         * recommend is kept as a String and given no meaning here.
         */
        private String recommend;
        /**
         * assigned is a String here too, compared as text like the text-level flag above.
         */
        private String assigned;
        /**
         * questionNewCount is the only int count; wordCount stays a String.
         */
        private int questionNewCount;
        private boolean checked;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getWordCount() { return wordCount; }
        public String getRecommend() { return recommend; }
        public String getAssigned() { return assigned; }
        public int getQuestionNewCount() { return questionNewCount; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }
}
