/*
 * Question detail wrapper: the outer class is not Serializable, but each question and its options
 * are, so a single question can be serialized with its options.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.io.Serializable;
import java.util.List;

//出题详情
public class QuestionDetailEntity {
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public static class QuestionsBean implements Serializable {
        private String titleNo;
        private String title;
        /**
         * An int here, while MyQuestionsListEntity keeps the same status as a string.
         */
        private int status;//0 审核中 1 通过 2 不通过
        /**
         * Award is a string rather than a number.
         */
        private String award;
        private String opinion;//不通过原因
        /**
         * Each option pairs a letter label with its text and a correct flag.
         */
        private List<OptionsBean> options;

        public String getTitleNo() {
            return titleNo;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public String getAward() {
            return award;
        }

        public String getOpinion() {
            return opinion;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean implements Serializable {
            private String option;
            private String content;
            /**
             * An int here, while RandomChapterEntity's options keep this flag as a string.
             */
            private int isCorrect;//1 正确选项

            public String getOption() {
                return option;
            }

            public String getContent() {
                return content;
            }

            public int getIsCorrect() {
                return isCorrect;
            }
        }
    }
}
