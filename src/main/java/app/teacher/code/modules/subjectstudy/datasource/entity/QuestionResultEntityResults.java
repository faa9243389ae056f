/*
 * ResultUtils response carrying a QuestionResultEntity, so callers read the preAward String
 * through getData().getPreAward() once data has been set.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class QuestionResultEntityResults extends ResultUtils {
    private QuestionResultEntity data;

    public QuestionResultEntity getData() {
        return data;
    }

    public void setData(QuestionResultEntity data) {
        this.data = data;
    }
}
