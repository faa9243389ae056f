/*
 * Carries a list of MineCongshuListEntity as data. The setter stores the reference as given and
 * the getter returns it unchanged.
 */
package app.teacher.code.datasource.entity;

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
