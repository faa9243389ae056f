/*
 * Carries a list of AnswerEntity in a package-private data field, null until set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class AnswerEntityResult extends ResultUtils {

    List<AnswerEntity> data;

    public List<AnswerEntity> getData() {
        return data;
    }

    public void setData(List<AnswerEntity> data) {
        this.data = data;
    }
}
