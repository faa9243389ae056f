/*
 * Holds one ticket number as a String, serializable so the object can be passed whole between
 * components.
 */
package app.teacher.code.modules.data.entity;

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
