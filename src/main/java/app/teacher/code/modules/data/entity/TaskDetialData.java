/*
 * Groups the list of TaskDetailEntity items with a single TaskDetialReward. TaskDetialNewResult
 * carries this object as its data.
 */
package app.teacher.code.modules.data.entity;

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
