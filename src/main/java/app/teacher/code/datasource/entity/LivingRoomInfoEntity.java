/*
 * Holds the detail of a single live course as a mutable Serializable bean, whose getters and
 * setters store and return each value unchanged with no validation. Compared with LivingInfoEntity
 * it adds liveurl, livevideourl and playbackouturl strings, an accessToken, a detailShowCover and
 * a courseTermName. Here isPredate is a boxed Integer and courseType a primitive int, the reverse
 * of the list entity, so copying between the two types needs care with null. LivingRoomInfoResults
 * holds one of these as its data.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * 直播详情
 */

public class LivingRoomInfoEntity implements Serializable {

    private String themeCourseEntrance;
    private String masterAlias;
    private String masterName;
    private String htCourseId;
    private String courseGrade;
    private String courseGradeName;
    private String courseUnit;
    private String courseUnitName;
    private String courseTermName;
    /**
     * A primitive int, so it reads 0 on a new instance; copying from
     * LivingInfoEntity.getPredateNum needs no conversion.
     */
    private int predateNum;
    private String detailShowCover;
    private int isMatchResource;

    public int getPredateNum() {
        return predateNum;
    }

    public void setPredateNum(int predateNum) {
        this.predateNum = predateNum;
    }

    /**
     * May return null when never set; assigning the result to an int, for example to pass it to
     * LivingInfoEntity.setIsPredate, throws NullPointerException in that case.
     */
    public Integer getIsPredate() {
        return isPredate;
    }

    public void setIsPredate(Integer isPredate) {
        this.isPredate = isPredate;
    }

    /**
     * Declared after its accessors, which Java allows; unlike the other flags here it is boxed and
     * starts as null.
     */
    private Integer isPredate;

    public String getDetailShowCover() {
        return detailShowCover;
    }

    public void setDetailShowCover(String detailShowCover) {
        this.detailShowCover = detailShowCover;
    }

    public String getCourseGradeName() {
        return courseGradeName;
    }

    public void setCourseGradeName(String courseGradeName) {
        this.courseGradeName = courseGradeName;
    }

    public String getCourseTermName() {
        return courseTermName;
    }

    public void setCourseTermName(String courseTermName) {
        this.courseTermName = courseTermName;
    }

    public String getThemeCourseEntrance() {
        return themeCourseEntrance;
    }

    public void setThemeCourseEntrance(String themeCourseEntrance) {
        this.themeCourseEntrance = themeCourseEntrance;
    }

    public String getCourseUnit() {
        return courseUnit;
    }

    public void setCourseUnit(String courseUnit) {
        this.courseUnit = courseUnit;
    }

    public String getCourseUnitName() {
        return courseUnitName;
    }

    public void setCourseUnitName(String courseUnitName) {
        this.courseUnitName = courseUnitName;
    }

    public String getCourseGrade() {
        return courseGrade;
    }

    public void setCourseGrade(String courseGrade) {
        this.courseGrade = courseGrade;
    }

    /**
     * Reads a field declared further down with the other strings; Java resolves fields regardless
     * of declaration order.
     */
    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    /**
     * Stored and returned as given; as a non-transient field of a Serializable class it is written
     * out with the other fields whenever an instance is serialized.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    private String courseName;
    /**
     * Primitive here, so it is 0 until set; filling it from LivingInfoEntity.getCourseType()
     * auto-unboxes and throws NullPointerException when that Integer is null.
     */
    private int courseType;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Reads 0 on a new instance until setId is called.
     */
    private long id;
    /**
     * Start and end times stay plain strings with no parsing or format check in this class.
     */
    private String startTime;
    private String surveyUrl;
    private String endTime;
    /**
     * The address strings livevideourl, playbackouturl and liveurl are independent fields; each
     * starts as null and setting one leaves the others untouched.
     */
    private String livevideourl;
    private String playbackouturl;
    /**
     * Separate from detailShowCover above; each has its own setter, so setting one does not fill
     * in the other.
     */
    private String showCover;
    private int isSurvey;

    public int getIsSurvey() {
        return isSurvey;
    }

    public void setIsSurvey(int isSurvey) {
        this.isSurvey = isSurvey;
    }

    private String liveurl;

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHtCourseId() {
        return htCourseId;
    }

    public void setHtCourseId(String htCourseId) {
        this.htCourseId = htCourseId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsMatchResource() {
        return isMatchResource;
    }

    public void setIsMatchResource(int isMatchResource) {
        this.isMatchResource = isMatchResource;
    }

    public String getLiveurl() {
        return liveurl;
    }

    public void setLiveurl(String liveurl) {
        this.liveurl = liveurl;
    }

    public String getLivevideourl() {
        return livevideourl;
    }

    public void setLivevideourl(String livevideourl) {
        this.livevideourl = livevideourl;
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

    public String getPlaybackouturl() {
        return playbackouturl;
    }

    public void setPlaybackouturl(String playbackouturl) {
        this.playbackouturl = playbackouturl;
    }

    public String getShowCover() {
        return showCover;
    }

    public void setShowCover(String showCover) {
        this.showCover = showCover;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
