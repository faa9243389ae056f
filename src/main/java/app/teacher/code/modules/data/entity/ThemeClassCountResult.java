package app.teacher.code.modules.data.entity;

/**
 * Extends ResultUtils and carries an int data value, which reads 0 when never set.
 */
public class ThemeClassCountResult extends ResultUtils {
    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
