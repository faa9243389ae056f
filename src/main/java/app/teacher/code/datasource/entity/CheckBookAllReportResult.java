/*
 * Holds one CheckBookAllReportData, whose list carries the report entries, on top of ResultUtils.
 */
package app.teacher.code.datasource.entity;

public class CheckBookAllReportResult extends ResultUtils{

    private CheckBookAllReportData data;

    public CheckBookAllReportData getData() {
        return data;
    }

    public void setData(CheckBookAllReportData data) {
        this.data = data;
    }
}
