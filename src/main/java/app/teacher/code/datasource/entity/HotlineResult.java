/*
 * Wraps a HotlineEntity as the data payload of a ResultUtils response; null until set.
 */
package app.teacher.code.datasource.entity;

public class HotlineResult extends ResultUtils {

    private HotlineEntity data;

    public HotlineEntity getData() {
        return data;
    }

    public void setData(HotlineEntity data) {
        this.data = data;
    }
}
