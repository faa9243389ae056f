/*
 * Models a response whose data is a Stub holding an internalStaff string and a list of Unit
 * entries. Unit is a static nested class that extends BaseEntity and implements Serializable. Its
 * fields are Strings with plain accessors, including code-like values such as renewNum, newState
 * and publishFlag that the class stores without interpreting.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class LessonChapterEntityResults extends ResultUtils {

    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * internalStaff is a String flag and unitList stays null until set, so callers should check
     * both for null.
     */
    public static class Stub {

        private String internalStaff;

        private List<Unit> unitList;

        public List<Unit> getUnitList() {
            return unitList;
        }

        public void setUnitList(List<Unit> unitList) {
            this.unitList = unitList;
        }

        public String getInternalStaff() {
            return internalStaff;
        }

        public void setInternalStaff(String internalStaff) {
            this.internalStaff = internalStaff;
        }
    }


    /**
     * Static nested, so it is created without an enclosing LessonChapterEntityResults instance.
     */
    public static class Unit extends BaseEntity implements Serializable {

        private String id;

        /**
         * Kept as a String, so a check for the no-renewal case must compare text, e.g.
         * "0".equals(getRenewNum()); an unset value is null and matches neither case described.
         */
        private String renewNum;//是续播标志，0 ：无续播 其他 数字:续播数不为0 返回数字

        public String getRenewNum() {
            return renewNum;
        }

        public void setRenewNum(String renewNum) {
            this.renewNum = renewNum;
        }

        /**
         * 单元id
         */
        private String unitId;

        /**
         * 单元编号
         */
        private String no;

        /**
         * 单元名称
         */
        private String unitName;

        /**
         * 目录新状态 0:不新; 1：最近新
         */
        private String newState;

        /**
         * publishFlag : 00是逻辑删除(空掉) 01是不发布 02是发布(显示)
         */
        private String publishInfo;
        /**
         * Stored exactly as received, for example "02"; nothing here compares or validates the
         * code, so callers must match the two-character string themselves.
         */
        private String publishFlag;


        /**
         * A String like every other field here; the class does not compute it from any list of
         * chapters.
         */
        private String lastChapter;//获取该单元对应的集中，最后一集，即最新集


        private String subscribeFlag;

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getNewState() {
            return newState;
        }

        public void setNewState(String newState) {
            this.newState = newState;
        }

        public String getPublishInfo() {
            return publishInfo;
        }

        public void setPublishInfo(String publishInfo) {
            this.publishInfo = publishInfo;
        }

        public String getPublishFlag() {
            return publishFlag;
        }

        public void setPublishFlag(String publishFlag) {
            this.publishFlag = publishFlag;
        }

        public String getLastChapter() {
            return lastChapter;
        }

        public void setLastChapter(String lastChapter) {
            this.lastChapter = lastChapter;
        }

        public String getSubscribeFlag() {
            return subscribeFlag;
        }

        public void setSubscribeFlag(String subscribeFlag) {
            this.subscribeFlag = subscribeFlag;
        }
    }


}
