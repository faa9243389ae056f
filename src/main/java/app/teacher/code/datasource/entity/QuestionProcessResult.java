/*
 * Response wrapper whose payload holds three boolean flags for a question flow, each false until
 * set.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * 问答流程答案集合
 */
public class QuestionProcessResult extends ResultUtils {
    private QuestionProcessData data;

    public QuestionProcessData getData() {
        return data;
    }

    public void setData(QuestionProcessData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing QuestionProcessResult; the
     * three flags are its only state.
     */
    public class QuestionProcessData implements Serializable {

        private boolean isTestQuestion;//	是否首次提问	Y
        private boolean isReward;//	是否普通悬赏问题	Y
        private boolean isCertificate;//	是否是VIP导读师	Y

        /**
         * The accessors follow the boolean bean form isX/setX, so the bean property names are
         * certificate, testQuestion and reward, without the "is" prefix the fields carry.
         */
        public boolean isCertificate() {
            return isCertificate;
        }

        public void setCertificate(boolean certificate) {
            isCertificate = certificate;
        }

        public boolean isTestQuestion() {
            return isTestQuestion;
        }

        public void setTestQuestion(boolean testQuestion) {
            isTestQuestion = testQuestion;
        }

        public boolean isReward() {
            return isReward;
        }

        public void setReward(boolean reward) {
            isReward = reward;
        }
    }
}
