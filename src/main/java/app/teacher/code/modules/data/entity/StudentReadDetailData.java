/*
 * Serializable payload with an id, an isRemark value and a list of StudentReadDetailList entries.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;
import java.util.List;

public class StudentReadDetailData implements Serializable{

    private String id;
    /**
     * isRemark is a String, not a boolean, so callers must compare text values; this class does
     * not check them.
     */
    private String isRemark;
    /**
     * Elements are StudentReadDetailList, which is itself Serializable.
     */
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

    public List<StudentReadDetailList> getList() {
        return list;
    }

    public void setList(List<StudentReadDetailList> list) {
        this.list = list;
    }
}
