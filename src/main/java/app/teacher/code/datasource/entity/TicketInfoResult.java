/*
 * Wraps one TicketInfoEntity in data alongside the fields inherited from ResultUtils; data is null
 * until set.
 */
package app.teacher.code.datasource.entity;

public class TicketInfoResult extends ResultUtils {
    TicketInfoEntity data;

    public TicketInfoEntity getData() {
        return data;
    }

    public void setData(TicketInfoEntity data) {
        this.data = data;
    }

}
