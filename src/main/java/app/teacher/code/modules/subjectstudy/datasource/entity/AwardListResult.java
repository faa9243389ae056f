/*
 * Response for getAwardList: ResultUtils supplies the common result fields and data holds the
 * AwardListEntity list, returned by reference without copying.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

import java.util.List;

public class AwardListResult extends ResultUtils {
    List<AwardListEntity> data;

    public List<AwardListEntity> getData() {
        return data;
    }

    public void setData(List<AwardListEntity> data) {
        this.data = data;
    }
}
