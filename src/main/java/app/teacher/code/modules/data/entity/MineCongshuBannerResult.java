/*
 * Response wrapper whose data is a list of MineCongshuBannerEntity, next to the status fields from
 * ResultUtils.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.MineCongshuBannerEntity;

import java.util.List;

public class MineCongshuBannerResult extends ResultUtils{
    /**
     * Null until setData stores a list.
     */
    private List<MineCongshuBannerEntity> data;

    public List<MineCongshuBannerEntity> getData() {
        return data;
    }

    public void setData(List<MineCongshuBannerEntity> data) {
        this.data = data;
    }
}
