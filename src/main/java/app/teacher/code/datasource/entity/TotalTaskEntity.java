/*
 * Serializable wrapper around a list of TotalBookEntity, which is null until set.
 */
package app.teacher.code.datasource.entity;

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
