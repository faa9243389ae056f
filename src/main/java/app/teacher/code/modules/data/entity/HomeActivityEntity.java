/*
 * Holds two state strings, popState and entryState, together with int progress and ticketNum
 * values. It declares no superclass and no interface, and its accessors only get and set fields.
 */
package app.teacher.code.modules.data.entity;

public class HomeActivityEntity {
    private String popState;
    private String entryState;
    /**
     * progress and ticketNum are primitive ints, so a missing value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int progress;
    private int ticketNum;

    public String getEntryState() {
        return entryState;
    }

    public void setEntryState(String entryState) {
        this.entryState = entryState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getPopState() {
        return popState;
    }

    public void setPopState(String popState) {
        this.popState = popState;
    }
}
