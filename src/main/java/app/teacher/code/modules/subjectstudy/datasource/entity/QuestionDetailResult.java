/*
 * ResultUtils response wrapping a QuestionDetailEntity payload, which getData returns exactly as
 * setData stored it.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class QuestionDetailResult extends ResultUtils {
    private QuestionDetailEntity data;

    public QuestionDetailEntity getData() {
        return data;
    }

    public void setData(QuestionDetailEntity data) {
        this.data = data;
    }
}
