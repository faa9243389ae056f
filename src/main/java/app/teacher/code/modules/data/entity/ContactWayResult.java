/*
 * Extends ResultUtils with one ContactWayData data field, stored by reference and null until set.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ContactWayData;

public class ContactWayResult extends ResultUtils{
    private ContactWayData data;

    public ContactWayData getData() {
        return data;
    }

    public void setData(ContactWayData data) {
        this.data = data;
    }
}
