/*
 * Wraps one ExerciseKindDetailEntity as data; it is null until setData is called.
 */
package app.teacher.code.datasource.entity;

public class ExerciseKindDetailEntityResults extends ResultUtils {

    private ExerciseKindDetailEntity data;

    public ExerciseKindDetailEntity getData() {
        return data;
    }

    public void setData(ExerciseKindDetailEntity data) {
        this.data = data;
    }


}
