/*
 * Serializable bundle of four String parameters, a book id, grade, entrance and semester, that can
 * travel as one object wherever a Serializable is accepted. No field is checked or converted: each
 * starts null, and the accessors only store and return the values.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.io.Serializable;

public class ThemeWorkParamEntity implements Serializable {

    private String themeBookID;
    private String themeBookGrade;
    private String themeHomeworkEntrance;
    private String themeBookSemester;

    public String getThemeBookID() {
        return themeBookID;
    }

    public void setThemeBookID(String themeBookID) {
        this.themeBookID = themeBookID;
    }

    public String getThemeBookGrade() {
        return themeBookGrade;
    }

    public void setThemeBookGrade(String themeBookGrade) {
        this.themeBookGrade = themeBookGrade;
    }

    public String getThemeHomeworkEntrance() {
        return themeHomeworkEntrance;
    }

    public void setThemeHomeworkEntrance(String themeHomeworkEntrance) {
        this.themeHomeworkEntrance = themeHomeworkEntrance;
    }

    public String getThemeBookSemester() {
        return themeBookSemester;
    }

    public void setThemeBookSemester(String themeBookSemester) {
        this.themeBookSemester = themeBookSemester;
    }
}
