/*
 * Holds a read-aloud task's chapter list together with the last selection, which is kept both as a
 * long and as a string of ids, in a Serializable object.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class ReadAloudTaskEntity implements Serializable {
    /**
     * Stored apart from lastSelect; no code here keeps the two values in step.
     */
    private String lastSelectIds;

    public String getLastSelectIds() {
        return lastSelectIds;
    }

    public void setLastSelectIds(String lastSelectIds) {
        this.lastSelectIds = lastSelectIds;
    }

    private long lastSelect;
    private List<ReadAloudChapterEntitiy> list;

    public long getLastSelect() {
        return lastSelect;
    }

    public void setLastSelect(long lastSelect) {
        this.lastSelect = lastSelect;
    }

    public List<ReadAloudChapterEntitiy> getList() {
        return list;
    }

    public void setList(List<ReadAloudChapterEntitiy> list) {
        this.list = list;
    }


}
