/*
 * Holds one student's row in a whole-book report: id, name, avatar, submission marker, score and
 * time used, all read-only from code.
 */
package app.teacher.code.datasource.entity;

public class CheckBookAllReportEntity {
    private String studentId;
    private String studentName;
    private String studentAvatar;
    private String submitted;
    /**
     * Score is a float here, while the similar exercise row keeps it as a string.
     */
    private float score;
    private String useTime;

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public String getSubmitted() {
        return submitted;
    }

    public float getScore() {
        return score;
    }

    public String getUseTime() {
        return useTime;
    }
}
