/*
 * Carries one ReadAloudTaskEntity as data, next to the code, msg and timestamp inherited from
 * ResultUtils.
 */
package app.teacher.code.datasource.entity;

public class ReadAloudResults extends ResultUtils {

    private ReadAloudTaskEntity data;

    public ReadAloudTaskEntity getData() {
        return data;
    }

    public void setData(ReadAloudTaskEntity data) {
        this.data = data;
    }
}
