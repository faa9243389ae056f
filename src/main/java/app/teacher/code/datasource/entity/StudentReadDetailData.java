/*
 * Serializable holder for an id, an isRemark value kept as a String, and a list of
 * StudentReadDetailList rows. Nothing here checks or converts the values.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class StudentReadDetailData implements Serializable {
    private String id;
    private String isRemark;
    private List<StudentReadDetailList> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsRemark() {
        return isRemark;
    }

    public void setIsRemark(String isRemark) {
        this.isRemark = isRemark;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so a caller that edits it also
     * changes this object.
     */
    public List<StudentReadDetailList> getList() {
        return list;
    }

    public void setList(List<StudentReadDetailList> list) {
        this.list = list;
    }
}
