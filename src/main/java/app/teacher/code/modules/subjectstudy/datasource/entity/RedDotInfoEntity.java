/*
 * Holds two independent String ids, a first-level one and a second-level one, with plain
 * accessors; nothing checks or relates them to each other, and both start null.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

public class RedDotInfoEntity {
    private String redFirstId;  //一级首页
    private String redSecondId;

    public String getRedSecondId() {
        return redSecondId;
    }

    public void setRedSecondId(String redSecondId) {
        this.redSecondId = redSecondId;
    }

    public String getRedFirstId() {
        return redFirstId;
    }

    public void setRedFirstId(String redFirstId) {
        this.redFirstId = redFirstId;
    }
}
