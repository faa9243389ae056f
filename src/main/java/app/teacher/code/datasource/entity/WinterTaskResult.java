/*
 * Holds a server response about task progress across students: the inherited ResultUtils part plus
 * one data object with overall counts, an end time kept as text and a list of per-student rows.
 * Callers go through getData() and then getList() to reach the rows. No field is initialised here,
 * so data and list stay null until set.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

//冬训营 进度
public class WinterTaskResult extends ResultUtils {
    private WinterTaskData data;

    public WinterTaskData getData() {
        return data;
    }

    public void setData(WinterTaskData data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so building one directly needs an enclosing
     * WinterTaskResult instance, unlike the static WinterTaskEntity below.
     */
    public class WinterTaskData implements Serializable {
        /**
         * taskProgress and taskCount are plain ints, so an unset value reads as 0 rather than
         * null, and nothing here keeps progress within count.
         */
        private int taskProgress;
        private int taskCount;
        /**
         * The end time is stored as an unparsed string; no format check or date parsing is done in
         * this class.
         */
        private String endTime;
        private List<WinterTaskEntity> list;

        public int getTaskProgress() {
            return taskProgress;
        }

        public void setTaskProgress(int taskProgress) {
            this.taskProgress = taskProgress;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<WinterTaskEntity> getList() {
            return list;
        }

        public void setList(List<WinterTaskEntity> list) {
            this.list = list;
        }
    }

    /**
     * Holds one row per student and is static, so it can be created on its own. finishCount is an
     * int that defaults to 0, while totalScore and lastSubmitTime are strings, so they must be
     * parsed before any arithmetic or date ordering.
     */
    public static class WinterTaskEntity implements Serializable {
        private String studentId;
        private int finishCount;
        private String studentName;
        private String lastSubmitTime;
        private String studentAvatar;
        private String totalScore;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getLastSubmitTime() {
            return lastSubmitTime;
        }

        public void setLastSubmitTime(String lastSubmitTime) {
            this.lastSubmitTime = lastSubmitTime;
        }

        public String getStudentAvatar() {
            return studentAvatar;
        }

        public void setStudentAvatar(String studentAvatar) {
            this.studentAvatar = studentAvatar;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }
    }
}
