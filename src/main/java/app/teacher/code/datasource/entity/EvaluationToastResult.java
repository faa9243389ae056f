/*
 * Wraps an EvaluationToastData made of three Strings: an activity id, a url and a toast text.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class EvaluationToastResult extends ResultUtils {

    private EvaluationToastData data;

    public EvaluationToastData getData() {
        return data;
    }

    public void setData(EvaluationToastData data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing result
     * and cannot be created without one.
     */
    public class EvaluationToastData implements Serializable{

        /**
         * activityId is a String here, while EvaluationHistoryEntity stores it as a long, so
         * matching the two needs a conversion.
         */
        private String activityId;
        private String url;
        private String toast;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getToast() {
            return toast;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
