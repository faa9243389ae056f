/*
 * Adds one GradeAndPeriodEntity payload to ResultUtils; data is package-private and null until
 * set.
 */
package app.teacher.code.datasource.entity;

public class GradeAndPeriodResult extends ResultUtils {
    GradeAndPeriodEntity data;

    public GradeAndPeriodEntity getData() {
        return data;
    }

    public void setData(GradeAndPeriodEntity data) {
        this.data = data;
    }
}
