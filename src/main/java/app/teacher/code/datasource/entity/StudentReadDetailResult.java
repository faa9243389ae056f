package app.teacher.code.datasource.entity;

/**
 * Adds a StudentReadDetailData payload to ResultUtils; data stays null until set.
 */
public class StudentReadDetailResult extends ResultUtils {

    private StudentReadDetailData data;

    public StudentReadDetailData getData() {
        return data;
    }

    public void setData(StudentReadDetailData data) {
        this.data = data;
    }
}
