/*
 * Wraps one ContactWayData as data; it is null until setData is called.
 */
package app.teacher.code.datasource.entity;

public class ContactWayResult extends ResultUtils {

    private ContactWayData data;

    public ContactWayData getData() {
        return data;
    }

    public void setData(ContactWayData data) {
        this.data = data;
    }
    

}
