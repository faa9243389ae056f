/*
 * Carries a list of TicketRecordEntity rows in data next to the fields inherited from ResultUtils;
 * data is null until set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class TicketRecordResult extends ResultUtils {
    List<TicketRecordEntity> data;

    public List<TicketRecordEntity> getData() {
        return data;
    }

    public void setData(List<TicketRecordEntity> data) {
        this.data = data;
    }

}
