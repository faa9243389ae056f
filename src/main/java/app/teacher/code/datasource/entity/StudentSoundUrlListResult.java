package app.teacher.code.datasource.entity;

/**
 * Adds a StudentSoundUrlData payload to ResultUtils; data stays null until set.
 */
public class StudentSoundUrlListResult extends ResultUtils {

    private StudentSoundUrlData data;

    public StudentSoundUrlData getData() {
        return data;
    }

    public void setData(StudentSoundUrlData data) {
        this.data = data;
    }
}
