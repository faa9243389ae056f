/*
 * List of the user's submitted questions, each with id, title, award and review status.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.util.List;

//我的出题列表
public class MyQuestionsListEntity {
    private List<MyQuestionsBean> myQuestions;

    public List<MyQuestionsBean> getMyQuestions() {
        return myQuestions;
    }

    public static class MyQuestionsBean {
        private String questionId;
        private String title;
        private String award;
        /**
         * A string here, compared as text, while QuestionDetailEntity keeps status as an int; the
         * setter lets a row's status change in place.
         */
        private String status;//0 审核中 1 通过 2 不通过

        public String getQuestionId() {
            return questionId;
        }

        public String getTitle() {
            return title;
        }

        public String getAward() {
            return award;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
