/*
 * Wraps an EvaluationHistoryData that holds entries in two lists, history and currentYear. Each
 * list holds EvaluationHistoryEntity beans with activity, class and count fields. The data object
 * is an inner class tied to an instance of this result, while the entry class is static and can be
 * built on its own.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class EvaluationHistoryListResults  extends ResultUtils {

    private EvaluationHistoryData data;

    public EvaluationHistoryData getData() {
        return data;
    }

    public void setData(EvaluationHistoryData data) {
        this.data = data;
    }

    /**
     * This class is non-static, so creating one needs an enclosing EvaluationHistoryListResults
     * instance.
     */
    public class EvaluationHistoryData implements Serializable {

        /**
         * Both lists are null until their setters run, and nothing here merges them or checks for
         * overlap.
         */
        private List<EvaluationHistoryEntity> history;
        private List<EvaluationHistoryEntity> currentYear;

        public List<EvaluationHistoryEntity> getCurrentYear() {
            return currentYear;
        }

        public void setCurrentYear(List<EvaluationHistoryEntity> currentYear) {
            this.currentYear = currentYear;
        }

        public List<EvaluationHistoryEntity> getHistory() {
            return history;
        }

        public void setHistory(List<EvaluationHistoryEntity> history) {
            this.history = history;
        }

    }
    /**
     * This class is static nested, so it carries no outer reference. Its accessors for classId,
     * doneNum, studentCount and levelInfo sit above the field declarations.
     */
    public static class EvaluationHistoryEntity implements Serializable {

        public long getClassId() {
            return classId;
        }

        public void setClassId(long classId) {
            this.classId = classId;
        }

        public int getDoneNum() {
            return doneNum;
        }

        public void setDoneNum(int doneNum) {
            this.doneNum = doneNum;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }

        public String getLevelInfo() {
            return levelInfo;
        }

        public void setLevelInfo(String levelInfo) {
            this.levelInfo = levelInfo;
        }

        private long activityId;
        private String activityTitle;
        private String activityTitle2;
        private long classId;
        /**
         * doneNum and studentCount both default to 0 when never set, and nothing keeps doneNum at
         * or below studentCount.
         */
        private int doneNum;
        private String levelInfo;
        private int studentCount;

        public long getActivityId() {
            return activityId;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getActivityTitle2() {
            return activityTitle2;
        }

        public void setActivityTitle2(String activityTitle2) {
            this.activityTitle2 = activityTitle2;
        }
    }
}
