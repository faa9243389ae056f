/*
 * Holds one entry of a live-course listing as a mutable bean, and LivingInfoResults carries a list
 * of these. Each private field is read and written only through a getter and setter that pass the
 * value straight through, with no checks or conversion. Most flags and counters are primitive ints
 * and read 0 until set, while courseType is a boxed Integer and five fields are typed Object, so
 * they hold whatever type the caller assigns. Because the class is Serializable, any value put in
 * those Object fields must itself be serializable for Java serialization of the entity to succeed.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class LivingInfoEntity implements Serializable {

    /**
     * A primitive long, so it reads 0 on a new instance until setId runs; nothing here tells a
     * real 0 apart from an unassigned id.
     */
    private long id;
    private String courseName;
    /**
     * Boxed, unlike the other numeric fields, so it can be null; unboxing getCourseType() into an
     * int while it is unset throws NullPointerException.
     */
    private Integer courseType;
    private String courseGrade;
    private String courseUnit;
    private String courseClass;
    private int isMatchResource;
    private int isDisabled;
    /**
     * Typed Object, like disabledContent and disabledTime below, so the getters return it untyped
     * and readers must check the runtime type before casting.
     */
    private Object disabledUserId;
    private Object disabledContent;
    private Object disabledTime;
    private String showCover;
    private int isUpload;
    /**
     * Start and end times are raw strings with no parsing or format check in this class, so
     * ordering them by time needs parsing first.
     */
    private String startTime;
    private String endTime;
    private int isSurvey;
    private String surveyUrl;
    private long zbId;
    private int predateNum;
    public int getPredateNum() {
        return predateNum;
    }

    public void setPredateNum(int predateNum) {
        this.predateNum = predateNum;
    }
    /**
     * Declared between accessors; Java lets fields appear anywhere in the class body, so this
     * placement has no effect on behaviour.
     */
    private int isPredate;

    public int getIsPredate() {
        return isPredate;
    }

    public void setIsPredate(int isPredate) {
        this.isPredate = isPredate;
    }
    private String masterAlias;
    private String masterName;
    private String htCourseId;
    private int htLiveuv;
    private int htPbuv;

    /**
     * Also typed Object; nothing in this class fixes whether these hold a string, a number or a
     * date object, so the assigning code decides.
     */
    private Object createdTime;
    private Object updatedTime;

    /**
     * These three name fields start as the empty string, so their getters return "" rather than
     * null until a setter runs; passing null to a setter is still accepted.
     */
    private String tagName = "";
    private String courseGradeName = "";
    private String courseUnitName = "";

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * Declared after its getter and setter, which Java allows; like the other int flags it reads 0
     * on a new instance.
     */
    private int isRecommend;

    public String getCourseUnitName() {
        return courseUnitName;
    }

    public void setCourseUnitName(String courseUnitName) {
        this.courseUnitName = courseUnitName;
    }

    public String getCourseGradeName() {
        return courseGradeName;
    }

    public void setCourseGradeName(String courseGradeName) {
        this.courseGradeName = courseGradeName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public String getCourseGrade() {
        return courseGrade;
    }

    public void setCourseGrade(String courseGrade) {
        this.courseGrade = courseGrade;
    }

    public String getCourseUnit() {
        return courseUnit;
    }

    public void setCourseUnit(String courseUnit) {
        this.courseUnit = courseUnit;
    }

    public String getCourseClass() {
        return courseClass;
    }

    public void setCourseClass(String courseClass) {
        this.courseClass = courseClass;
    }

    public int getIsMatchResource() {
        return isMatchResource;
    }

    public void setIsMatchResource(int isMatchResource) {
        this.isMatchResource = isMatchResource;
    }

    public int getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(int isDisabled) {
        this.isDisabled = isDisabled;
    }

    public Object getDisabledUserId() {
        return disabledUserId;
    }

    public void setDisabledUserId(Object disabledUserId) {
        this.disabledUserId = disabledUserId;
    }

    public Object getDisabledContent() {
        return disabledContent;
    }

    public void setDisabledContent(Object disabledContent) {
        this.disabledContent = disabledContent;
    }

    public Object getDisabledTime() {
        return disabledTime;
    }

    public void setDisabledTime(Object disabledTime) {
        this.disabledTime = disabledTime;
    }


    public String getShowCover() {
        return showCover;
    }

    public void setShowCover(String showCover) {
        this.showCover = showCover;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsSurvey() {
        return isSurvey;
    }

    public void setIsSurvey(int isSurvey) {
        this.isSurvey = isSurvey;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    public long getZbId() {
        return zbId;
    }

    public void setZbId(long zbId) {
        this.zbId = zbId;
    }

    public String getMasterAlias() {
        return masterAlias;
    }

    public void setMasterAlias(String masterAlias) {
        this.masterAlias = masterAlias;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getHtCourseId() {
        return htCourseId;
    }

    public void setHtCourseId(String htCourseId) {
        this.htCourseId = htCourseId;
    }

    public int getHtLiveuv() {
        return htLiveuv;
    }

    public void setHtLiveuv(int htLiveuv) {
        this.htLiveuv = htLiveuv;
    }

    public int getHtPbuv() {
        return htPbuv;
    }

    public void setHtPbuv(int htPbuv) {
        this.htPbuv = htPbuv;
    }

    public Object getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Object createdTime) {
        this.createdTime = createdTime;
    }

    public Object getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Object updatedTime) {
        this.updatedTime = updatedTime;
    }
}
