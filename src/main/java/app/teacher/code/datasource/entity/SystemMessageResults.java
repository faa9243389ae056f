/*
 * Extends ResultUtils with a list of SystemMessageEntity items, which is null until setData is
 * called.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class SystemMessageResults extends ResultUtils {

    private List<SystemMessageEntity> data;

    public List<SystemMessageEntity> getData() {
        return data;
    }

    public void setData(List<SystemMessageEntity> data) {
        this.data = data;
    }
}
