/*
 * Response wrapper listing SchoolEntity items. data starts as an empty list, but setData(null) can
 * still make it null.
 */
package app.teacher.code.modules.data.entity;

import java.util.ArrayList;

public class SchoolEntityResult extends ResultUtils {
    public ArrayList<SchoolEntity> data = new ArrayList<>();

    public ArrayList<SchoolEntity> getData() {
        return data;
    }

    public void setData(ArrayList<SchoolEntity> data) {
        this.data = data;
    }
}
