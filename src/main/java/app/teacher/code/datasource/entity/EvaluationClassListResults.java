/*
 * Holds a list of ClassInfoEntity as data, the same element type that ClassInfoEntityResults uses.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class EvaluationClassListResults extends ResultUtils {

    private List<ClassInfoEntity> data;

    public List<ClassInfoEntity> getData() {
        return data;
    }

    public void setData(List<ClassInfoEntity> data) {
        this.data = data;
    }
}
