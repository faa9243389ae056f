/*
 * Holds one activity's id, name, state and three time strings, all read-only and kept as text, so
 * comparing dates means parsing them first.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * A book-series (congshu) activity of the school; state "2" is the running one.
 */
public class MineCongshuListEntity implements Serializable {
    private String id;
    private String name;
    private String state;
    private String startTime;
    /**
     * Teachers and students have separate end times, and nothing here checks their order.
     */
    private String teacherEndTime;
    private String studentEndTime;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getState() { return state; }
    public String getStartTime() { return startTime; }
    public String getTeacherEndTime() { return teacherEndTime; }
    public String getStudentEndTime() { return studentEndTime; }
}
