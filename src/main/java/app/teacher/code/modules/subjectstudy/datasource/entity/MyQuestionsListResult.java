/*
 * ResultUtils response whose data payload is a MyQuestionsListEntity, which setData stores and
 * getData returns without change.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class MyQuestionsListResult extends ResultUtils {
    private MyQuestionsListEntity data;

    public MyQuestionsListEntity getData() {
        return data;
    }

    public void setData(MyQuestionsListEntity data) {
        this.data = data;
    }
}
