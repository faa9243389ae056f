/*
 * Extends ResultUtils with a StudentGetUrlData payload that the accessor pair stores and returns
 * as given.
 */
package app.teacher.code.datasource.entity;

public class StudentGetUrlResult extends ResultUtils {

    private StudentGetUrlData data;

    public StudentGetUrlData getData() {
        return data;
    }

    public void setData(StudentGetUrlData data) {
        this.data = data;
    }
}
