package app.teacher.code.modules.data.entity;

import java.util.List;

/**
 * Extends ResultUtils and carries a list of TicketRecordEntity grants as its data payload.
 */
public class TicketRecordResult extends ResultUtils {

    List<TicketRecordEntity> data;

    public List<TicketRecordEntity> getData() {
        return data;
    }

    public void setData(List<TicketRecordEntity> data) {
        this.data = data;
    }
}
