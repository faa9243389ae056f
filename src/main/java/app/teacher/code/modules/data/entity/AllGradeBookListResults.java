/*
 * Extends ResultUtils with a package-private AllGradeBookEntity data field, so same-package code
 * can also reach it without the getter.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.AllGradeBookEntity;

public class AllGradeBookListResults extends ResultUtils {
    AllGradeBookEntity data;

    public AllGradeBookEntity getData() {
        return data;
    }

    public void setData(AllGradeBookEntity data) {
        this.data = data;
    }
}
