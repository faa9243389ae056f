/*
 * Extends ResultUtils with an int payload that defaults to 0, so an unset count reads as zero.
 */
package app.teacher.code.datasource.entity;

public class ThemeClassCountResult extends ResultUtils {

    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
