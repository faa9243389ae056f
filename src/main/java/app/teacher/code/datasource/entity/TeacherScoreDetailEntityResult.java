/*
 * Extends ResultUtils with a list of TeacherScoreDetailEntity items, which is null until it is
 * set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class TeacherScoreDetailEntityResult extends ResultUtils {

    /**
     * Declared with no access modifier, so classes in the same package can read or replace the
     * list without going through the accessors.
     */
    List<TeacherScoreDetailEntity> data;

    public List<TeacherScoreDetailEntity> getData() {
        return data;
    }

    public void setData(List<TeacherScoreDetailEntity> data) {
        this.data = data;
    }
}
