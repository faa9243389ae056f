/*
 * Serializable holder for a list of CheckBookAllReportEntity items, stored and returned as the
 * same list instance, null until set.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class CheckBookAllReportData implements Serializable {

    private List<CheckBookAllReportEntity> list;

    public List<CheckBookAllReportEntity> getList() {
        return list;
    }

    public void setList(List<CheckBookAllReportEntity> list) {
        this.list = list;
    }
}
