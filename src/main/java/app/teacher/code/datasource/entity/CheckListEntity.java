/*
 * Holds a list of task entries, each with its class, chapter names, start and end strings,
 * completion and send counts, plus a time field that code can fill. Every field except time is
 * read-only from code.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class CheckListEntity {
    private List<Entity> list;

    public List<Entity> getList() {
        return list;
    }

    public static class Entity {
        private String id;
        private String name;
        private String type;
        private String classId;
        private String className;
        private String chapterNames;
        private String startTime;
        private String endTime;
        /**
         * time is the only field with a setter, so it can be written after the entry is built,
         * while the other fields cannot.
         */
        private String time;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDoneNum() {
            return doneNum;
        }

        public int getSendNum() {
            return sendNum;
        }
    }
}
