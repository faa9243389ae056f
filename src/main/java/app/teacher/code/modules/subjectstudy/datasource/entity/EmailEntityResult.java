/*
 * Response for getEmail; data is public, so callers can read it directly as well as through
 * getData.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import app.teacher.code.datasource.entity.ResultUtils;

public class EmailEntityResult extends ResultUtils {
    public EmailEntity data;

    public EmailEntity getData() {
        return data;
    }

    public void setData(EmailEntity data) {
        this.data = data;
    }

}
