/*
 * Response wrapper whose Stub payload bundles a list of PreviewExerciseEntity items with an int
 * count, both delivered beside the ResultUtils status fields.
 */
package app.teacher.code.modules.data.entity;

import java.util.List;

public class PreviewExerciseEntityResults extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    public static class Stub {
        /**
         * Null until setQuestionList runs; the count below is a primitive and defaults to 0
         * instead.
         */
        private List<PreviewExerciseEntity> questionList;
        /*已替换的试题数量*/
        private int replaceCount;

        public int getReplaceCount() {
            return replaceCount;
        }

        public void setReplaceCount(int replaceCount) {
            this.replaceCount = replaceCount;
        }

        public List<PreviewExerciseEntity> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<PreviewExerciseEntity> questionList) {
            this.questionList = questionList;
        }
    }
}
