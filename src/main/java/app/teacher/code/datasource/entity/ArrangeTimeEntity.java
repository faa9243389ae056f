/*
 * Read-only task schedule: start and end each split into a time string and a date string, plus
 * chapter names, class names, a share URL, a task base name and an int isCurTime.
 */
package app.teacher.code.datasource.entity;

public class ArrangeTimeEntity {
    private String startTime;
    private String endTime;
    private String startDate;
    private String endDate;
    private String chapterNames;
    private String classNames;
    private String shareUrl;
    private String taskBaseName;
    private int isCurTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getChapterNames() {
        return chapterNames;
    }

    public String getClassNames() {
        return classNames;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTaskBaseName() {
        return taskBaseName;
    }

    public int getIsCurTime() {
        return isCurTime;
    }
}
