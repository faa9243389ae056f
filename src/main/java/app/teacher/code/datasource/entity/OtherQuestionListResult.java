/*
 * Response wrapper whose payload is a bare list of MyQuestionListEntity, whereas
 * MyQuestionListResult nests the same entry type inside MyQuestionData.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class OtherQuestionListResult extends ResultUtils {
    private List<MyQuestionListEntity> data;

    public List<MyQuestionListEntity> getData() {
        return data;
    }

    public void setData(List<MyQuestionListEntity> data) {
        this.data = data;
    }
}
