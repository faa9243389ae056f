/*
 * Response wrapper carrying one StudentSoundUrlData as data beside the ResultUtils status fields.
 */
package app.teacher.code.modules.data.entity;

public class StudentSoundUrlListResult extends ResultUtils {
    private StudentSoundUrlData data;

    public StudentSoundUrlData getData() {
        return data;
    }

    public void setData(StudentSoundUrlData data) {
        this.data = data;
    }
}
