/*
 * Wraps one RedenvelopeDetailEntity as data, next to the inherited code, msg and timestamp.
 */
package app.teacher.code.datasource.entity;

public class RedenvelopeDetailResults extends ResultUtils {

    private RedenvelopeDetailEntity data;

    public RedenvelopeDetailEntity getData() {
        return data;
    }

    public void setData(RedenvelopeDetailEntity data) {
        this.data = data;
    }
}
