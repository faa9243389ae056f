/*
 * ResultUtils response whose data is a PutResultEntity, which in turn holds the two NowAnswerBean
 * snapshots.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class PutResultResult extends ResultUtils {
    private PutResultEntity data;

    public PutResultEntity getData() {
        return data;
    }

    public void setData(PutResultEntity data) {
        this.data = data;
    }
}
