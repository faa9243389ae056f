/*
 * ResultUtils response whose data payload is a RevivalCardEntity, kept in a private field and
 * reached only through getData and setData.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class RevivalCardResult extends ResultUtils {

    private RevivalCardEntity data;

    public RevivalCardEntity getData() {
        return data;
    }

    public void setData(RevivalCardEntity data) {
        this.data = data;
    }


}
