/*
 * Adds a GradeListEntity payload to ResultUtils and marks the wrapper Serializable; data stays
 * null until setData runs.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class GradeListResult extends ResultUtils implements Serializable {
    private GradeListEntity data;

    public GradeListEntity getData() {
        return data;
    }

    public void setData(GradeListEntity data) {
        this.data = data;
    }

}
