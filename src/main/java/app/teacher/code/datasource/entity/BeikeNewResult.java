/*
 * Holds one BeikeNewEntity as data on top of the ResultUtils base.
 */
package app.teacher.code.datasource.entity;

public class BeikeNewResult extends ResultUtils{

    private BeikeNewEntity data;

    public BeikeNewEntity getData() {
        return data;
    }

    public void setData(BeikeNewEntity data) {
        this.data = data;
    }
}
