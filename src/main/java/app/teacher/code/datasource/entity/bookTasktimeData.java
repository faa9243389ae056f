/*
 * Holds two end times for a book task, a default and a maximum, both as unparsed strings; nothing
 * here checks that the default is at or before the maximum.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class bookTasktimeData implements Serializable {
    private String defaultEndTime;
    private String maxEndTime;

    public String getDefaultEndTime() {
        return defaultEndTime;
    }

    public void setDefaultEndTime(String defaultEndTime) {
        this.defaultEndTime = defaultEndTime;
    }

    public String getMaxEndTime() {
        return maxEndTime;
    }

    public void setMaxEndTime(String maxEndTime) {
        this.maxEndTime = maxEndTime;
    }
}
