/*
 * Extends ResultUtils with a CheckExerciseData data field, null until set.
 */
package app.teacher.code.modules.data.entity;

public class CheckExerciseResult extends ResultUtils {
    private CheckExerciseData data;

    public CheckExerciseData getData() {
        return data;
    }

    public void setData(CheckExerciseData data) {
        this.data = data;
    }
}
