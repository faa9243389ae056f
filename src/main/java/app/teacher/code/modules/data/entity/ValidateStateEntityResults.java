/*
 * Extends ResultUtils and carries a single ValidateStateEntity object as the data payload of this
 * response.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ValidateStateEntity;

public class ValidateStateEntityResults extends ResultUtils {

    private ValidateStateEntity data;

    public ValidateStateEntity getData() {
        return data;
    }

    public void setData(ValidateStateEntity data) {
        this.data = data;
    }
}
