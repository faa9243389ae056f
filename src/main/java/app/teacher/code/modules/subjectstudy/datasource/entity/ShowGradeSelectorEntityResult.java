/*
 * ResultUtils response whose data is a ShowGradeSelectorEntity; like the other result wrappers
 * here, it adds only the typed payload field to ResultUtils.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class ShowGradeSelectorEntityResult extends ResultUtils {
    private ShowGradeSelectorEntity data;

    public ShowGradeSelectorEntity getData() {
        return data;
    }

    public void setData(ShowGradeSelectorEntity data) {
        this.data = data;
    }
}
