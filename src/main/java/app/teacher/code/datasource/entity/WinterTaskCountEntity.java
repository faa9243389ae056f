/*
 * Holds a single int no for a winter task, defaulting to 0.
 */
package app.teacher.code.datasource.entity;

public class WinterTaskCountEntity {
    private int no;

    public int getNo() { return no; }
}
