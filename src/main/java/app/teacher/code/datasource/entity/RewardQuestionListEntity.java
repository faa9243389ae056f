/*
 * Holds a list of RewardQuestionEntity items; null until setDataList stores the passed list by
 * reference.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class RewardQuestionListEntity {

    private List<RewardQuestionEntity> dataList;

    public List<RewardQuestionEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<RewardQuestionEntity> dataList) {
        this.dataList = dataList;
    }
}
