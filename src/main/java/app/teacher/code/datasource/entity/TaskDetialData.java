/*
 * Extends ResultUtils and groups a list of TaskDetailEntity items with one TaskDetialReward. Both
 * are null until set, and the list accessor hands back the stored list itself.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class TaskDetialData extends ResultUtils {

    private List<TaskDetailEntity> list;
    private TaskDetialReward reward;

    public List<TaskDetailEntity> getList() {
        return list;
    }

    public void setList(List<TaskDetailEntity> list) {
        this.list = list;
    }

    public TaskDetialReward getReward() {
        return reward;
    }

    public void setReward(TaskDetialReward reward) {
        this.reward = reward;
    }
}
