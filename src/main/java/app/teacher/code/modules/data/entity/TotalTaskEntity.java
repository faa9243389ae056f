/*
 * Wraps a list of TotalBookEntity rows, serializable so it can be passed whole;
 * TotalTaskEntityResults carries it as data.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;
import java.util.List;

public class TotalTaskEntity implements Serializable {

    private List<TotalBookEntity> list;

    public List<TotalBookEntity> getList() {
        return list;
    }

    public void setList(List<TotalBookEntity> list) {
        this.list = list;
    }
}
