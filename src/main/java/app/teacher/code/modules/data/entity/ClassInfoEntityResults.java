/*
 * Extends ResultUtils with data as a List of ClassInfoEntity, stored by reference and null until
 * set.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ClassInfoEntity;

import java.util.List;

public class ClassInfoEntityResults extends ResultUtils {

    private List<ClassInfoEntity> data;

    public List<ClassInfoEntity> getData() {
        return data;
    }

    public void setData(List<ClassInfoEntity> data) {
        this.data = data;
    }
}
