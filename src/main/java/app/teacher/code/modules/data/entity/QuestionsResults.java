/*
 * Response wrapper whose data is a list of QuestionsEntity, added to the code, msg and timestamp
 * of ResultUtils.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.QuestionsEntity;

import java.util.List;

public class QuestionsResults extends ResultUtils {
    private List<QuestionsEntity> data;

    public List<QuestionsEntity> getData() {
        return data;
    }

    public void setData(List<QuestionsEntity> data) {
        this.data = data;
    }
}
