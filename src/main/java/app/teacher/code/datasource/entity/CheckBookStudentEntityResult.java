/*
 * Extends ResultUtils with one data field holding a single CheckBookStudentEntity rather than a
 * list.
 */
package app.teacher.code.datasource.entity;

public class CheckBookStudentEntityResult extends ResultUtils{
    private CheckBookStudentEntity data;

    public CheckBookStudentEntity getData() {
        return data;
    }

    public void setData(CheckBookStudentEntity data) {
        this.data = data;
    }
}
