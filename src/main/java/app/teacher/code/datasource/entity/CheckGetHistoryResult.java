/*
 * Extends ResultUtils with data, which holds four lists of the same entry type: a general list
 * plus in-progress, to-begin and to-check groups. Each entry describes one assigned task with its
 * class, chapters, time window and counts, all readable through getters only.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class CheckGetHistoryResult extends ResultUtils {
    private CheckGetHistoryData data;

    public CheckGetHistoryData getData() {
        return data;
    }

    /**
     * Nothing here initializes the four lists, so each stays null unless it is filled from
     * outside; check for null before iterating.
     */
    public static class CheckGetHistoryData {
        private List<CheckGetHistoryEntity> list;
        private List<CheckGetHistoryEntity> ingList;
        private List<CheckGetHistoryEntity> toBeginList;
        private List<CheckGetHistoryEntity> toCheckList;

        public List<CheckGetHistoryEntity> getList() {
            return list;
        }

        public List<CheckGetHistoryEntity> getIngList() {
            return ingList;
        }

        public List<CheckGetHistoryEntity> getToBeginList() {
            return toBeginList;
        }

        public List<CheckGetHistoryEntity> getToCheckList() {
            return toCheckList;
        }
    }

    /**
     * The fields match CheckListEntity.Entity except that this type has no time field. startTime,
     * endTime and doneNum are strings, while sendNum is an int.
     */
    public static class CheckGetHistoryEntity {
        private String id;
        private String name;
        private String type;
        private String classId;
        private String className;
        private String chapterNames;
        private String startTime;
        private String endTime;
        private String doneNum;
        private int sendNum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getChapterNames() {
            return chapterNames;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDoneNum() {
            return doneNum;
        }

        public int getSendNum() {
            return sendNum;
        }
    }
}
