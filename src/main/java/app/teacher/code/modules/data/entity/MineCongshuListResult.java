/*
 * Response wrapper whose data field carries a list of MineCongshuListEntity, alongside the code,
 * msg and timestamp inherited from ResultUtils.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.MineCongshuListEntity;

import java.util.List;

public class MineCongshuListResult extends ResultUtils{
    private List<MineCongshuListEntity> data;

    public List<MineCongshuListEntity> getData() {
        return data;
    }

    public void setData(List<MineCongshuListEntity> data) {
        this.data = data;
    }
}
