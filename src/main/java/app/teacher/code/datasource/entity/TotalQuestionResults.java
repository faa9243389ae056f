/*
 * Carries a Stub in data whose list holds QuestionsEntity items, next to the fields inherited from
 * ResultUtils.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

/**
 * 习题BEAN
 */
public class TotalQuestionResults extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Adds a level of nesting, so the questions are reached as getData().getList(); either step
     * may be null.
     */
    public static class Stub{
        private List<QuestionsEntity> list;

        public List<QuestionsEntity> getList() {
            return list;
        }

        public void setList(List<QuestionsEntity> list) {
            this.list = list;
        }
    }




}
