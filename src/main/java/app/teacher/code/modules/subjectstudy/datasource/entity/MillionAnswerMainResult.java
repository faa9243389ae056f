/*
 * Wraps a MillionAnswerMainEntity as the data payload of a ResultUtils response; getData returns
 * whatever setData last stored, or null if it was never called.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class MillionAnswerMainResult extends ResultUtils {
    private MillionAnswerMainEntity data;

    public MillionAnswerMainEntity getData() {
        return data;
    }

    public void setData(MillionAnswerMainEntity data) {
        this.data = data;
    }
}
