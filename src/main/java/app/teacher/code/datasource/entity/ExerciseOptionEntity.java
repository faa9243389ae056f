/*
 * Pairs an int op with a string co, both read-only.
 */
package app.teacher.code.datasource.entity;

public class ExerciseOptionEntity {
    private int op;
    private String co;

    public int getOp() {
        return op;
    }

    public String getCo() {
        return co;
    }
}
