/*
 * Response wrapper whose data is a single MineCongshuDetilDataEntity rather than a list, beside
 * the ResultUtils status fields.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.MineCongshuDetilDataEntity;

public class MineCongshuDetilResult extends ResultUtils {
    private MineCongshuDetilDataEntity data;

    public MineCongshuDetilDataEntity getData() {
        return data;
    }

    public void setData(MineCongshuDetilDataEntity data) {
        this.data = data;
    }
}
