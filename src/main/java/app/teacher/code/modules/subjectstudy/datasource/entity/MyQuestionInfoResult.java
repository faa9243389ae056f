/*
 * ResultUtils response carrying a MyQuestionInfo payload; the data field is package-private rather
 * than private, so classes in this package can reach it directly.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class MyQuestionInfoResult extends ResultUtils {
    MyQuestionInfo data;
    public MyQuestionInfo getData() {
        return data;
    }

    public void setData(MyQuestionInfo data) {
        this.data = data;
    }
}
