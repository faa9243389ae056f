/*
 * Wraps a HomeNewStateData payload on top of ResultUtils; the payload holds three string values,
 * each read and written directly by a get/set pair.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class HomeNewStateResult extends ResultUtils {

    private HomeNewStateData data;

    public HomeNewStateData getData() {
        return data;
    }

    public void setData(HomeNewStateData data) {
        this.data = data;
    }


    /**
     * A non-static inner class, so each instance keeps a hidden reference to an enclosing
     * HomeNewStateResult, and plain Java code can only build one as outer.new HomeNewStateData().
     */
    public class HomeNewStateData implements Serializable {
        private String longTime;
        private String show;
        private String termReviewShow;//复习任务权限

        public String getTermReviewShow() {
            return termReviewShow;
        }

        public void setTermReviewShow(String termReviewShow) {
            this.termReviewShow = termReviewShow;
        }

        public String getLongTime() {
            return longTime;
        }

        public void setLongTime(String longTime) {
            this.longTime = longTime;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }
    }
}
