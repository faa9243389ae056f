/*
 * Holds one response body as plain data: two string ids and an info string at the top level, plus
 * a list of UnitListBean records. Each record carries per-unit audio, word and integration
 * attachment fields, counts, text timestamps, flags and an embedded LivingInfoEntity. No method
 * computes anything, since every accessor reads or writes one field, so an instance holds only
 * what was set on it. Instances share state only when callers pass them the same unitList or
 * course reference.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the class
 * shape; adding, removing or retyping fields changes it.
 */
public class GradeAndPeriodEntity implements Serializable {
    /**
     * These top-level ids are separate from the same-named fields in each UnitListBean; no shown
     * code copies values from one level to the other.
     */
    private String redFirstId;
    private String redSecondId;
    /**
     * Kept as raw text; nothing in this class parses or checks it.
     */
    private String info;


    public String getRedFirstId() {
        return redFirstId;
    }

    public void setRedFirstId(String redFirstId) {
        this.redFirstId = redFirstId;
    }

    public String getRedSecondId() {
        return redSecondId;
    }

    public void setRedSecondId(String redSecondId) {
        this.redSecondId = redSecondId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Starts as an empty ArrayList, so getUnitList returns a non-null list until setUnitList
     * replaces it.
     */
    private List<UnitListBean> unitList = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding or removing items through the result changes
     * this entity.
     */
    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    /**
     * Stores the given reference as is. Passing null makes getUnitList return null instead of an
     * empty list, and later edits to the caller's list show up here.
     */
    public void setUnitList(List<UnitListBean> unitList) {
        this.unitList = unitList;
    }

    /**
     * Static nested, so a UnitListBean can be created without a GradeAndPeriodEntity instance and
     * holds no reference to one.
     */
    public static class UnitListBean implements Serializable {

        private String audioTitle;
        /**
         * audioDuration, audioAttachSize, readUserCount, grade and classCount are primitive ints
         * that default to 0, so an unset value cannot be told apart from a real zero.
         */
        private int audioDuration;
        private String audioAttachId;
        private String audioAttachUrl;
        private int audioAttachSize;
        private String wordTitle;
        private String wordAttachId;
        private String wordAttachUrl;
        private String unitIntegrationTitle;
        private String unitIntegrationUrl;
        private int readUserCount;
        /**
         * createdTime, updatedTime and expectReleaseTime are plain strings; any format the source
         * sends passes through unparsed.
         */
        private String createdTime;
        private String updatedTime;
        /**
         * The long ids baseUnitId, schoolPeriod and id default to 0L when never set, so a reader
         * must not take 0 as a real value without knowing the source set it.
         */
        private long baseUnitId;
        /**
         * isRelease and isOrder are strings, not booleans, so checks must compare contents with
         * equals and handle null; their accessors are getIsRelease and getIsOrder.
         */
        private String isRelease;
        private long schoolPeriod;
        private String unitName;
        private String unitTheme;
        private int grade;
        private String unitIntegrationPic;
        private long id;
        /**
         * Null until setCourse is called; getCourse hands back the same object, so edits to it
         * affect this unit.
         */
        private LivingInfoEntity course;
        private String isOrder;
        /**
         * The field is named isFlag, but its accessors isFlag() and setFlag(boolean) expose a
         * JavaBeans property called flag, while tools that read field names see isFlag. Defaults
         * to false.
         */
        private boolean isFlag;

        public String getUnitIntegrationDownUrl() {
            return unitIntegrationDownUrl;
        }

        public void setUnitIntegrationDownUrl(String unitIntegrationDownUrl) {
            this.unitIntegrationDownUrl = unitIntegrationDownUrl;
        }

        /**
         * Instance fields may be declared after the methods that use them, so
         * unitIntegrationDownUrl and classCount behave the same as the fields declared above.
         */
        private String unitIntegrationDownUrl;
        private int classCount;

        public String getIsRelease() {
            return isRelease;
        }

        public void setIsRelease(String isRelease) {
            this.isRelease = isRelease;
        }

        public LivingInfoEntity getCourse() {
            return course;
        }

        public void setCourse(LivingInfoEntity course) {
            this.course = course;
        }

        private String redFirstId;
        private String redSecondId;
        private String unitDatabackPic;
        private String teacherUnitId;
        /**
         * teacherIsRelease, like isRelease, is a string whose contents must be compared with
         * equals and may be null.
         */
        private String teacherIsRelease;
        private String teacherPublishInfo;
        /**
         * redFlag is text rather than a boolean, and null when unset.
         */
        private String redFlag;
        private String  obPublishInfo;
        private String  expectReleaseTime;

        /**
         * Every setter in this class assigns its argument without null checks, trimming or range
         * checks, so whatever arrives is stored unchanged.
         */
        public String getRedFirstId() {
            return redFirstId;
        }

        public void setRedFirstId(String redFirstId) {
            this.redFirstId = redFirstId;
        }

        public String getRedSecondId() {
            return redSecondId;
        }

        public void setRedSecondId(String redSecondId) {
            this.redSecondId = redSecondId;
        }

        public String getUnitDatabackPic() {
            return unitDatabackPic;
        }

        public void setUnitDatabackPic(String unitDatabackPic) {
            this.unitDatabackPic = unitDatabackPic;
        }

        public String getTeacherUnitId() {
            return teacherUnitId;
        }

        public void setTeacherUnitId(String teacherUnitId) {
            this.teacherUnitId = teacherUnitId;
        }

        public String getTeacherIsRelease() {
            return teacherIsRelease;
        }

        public void setTeacherIsRelease(String teacherIsRelease) {
            this.teacherIsRelease = teacherIsRelease;
        }

        public String getTeacherPublishInfo() {
            return teacherPublishInfo;
        }

        public void setTeacherPublishInfo(String teacherPublishInfo) {
            this.teacherPublishInfo = teacherPublishInfo;
        }

        public String getRedFlag() {
            return redFlag;
        }

        public void setRedFlag(String redFlag) {
            this.redFlag = redFlag;
        }

        public String getObPublishInfo() {
            return obPublishInfo;
        }

        public void setObPublishInfo(String obPublishInfo) {
            this.obPublishInfo = obPublishInfo;
        }

        public String getExpectReleaseTime() {
            return expectReleaseTime;
        }

        public void setExpectReleaseTime(String expectReleaseTime) {
            this.expectReleaseTime = expectReleaseTime;
        }

        public String getIsOrder() {
            return isOrder;
        }

        public void setIsOrder(String isOrder) {
            this.isOrder = isOrder;
        }

        public long getBaseUnitId() {
            return baseUnitId;
        }

        public void setBaseUnitId(long baseUnitId) {
            this.baseUnitId = baseUnitId;
        }

        public String getUnitIntegrationPic() {
            return unitIntegrationPic;
        }

        public void setUnitIntegrationPic(String unitIntegrationPic) {
            this.unitIntegrationPic = unitIntegrationPic;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean isFlag() {
            return isFlag;
        }

        /**
         * Can assign isFlag without this because the parameter is named flag and does not shadow
         * the field.
         */
        public void setFlag(boolean flag) {
            isFlag = flag;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public long getSchoolPeriod() {
            return schoolPeriod;
        }

        public void setSchoolPeriod(long schoolPeriod) {
            this.schoolPeriod = schoolPeriod;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUnitTheme() {
            return unitTheme;
        }

        public void setUnitTheme(String unitTheme) {
            this.unitTheme = unitTheme;
        }

        /**
         * Returns the raw int; nothing here keeps it in sync with readUserCount or any other
         * count.
         */
        public int getClassCount() {
            return classCount;
        }

        public void setClassCount(int classCount) {
            this.classCount = classCount;
        }

        public String getAudioTitle() {
            return audioTitle;
        }

        public void setAudioTitle(String audioTitle) {
            this.audioTitle = audioTitle;
        }

        public int getAudioDuration() {
            return audioDuration;
        }

        public void setAudioDuration(int audioDuration) {
            this.audioDuration = audioDuration;
        }

        public String getAudioAttachId() {
            return audioAttachId;
        }

        public void setAudioAttachId(String audioAttachId) {
            this.audioAttachId = audioAttachId;
        }

        public String getAudioAttachUrl() {
            return audioAttachUrl;
        }

        public void setAudioAttachUrl(String audioAttachUrl) {
            this.audioAttachUrl = audioAttachUrl;
        }

        public int getAudioAttachSize() {
            return audioAttachSize;
        }

        public void setAudioAttachSize(int audioAttachSize) {
            this.audioAttachSize = audioAttachSize;
        }

        public String getWordTitle() {
            return wordTitle;
        }

        public void setWordTitle(String wordTitle) {
            this.wordTitle = wordTitle;
        }

        public String getWordAttachId() {
            return wordAttachId;
        }

        public void setWordAttachId(String wordAttachId) {
            this.wordAttachId = wordAttachId;
        }

        public String getWordAttachUrl() {
            return wordAttachUrl;
        }

        public void setWordAttachUrl(String wordAttachUrl) {
            this.wordAttachUrl = wordAttachUrl;
        }

        public String getUnitIntegrationTitle() {
            return unitIntegrationTitle;
        }

        public void setUnitIntegrationTitle(String unitIntegrationTitle) {
            this.unitIntegrationTitle = unitIntegrationTitle;
        }

        public String getUnitIntegrationUrl() {
            return unitIntegrationUrl;
        }

        public void setUnitIntegrationUrl(String unitIntegrationUrl) {
            this.unitIntegrationUrl = unitIntegrationUrl;
        }

        public int getReadUserCount() {
            return readUserCount;
        }

        public void setReadUserCount(int readUserCount) {
            this.readUserCount = readUserCount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }


    }
}
