/*
 * Carries a list of MineCongshuBannerEntity as data. The list is stored and returned by reference
 * and is null until set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class MineCongshuBannerResult extends ResultUtils{
    private List<MineCongshuBannerEntity> data;

    public List<MineCongshuBannerEntity> getData() {
        return data;
    }

    public void setData(List<MineCongshuBannerEntity> data) {
        this.data = data;
    }
}
