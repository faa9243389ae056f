/*
 * Pairs the common ResultUtils fields with a single ClassListV2Entity payload in data, which stays
 * null until set.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class ClassListV2EntityResult extends ResultUtils {
    private ClassListV2Entity data;

    public ClassListV2Entity getData() {
        return data;
    }

    public void setData(ClassListV2Entity data) {
        this.data = data;
    }
}
