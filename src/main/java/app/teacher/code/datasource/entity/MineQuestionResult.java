/*
 * Response wrapper whose payload is a list of MineQuestionEntity, stored and returned as given,
 * null until set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class MineQuestionResult extends ResultUtils {

    private List<MineQuestionEntity> data;

    public List<MineQuestionEntity> getData() {
        return data;
    }

    public void setData(List<MineQuestionEntity> data) {
        this.data = data;
    }

}
