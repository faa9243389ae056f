/*
 * Serializable holder for a list of BookMindListBean items; the getter returns the stored list
 * itself, which is null until set.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class BookMapDataEntity implements Serializable{
    private List<BookMindListBean> list;

    public List<BookMindListBean> getList() {
        return list;
    }

    public void setList(List<BookMindListBean> list) {
        this.list = list;
    }
}
