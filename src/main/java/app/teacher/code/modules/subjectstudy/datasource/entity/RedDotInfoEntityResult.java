/*
 * ResultUtils response wrapping a RedDotInfoEntity, so callers get both ids through a single
 * getData call.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class RedDotInfoEntityResult extends ResultUtils {
    private RedDotInfoEntity data;

    public RedDotInfoEntity getData() {
        return data;
    }

    public void setData(RedDotInfoEntity data) {
        this.data = data;
    }
}
