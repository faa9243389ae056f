/*
 * Extends ResultUtils and carries one UnitCommentEntity as its data through a package-private
 * field.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.UnitCommentEntity;

public class UnitCommentResult extends ResultUtils {
    UnitCommentEntity data;

    public UnitCommentEntity getData() {
        return data;
    }

    public void setData(UnitCommentEntity data) {
        this.data = data;
    }


}
