/*
 * Extends ResultUtils with a package-private List of ClassStudentListEntity, null until set and
 * reachable without the getter from the same package.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ClassStudentListEntity;

import java.util.List;

public class ClassStudentListResult extends ResultUtils {
    List<ClassStudentListEntity> data;

    public List<ClassStudentListEntity> getData() {
        return data;
    }

    public void setData(List<ClassStudentListEntity> data) {
        this.data = data;
    }
}
