/*
 * Carries a list of ClassInfoEntity as data; the list is null until setData is called.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ClassInfoEntityResults  extends ResultUtils{

    private List<ClassInfoEntity> data;

    public List<ClassInfoEntity> getData() {
        return data;
    }

    public void setData(List<ClassInfoEntity> data) {
        this.data = data;
    }

}
