/*
 * Extends ResultUtils with one data field holding the Serializable list wrapper of student rows.
 */
package app.teacher.code.datasource.entity;

public class CheckBookStudentResult extends ResultUtils{
    private CheckBookStudentData data;

    public CheckBookStudentData getData() {
        return data;
    }

    public void setData(CheckBookStudentData data) {
        this.data = data;
    }
}
