/*
 * Extends ResultUtils with a single ShowRedEntity payload, which the accessors pass through
 * without checks.
 */
package app.teacher.code.datasource.entity;

public class ShowRedEntityResult extends ResultUtils {

    private ShowRedEntity data;

    public ShowRedEntity getData() {
        return data;
    }

    public void setData(ShowRedEntity data) {
        this.data = data;
    }
}
