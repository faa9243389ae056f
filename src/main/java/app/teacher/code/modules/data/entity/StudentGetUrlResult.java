/*
 * Response wrapper whose data is one StudentGetUrlData object, added to the code, msg and
 * timestamp from ResultUtils.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.StudentGetUrlData;

public class StudentGetUrlResult extends ResultUtils {
    private StudentGetUrlData data;

    public StudentGetUrlData getData() {
        return data;
    }

    public void setData(StudentGetUrlData data) {
        this.data = data;
    }
}
