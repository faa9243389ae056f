/*
 * Response wrapper whose single payload is a MyQuestionData, null until setData is called.
 */
package app.teacher.code.datasource.entity;

public class MyQuestionListResult extends ResultUtils {
    private MyQuestionData data;

    public MyQuestionData getData() {
        return data;
    }

    public void setData(MyQuestionData data) {
        this.data = data;
    }

}
