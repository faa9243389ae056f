/*
 * Wraps one WinterTaskArrangeTimeEntity in data alongside the fields inherited from ResultUtils;
 * data is null until set.
 */
package app.teacher.code.datasource.entity;

public class WinterTaskArrangeTimeResult extends ResultUtils {
    private WinterTaskArrangeTimeEntity data;

    public WinterTaskArrangeTimeEntity getData() {
        return data;
    }

    public void setData(WinterTaskArrangeTimeEntity data) {
        this.data = data;
    }

}
