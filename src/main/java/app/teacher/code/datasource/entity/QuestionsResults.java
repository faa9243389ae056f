/*
 * Wraps a list of QuestionsEntity items as data, next to the code, msg and timestamp inherited
 * from ResultUtils.
 */
package app.teacher.code.datasource.entity;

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
