/*
 * Extends ResultUtils with a package-private IngActivityEntity data field, also reachable through
 * getData and setData.
 */
package app.teacher.code.modules.data.entity;

public class IngActivityResult extends ResultUtils{

    IngActivityEntity data;

    public IngActivityEntity getData() {
        return data;
    }

    public void setData(IngActivityEntity data) {
        this.data = data;
    }
}
