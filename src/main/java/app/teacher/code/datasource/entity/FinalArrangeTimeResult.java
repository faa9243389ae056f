/*
 * Wraps one FinalArrangeTimeEntity as data; getData returns null until setData runs.
 */
package app.teacher.code.datasource.entity;

public class FinalArrangeTimeResult extends ResultUtils {

    private FinalArrangeTimeEntity data;

    public FinalArrangeTimeEntity getData() {
        return data;
    }

    public void setData(FinalArrangeTimeEntity data) {
        this.data = data;
    }
}
