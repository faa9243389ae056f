/*
 * Wraps one RedenvelopeEntity as the data payload of a ResultUtils response.
 */
package app.teacher.code.datasource.entity;

public class RedenvelopeResults extends ResultUtils {

    private RedenvelopeEntity data;

    public RedenvelopeEntity getData() {
        return data;
    }

    public void setData(RedenvelopeEntity data) {
        this.data = data;
    }
}
