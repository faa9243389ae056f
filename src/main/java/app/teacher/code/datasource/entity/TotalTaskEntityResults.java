/*
 * Wraps one TotalTaskEntity in data alongside the fields inherited from ResultUtils; data is null
 * until set.
 */
package app.teacher.code.datasource.entity;

public class TotalTaskEntityResults extends ResultUtils {

    private TotalTaskEntity data;

    public TotalTaskEntity getData() {
        return data;
    }

    public void setData(TotalTaskEntity data) {
        this.data = data;
    }
}
