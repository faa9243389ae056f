/*
 * Summarizes one student's record: name, avatar, how many times they submitted and their total
 * score as a float. All fields are read-only from code.
 */
package app.teacher.code.datasource.entity;

public class CheckBookStudentListEntity {
    private String studentName;
    private String studentAvatar;
    private int submitTimes;
    private float totalScore;

    public String getStudentName() {
        return studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public int getSubmitTimes() {
        return submitTimes;
    }

    public float getTotalScore() {
        return totalScore;
    }
}
