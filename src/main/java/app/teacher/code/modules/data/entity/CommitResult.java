/*
 * Extends ResultUtils with a package-private CommitEntity data field, null until setData is
 * called.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.CommitEntity;

public class CommitResult extends ResultUtils {
    CommitEntity data;

    public CommitEntity getData() {
        return data;
    }

    public void setData(CommitEntity data) {
        this.data = data;
    }
}
