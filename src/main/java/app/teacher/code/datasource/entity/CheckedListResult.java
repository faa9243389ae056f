/*
 * Extends ResultUtils with a data field of the nested CheckedListData type, which wraps one list
 * of ClassListEntity rows.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class CheckedListResult extends ResultUtils{
    private CheckedListData data;

    public CheckedListData getData() {
        return data;
    }

    public void setData(CheckedListData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing CheckedListResult
     * instance.
     */
    public class CheckedListData implements Serializable{
        private List<ClassListEntity> list;

        public List<ClassListEntity> getList() {
            return list;
        }

        public void setList(List<ClassListEntity> list) {
            this.list = list;
        }
    }
}
