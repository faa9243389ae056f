/*
 * Same response shape as MillionAnswerMainResult, but the data payload is a
 * MillionAnswerIndexEntity rather than a MillionAnswerMainEntity.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class MillionAnswerMainResultV2 extends ResultUtils {
    private MillionAnswerIndexEntity data;

    public MillionAnswerIndexEntity getData() {
        return data;
    }

    public void setData(MillionAnswerIndexEntity data) {
        this.data = data;
    }
}
