/*
 * Holds home-screen tip data, returned as the data payload of a ResultUtils response. HomeTipsData
 * is a flat set of String fields with plain accessors. Some fields, such as unitID, redSecondId
 * and redFirstName, are declared after the accessors that use them, which Java allows because
 * field order inside a class does not matter. Every value, counts and ids included, is kept as an
 * uninterpreted String that is null when never set.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class HomeTipsResult extends ResultUtils {
    private HomeTipsResult.HomeTipsData data;

    public HomeTipsData getData() {
        return data;
    }

    public void setData(HomeTipsData data) {
        this.data = data;
    }

    /**
     * Non-static inner class: an instance needs an enclosing HomeTipsResult and is created outside
     * the class as result.new HomeTipsData().
     */
    public class HomeTipsData implements Serializable {
        /**
         * Numeric-looking values such as renewNum and taskMaxId are Strings, so the caller must
         * compare them as text or parse them first.
         */
        private String renewNum;
        private String id;
        private String isThemeCourseWare;

        public String getUnitID() {
            return unitID;
        }

        public void setUnitID(String unitID) {
            this.unitID = unitID;
        }

        private String unitID;
        /**
         * redFirstId, redSecondId and redFirstName are separate fields; only the first level has a
         * name field here.
         */
        private String redFirstId;
        private String name;
        private String tip;
        private String chapterName;

        private String taskMaxId;

        public String getIsThemeCourseWare() {
            return isThemeCourseWare;
        }

        public void setIsThemeCourseWare(String isThemeCourseWare) {
            this.isThemeCourseWare = isThemeCourseWare;
        }

        public String getRedSecondId() {
            return redSecondId;
        }

        public void setRedSecondId(String redSecondId) {
            this.redSecondId = redSecondId;
        }

        public String getRedFirstName() {
            return redFirstName;
        }

        public void setRedFirstName(String redFirstName) {
            this.redFirstName = redFirstName;
        }

        private String redSecondId;
        private String redFirstName;

        public String getRedFirstId() {
            return redFirstId;
        }

        public void setRedFirstId(String redFirstId) {
            this.redFirstId = redFirstId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRenewNum() {
            return renewNum;
        }

        public void setRenewNum(String renewNum) {
            this.renewNum = renewNum;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTaskMaxId() {
            return taskMaxId;
        }

        public void setTaskMaxId(String taskMaxId) {
            this.taskMaxId = taskMaxId;
        }
    }


}
