/*
 * Serializable holder for one list of BookMindListBean. The setter stores the caller's list and
 * the getter returns that same reference, without copying.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.BookMindListBean;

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
