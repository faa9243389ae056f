/*
 * Extends ResultUtils with one ApplyRejectData data field, stored by reference and null until
 * setData is called.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ApplyRejectData;

public class ApplyRejectResult extends ResultUtils {
    private ApplyRejectData data;

    public ApplyRejectData getData() {
        return data;
    }

    public void setData(ApplyRejectData data) {
        this.data = data;
    }
}
