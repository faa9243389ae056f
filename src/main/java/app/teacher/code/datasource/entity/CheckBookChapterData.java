/*
 * Wraps one list of chapter entries so it can travel as a single Serializable object.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class CheckBookChapterData implements Serializable{
    private List<CheckBookChapterListEntity> list;

    public List<CheckBookChapterListEntity> getList() {
        // Returns the stored list itself, so changes made through it show in this object; it is
        // null until set.
        return list;
    }

    public void setList(List<CheckBookChapterListEntity> list) {
        this.list = list;
    }
}
