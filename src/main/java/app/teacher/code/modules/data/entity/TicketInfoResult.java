package app.teacher.code.modules.data.entity;

/**
 * Extends ResultUtils and carries a single TicketInfoEntity as its data payload.
 */
public class TicketInfoResult extends ResultUtils {
    TicketInfoEntity data;

    public TicketInfoEntity getData() {
        return data;
    }

    public void setData(TicketInfoEntity data) {
        this.data = data;
    }
}
