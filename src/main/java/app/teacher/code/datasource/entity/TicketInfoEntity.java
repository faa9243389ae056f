/*
 * Serializable holder for one ticket count, kept as a String exactly as supplied, with no numeric
 * check.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class TicketInfoEntity implements Serializable {

    String ticketNum;

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }
}
