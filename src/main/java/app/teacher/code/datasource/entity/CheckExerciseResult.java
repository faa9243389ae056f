/*
 * Extends ResultUtils with one data field holding the exercise summary and its list.
 */
package app.teacher.code.datasource.entity;

public class CheckExerciseResult extends ResultUtils{
    private CheckExerciseData data;

    public CheckExerciseData getData() {
        return data;
    }

    public void setData(CheckExerciseData data) {
        this.data = data;
    }
}
