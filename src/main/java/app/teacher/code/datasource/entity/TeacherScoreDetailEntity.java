package app.teacher.code.datasource.entity;

/**
 * One points entry: what it was for, when ("yyyy-MM-dd HH:mm:ss") and how many points.
 */
public class TeacherScoreDetailEntity {
    private String title;
    private String date;
    private String point;

    public String getTitle() { return title; }
    public String getDate() { return date; }
    public String getPoint() { return point; }
}
