/*
 * Extends ResultUtils and carries a single TeacherAddClassData object as its response data
 * payload.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.TeacherAddClassData;

public class TeacherAddClassResult extends ResultUtils {

    private TeacherAddClassData data;

    public TeacherAddClassData getData() {
        return data;
    }

    public void setData(TeacherAddClassData data) {
        this.data = data;
    }

}
