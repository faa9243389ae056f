/*
 * Plain holder for three display figures, each kept as a String, so nothing here parses or formats
 * a number. Values pass through the setters and getters unchanged, and each stays null until its
 * setter runs.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

public class MyQuestionInfo {
    private String totalAward;//累积奖励金额
    private String totalTeacher;//累计参与老师
    private String myAward;//我的出题赚金额

    public String getTotalAward() {
        return totalAward;
    }

    public void setTotalAward(String totalAward) {
        this.totalAward = totalAward;
    }

    public String getTotalTeacher() {
        return totalTeacher;
    }

    public void setTotalTeacher(String totalTeacher) {
        this.totalTeacher = totalTeacher;
    }

    public String getMyAward() {
        return myAward;
    }

    public void setMyAward(String myAward) {
        this.myAward = myAward;
    }
}
