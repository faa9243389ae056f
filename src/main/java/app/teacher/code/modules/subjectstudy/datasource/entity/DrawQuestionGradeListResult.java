/*
 * Response for getSelectedGrade: ResultUtils carries the shared result fields and data holds one
 * DrawQuestionGradeListEntity, null until set.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

//好题抽签年级列表结果类
public class DrawQuestionGradeListResult extends ResultUtils {
    private DrawQuestionGradeListEntity data;

    public DrawQuestionGradeListEntity getData() {
        return data;
    }

    public void setData(DrawQuestionGradeListEntity data) {
        this.data = data;
    }
}
