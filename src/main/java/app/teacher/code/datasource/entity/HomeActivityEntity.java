/*
 * Holds four plain values, two state strings and two ints, each read and written directly by its
 * accessors. Unlike most entities here it is not Serializable. The ints default to 0, so an unset
 * progress or ticket count reads as zero.
 */
package app.teacher.code.datasource.entity;

public class HomeActivityEntity {

    private String entryState;

    private String popState;
    private int progress;
    private int ticketNum;

    public String getEntryState() {
        return entryState;
    }

    public void setEntryState(String entryState) {
        this.entryState = entryState;
    }

    public String getPopState() {
        return popState;
    }

    public void setPopState(String popState) {
        this.popState = popState;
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
}
