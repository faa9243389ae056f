/*
 * Response wrapper whose payload holds two reward amounts, both kept as strings.
 */
package app.teacher.code.datasource.entity;

public class PriceConfigEntityResults extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Neither value is parsed or formatted here. Each getter returns the exact string set, or
     * null, so any arithmetic on them needs parsing first.
     */
    public static class Stub {
        private String questionReward;
        private String newUserReward;

        public String getQuestionReward() {
            return questionReward;
        }

        public void setQuestionReward(String questionReward) {
            this.questionReward = questionReward;
        }

        public String getNewUserReward() {
            return newUserReward;
        }

        public void setNewUserReward(String newUserReward) {
            this.newUserReward = newUserReward;
        }
    }
}
