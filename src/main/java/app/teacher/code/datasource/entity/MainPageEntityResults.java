/*
 * Wraps a single MainPageEntity as the data of a ResultUtils subclass, through a plain getter and
 * setter.
 */
package app.teacher.code.datasource.entity;

public class MainPageEntityResults extends ResultUtils {
    private MainPageEntity data;

    public MainPageEntity getData() {
        return data;
    }

    public void setData(MainPageEntity data) {
        this.data = data;
    }
}
