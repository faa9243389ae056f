/*
 * Extends ResultUtils with data as a direct list of CheckYuwenMindEntity rows, which is null until
 * set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class CheckYuwenMindResult extends ResultUtils{
    private List<CheckYuwenMindEntity> data;

    public List<CheckYuwenMindEntity> getData() {
        return data;
    }

    public void setData(List<CheckYuwenMindEntity> data) {
        this.data = data;
    }
}
