/*
 * Serializable payload pairing a list of ReadAloudChapterEntitiy with a long lastSelect value.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ReadAloudChapterEntitiy;

import java.io.Serializable;
import java.util.List;

public class ReadAloudTaskEntity implements Serializable {

    /**
     * Primitive long, so it reads 0 when never set, and callers cannot tell an unset value from an
     * explicit 0.
     */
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
