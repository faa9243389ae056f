package app.teacher.code.datasource.entity;

/**
 * Points just earned; showMsg is shown when isShow is "1".
 */
public class PlusTeacherScoreEntity {
    private String isShow;
    private String showMsg;

    public String getIsShow() { return isShow; }
    public String getShowMsg() { return showMsg; }
}
