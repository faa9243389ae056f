/*
 * Response wrapper carrying one ReadAloudTaskEntity as data beside the ResultUtils status fields.
 */
package app.teacher.code.modules.data.entity;

public class ReadAloudResults extends ResultUtils{
    private ReadAloudTaskEntity data;

    public ReadAloudTaskEntity getData() {
        return data;
    }

    public void setData(ReadAloudTaskEntity data) {
        this.data = data;
    }
}
