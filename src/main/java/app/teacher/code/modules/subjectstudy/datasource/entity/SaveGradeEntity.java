/*
 * Pairs a grade with a hasMoreChapter value, both plain Strings; hasMoreChapter is not a boolean,
 * so callers must compare its text themselves and handle null.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

public class SaveGradeEntity {
    private String grade;
    private String hasMoreChapter;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHasMoreChapter() {
        return hasMoreChapter;
    }

    public void setHasMoreChapter(String hasMoreChapter) {
        this.hasMoreChapter = hasMoreChapter;
    }
}
