/*
 * Extends ResultUtils with data as a List of CheckYuwenMindEntity, null until setData is called.
 */
package app.teacher.code.modules.data.entity;

import java.util.List;

public class CheckYuwenMindResult extends ResultUtils {
    private List<CheckYuwenMindEntity> data;


    public List<CheckYuwenMindEntity> getData() {
        return data;
    }

    public void setData(List<CheckYuwenMindEntity> data) {
        this.data = data;
    }


}
