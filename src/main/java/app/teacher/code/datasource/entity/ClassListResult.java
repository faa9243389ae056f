/*
 * Extends ResultUtils with data, a list of ClassListEntity rows that is null unless filled.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ClassListResult extends ResultUtils {
    private List<ClassListEntity> data;

    public List<ClassListEntity> getData() {
        return data;
    }
}
