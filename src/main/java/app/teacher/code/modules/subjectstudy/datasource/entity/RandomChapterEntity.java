/*
 * A randomly drawn chapter: its text, grade and theme, flags telling whether more chapters exist
 * or the chapter may be changed, and example questions, each with a dimension and options; every
 * field is read-only.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.util.List;

//随机抽取的章节及其例题
public class RandomChapterEntity {
    private String chapterId;
    private String title;
    private String grade;
    private String theme;
    private String content;//文章内容
    /**
     * Both flags are strings, compared as text rather than numbers.
     */
    private String hasMoreChapter;//0 没有更多章节
    private String chapterCanChange;//0 不能换章节
    /**
     * Message kept alongside the change flag.
     */
    private String chapterChangeMsg;
    private List<ExamplesBean> examples;

    public String getChapterId() {
        return chapterId;
    }

    public String getTitle() {
        return title;
    }

    public String getGrade() {
        return grade;
    }

    public String getTheme() {
        return theme;
    }

    public String getContent() {
        return content;
    }

    public String getHasMoreChapter() {
        return hasMoreChapter;
    }

    public String getChapterCanChange() {
        return chapterCanChange;
    }

    public String getChapterChangeMsg() {
        return chapterChangeMsg;
    }

    public List<ExamplesBean> getExamples() {
        return examples;
    }

    /**
     * An example question tagged with a dimension id and name, holding its own option count and
     * option list.
     */
    public static class ExamplesBean {
        private String dimensionId;
        private String dimensionName;
        private String title;
        /**
         * An int count stored apart from the options list; nothing here keeps the two in step.
         */
        private int optionNum;
        private List<OptionsBean> options;

        public String getDimensionId() {
            return dimensionId;
        }

        public String getDimensionName() {
            return dimensionName;
        }

        public String getTitle() {
            return title;
        }

        public int getOptionNum() {
            return optionNum;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean {
            private String option;
            private String content;
            /**
             * A string here, while QuestionDetailEntity's options keep this flag as an int, so the
             * two are compared differently.
             */
            private String isCorrect;//1 正确选项

            public String getOption() {
                return option;
            }

            public String getContent() {
                return content;
            }

            public String getIsCorrect() {
                return isCorrect;
            }
        }
    }
}
