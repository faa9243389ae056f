/*
 * Holds one student's submission row: id, name, avatar, submission marker, submit time, score and
 * time used.
 */
package app.teacher.code.datasource.entity;

public class CheckYuwenListEntity {
    private String studentId;
    private String studentName;
    private String studentAvatar;
    private String submitted;
    private String submitTime;
    /**
     * Score, submit time and time used are all strings; parse them before comparing them as
     * numbers.
     */
    private String score;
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

    public String getSubmitTime() {
        return submitTime;
    }

    public String getScore() {
        return score;
    }

    public String getUseTime() {
        return useTime;
    }
}
