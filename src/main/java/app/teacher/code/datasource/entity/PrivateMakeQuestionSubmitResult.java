/*
 * Carries the id of a saved question under data, as text; getData is null if the reply had no
 * data.
 */
package app.teacher.code.datasource.entity;

public class PrivateMakeQuestionSubmitResult extends ResultUtils {
    private SubmitData data;

    public SubmitData getData() { return data; }

    public static class SubmitData {
        private String questionId;

        public String getQuestionId() { return questionId; }
    }
}
