/*
 * Wraps a list of student rows as one Serializable object.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class CheckBookStudentData implements Serializable{
    private List<CheckBookStudentListEntity> list;

    public List<CheckBookStudentListEntity> getList() {
        // Returns the same list instance that was set, so edits through it change this object.
        return list;
    }

    public void setList(List<CheckBookStudentListEntity> list) {
        this.list = list;
    }
}
