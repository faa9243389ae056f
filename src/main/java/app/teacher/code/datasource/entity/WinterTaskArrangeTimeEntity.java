package app.teacher.code.datasource.entity;

/**
 * When a winter task may start (startTime up to maxStartTime) and how many days it runs.
 */
public class WinterTaskArrangeTimeEntity {
    private String startTime;
    private String maxStartTime;
    private int dayCount;
    private String tip;

    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getMaxStartTime() { return maxStartTime; }
    public int getDayCount() { return dayCount; }
    public String getTip() { return tip; }
}
