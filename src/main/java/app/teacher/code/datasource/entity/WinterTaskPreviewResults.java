/*
 * Carries a Stub in data holding two lists from one response, phrase details and exercise
 * questions, next to the fields inherited from ResultUtils.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class WinterTaskPreviewResults extends ResultUtils{
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }


    /**
     * Implements Serializable, but serializing it only succeeds if every element in both lists is
     * serializable too. The two lists are package-private and start null, so callers must check
     * each one before use.
     */
    public static class Stub implements Serializable {
         List<WinterReadPhraseEntity> detailList;
         List<WinterPreviewExerciseEntity> questionList;

        public List<WinterReadPhraseEntity> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<WinterReadPhraseEntity> detailList) {
            this.detailList = detailList;
        }

        public List<WinterPreviewExerciseEntity> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<WinterPreviewExerciseEntity> questionList) {
            this.questionList = questionList;
        }
    }
}
