/*
 * Wraps one RedenvelopeShowEntity as data, next to the inherited code, msg and timestamp.
 */
package app.teacher.code.datasource.entity;

public class RedenvelopeShowResults extends ResultUtils {

    private RedenvelopeShowEntity data;

    public RedenvelopeShowEntity getData() {
        return data;
    }

    public void setData(RedenvelopeShowEntity data) {
        this.data = data;
    }
}
