/*
 * Response wrapper for a batch of PreviewExerciseEntity questions together with a replacement
 * count.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

/**
 * 更多题目
 */
public class PreviewExerciseEntityResults extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * replaceCount reads 0 when never set, and the question list is null until set. Each entry
     * parses its own option lists lazily when its getters are called.
     */
    public static class Stub {
        private List<PreviewExerciseEntity> questionList;
        private int replaceCount; // 	替换次数

        public List<PreviewExerciseEntity> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<PreviewExerciseEntity> questionList) {
            this.questionList = questionList;
        }

        public int getReplaceCount() {
            return replaceCount;
        }

        public void setReplaceCount(int replaceCount) {
            this.replaceCount = replaceCount;
        }
    }
}
