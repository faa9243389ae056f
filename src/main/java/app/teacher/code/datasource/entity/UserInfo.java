/*
 * Holds the logged-in teacher's identity, contact, avatar, tokens and school fields as read-only
 * values.
 */
package app.teacher.code.datasource.entity;

/**
 * The logged-in teacher, as returned by the login calls and userinfo/getUserInfo.
 */
public class UserInfo {
    private String id;
    private String name;
    private String mobile;
    private String avatar;
    private String token;
    /**
     * token and dtoken are two separate strings; this class only stores them and does nothing to
     * check or refresh either.
     */
    private String dtoken;
    /**
     * schoolId is the value the arrange-homework presenter passes to checkAllowCreateGrade.
     */
    private String schoolId;
    private String schoolName;
    private String schoolCode;
    private String isCoSchool;
    private int certificateState;
    private String createdTime;
    private String ymlId;
    private String teacherStatus;
    private String appType;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getAvatar() { return avatar; }
    public String getToken() { return token; }
    public String getDtoken() { return dtoken; }
    public String getSchoolId() { return schoolId; }
    public String getSchoolName() { return schoolName; }
    public String getSchoolCode() { return schoolCode; }
    /**
     * isCoSchool is a String, not a boolean, so callers compare its text rather than test it as a
     * flag.
     */
    public String getIsCoSchool() { return isCoSchool; }
    public int getCertificateState() { return certificateState; }
    public String getCreatedTime() { return createdTime; }
    public String getYmlId() { return ymlId; }
    public String getTeacherStatus() { return teacherStatus; }
    public String getAppType() { return appType; }
}
