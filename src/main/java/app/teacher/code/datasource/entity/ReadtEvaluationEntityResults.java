/*
 * Carries a date label and per-class evaluation progress: data is a Stub whose classVoList holds
 * one classInfo per class. Both nested types are static, so they can be created without an
 * enclosing result. Counts are raw ints, and any rate such as done over total is left to callers.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ReadtEvaluationEntityResults extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    public static class Stub {
        /**
         * Free text; no date parsing is done here.
         */
        private String dateInfo;
        private List<classInfo> classVoList;

        public String getDateInfo() {
            return dateInfo;
        }

        public void setDateInfo(String dateInfo) {
            this.dateInfo = dateInfo;
        }

        public List<classInfo> getClassVoList() {
            return classVoList;
        }

        public void setClassVoList(List<classInfo> classVoList) {
            this.classVoList = classVoList;
        }
    }

    /**
     * For example, doneNum 18 and studentCount 30 mean 18 of 30 done; no method here divides them,
     * and any caller that does must guard against a studentCount of 0.
     */
    public static class classInfo {

        /**
         * Ids are longs, so an unset id reads 0 rather than null.
         */
        private long activityId;
        private long classId;
        private String className;
        private int gradeId;
        private int doneNum;
        private int studentCount;
        private String levelInfo;
        /**
         * Primitive, so false when never set.
         */
        private boolean openEval;

        public long getActivityId() {
            return activityId;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public long getClassId() {
            return classId;
        }

        public void setClassId(long classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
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

        public boolean isOpenEval() {
            return openEval;
        }

        public void setOpenEval(boolean openEval) {
            this.openEval = openEval;
        }
    }

}
