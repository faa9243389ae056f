/*
 * Response wrapper for a book's question list. It can be converted into TotalQuestionResults by
 * mapping each PriviteQuestionEntity through toQuestionsEntity.
 */
package app.teacher.code.datasource.entity;

import com.common.code.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看本书的历史问题列表
 */
public class PrivateQuestionResult extends ResultUtils {
    private PrivateQuestionData data;

    public PrivateQuestionData getData() {
        return data;
    }

    public void setData(PrivateQuestionData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing PrivateQuestionResult.
     */
    public class PrivateQuestionData implements Serializable {
        private List<PriviteQuestionEntity> questions;

        public List<PriviteQuestionEntity> getQuestions() {
            return questions;
        }

        public void setQuestions(List<PriviteQuestionEntity> questions) {
            this.questions = questions;
        }
    }

    /**
     * Always returns a result with a non-null Stub. The list is set only when data is non-null and
     * its questions are non-empty, so a null or empty source leaves the stub's list at its
     * default; otherwise, order is kept.
     */
    public TotalQuestionResults toTotalQuestionResults() {
        TotalQuestionResults results = new TotalQuestionResults();
        TotalQuestionResults.Stub stub = new TotalQuestionResults.Stub();
        if (data != null) {
            List<PriviteQuestionEntity> entities = data.getQuestions();
            if (!ListUtils.isEmpty(entities)) {
                int size = entities.size();
                List<QuestionsEntity> questionsEntity = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    questionsEntity.add(entities.get(i).toQuestionsEntity());
                }
                stub.setList(questionsEntity);
            }
        }
        results.setData(stub);
        return results;
    }
}
