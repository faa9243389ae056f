package app.teacher.code.modules.data.entity;

/**
 * Response wrapper. data stays null until it is set.
 */
public class ValidateStateEntityResults extends ResultUtils {

    private ValidateStateEntity data;

    public ValidateStateEntity getData() {
        return data;
    }

    public void setData(ValidateStateEntity data) {
        this.data = data;
    }
}
