/*
 * Describes one ticket grant: the class name, a ticket count, start and end dates, and the grant
 * date. The dates are kept as unparsed Strings. Objects can be built empty and filled through
 * setters, or in one step with the five-argument constructor.
 */
package app.teacher.code.modules.data.entity;

public class TicketRecordEntity {

    /**
     * Leaves every field at its default: null strings and a ticket count of 0.
     */
    public TicketRecordEntity() {
    }

    private String className;

    /**
     * An int here, while TicketInfoEntity keeps its ticket number as a String.
     */
    private int ticketNum;

    private String ticketStartDate;

    private String ticketEndDate;

    private String grantDate;

    /**
     * The arguments are assigned in the same order as the fields, so swapping the two date
     * arguments would silently store swapped dates.
     */
    public TicketRecordEntity(String className, int ticketNum, String ticketStartDate, String ticketEndDate, String grantDate) {
        this.className = className;
        this.ticketNum = ticketNum;
        this.ticketStartDate = ticketStartDate;
        this.ticketEndDate = ticketEndDate;
        this.grantDate = grantDate;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getTicketStartDate() {
        return ticketStartDate;
    }

    public void setTicketStartDate(String ticketStartDate) {
        this.ticketStartDate = ticketStartDate;
    }

    public String getTicketEndDate() {
        return ticketEndDate;
    }

    public void setTicketEndDate(String ticketEndDate) {
        this.ticketEndDate = ticketEndDate;
    }

    public String getGrantDate() {
        return grantDate;
    }

    public void setGrantDate(String grantDate) {
        this.grantDate = grantDate;
    }
}
