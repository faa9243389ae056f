/*
 * Describes one ticket record row with a class name, a ticket count and three dates, all stored as
 * given, with no parsing or validation.
 */
package app.teacher.code.datasource.entity;

public class TicketRecordEntity {
    /**
     * The no-argument constructor lets the fields be filled one by one through the setters, for
     * example by a JSON deserializer.
     */
    public TicketRecordEntity(){}

    /**
     * Copies all five values in parameter order; swapping ticketStartDate and ticketEndDate at a
     * call site still compiles, because both are Strings.
     */
    public TicketRecordEntity(String className, int ticketNum, String ticketStartDate, String ticketEndDate, String grantDate) {
        this.className = className;
        this.ticketNum = ticketNum;
        this.ticketStartDate = ticketStartDate;
        this.ticketEndDate = ticketEndDate;
        this.grantDate = grantDate;
    }

    private String className;
    /**
     * An int here, whereas TicketInfoEntity keeps its ticketNum as a String.
     */
    private int ticketNum;
    /**
     * The dates stay plain Strings in whatever format the source supplies, and no order between
     * start and end is checked.
     */
    private String ticketStartDate;
    private String ticketEndDate;
    private String grantDate;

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
