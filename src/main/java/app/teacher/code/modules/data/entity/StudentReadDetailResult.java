/*
 * Response wrapper carrying one StudentReadDetailData as data beside the ResultUtils status
 * fields.
 */
package app.teacher.code.modules.data.entity;

public class StudentReadDetailResult extends ResultUtils {
    private StudentReadDetailData data;

    public StudentReadDetailData getData() {
        return data;
    }

    public void setData(StudentReadDetailData data) {
        this.data = data;
    }
}
