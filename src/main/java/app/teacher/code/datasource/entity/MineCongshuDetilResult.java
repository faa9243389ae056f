/*
 * Carries one MineCongshuDetilDataEntity as data, through a plain getter and setter on a
 * ResultUtils subclass.
 */
package app.teacher.code.datasource.entity;

public class MineCongshuDetilResult extends ResultUtils{
    private MineCongshuDetilDataEntity data;

    public MineCongshuDetilDataEntity getData() {
        return data;
    }

    public void setData(MineCongshuDetilDataEntity data) {
        this.data = data;
    }
}
