/*
 * Holds a start time and an end time as strings; only the start time can be changed after the
 * object is built.
 */
package app.teacher.code.datasource.entity;

public class FinalArrangeTimeEntity {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
