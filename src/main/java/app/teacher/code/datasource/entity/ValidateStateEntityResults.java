/*
 * Wraps one ValidateStateEntity in data alongside the fields inherited from ResultUtils; data is
 * null until set.
 */
package app.teacher.code.datasource.entity;

public class ValidateStateEntityResults extends ResultUtils {
    private ValidateStateEntity data;

    public ValidateStateEntity getData() {
        return data;
    }

    public void setData(ValidateStateEntity data) {
        this.data = data;
    }
}
