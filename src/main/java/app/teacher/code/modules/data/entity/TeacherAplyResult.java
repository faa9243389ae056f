/*
 * Extends ResultUtils and carries a single TeacherAplyData object as the data payload of this
 * response.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.TeacherAplyData;

public class TeacherAplyResult extends ResultUtils {

    private TeacherAplyData data;

    public TeacherAplyData getData() {
        return data;
    }

    public void setData(TeacherAplyData data) {
        this.data = data;
    }

}
