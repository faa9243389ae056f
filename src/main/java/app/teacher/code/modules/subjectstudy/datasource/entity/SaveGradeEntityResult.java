/*
 * ResultUtils response carrying a SaveGradeEntity payload, which its accessors store and return
 * unchanged.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class SaveGradeEntityResult extends ResultUtils {
    private SaveGradeEntity data;

    public SaveGradeEntity getData() {
        return data;
    }

    public void setData(SaveGradeEntity data) {
        this.data = data;
    }
}
