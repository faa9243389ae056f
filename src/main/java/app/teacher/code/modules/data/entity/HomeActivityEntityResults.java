/*
 * Extends ResultUtils with a single HomeActivityEntity data field, which stays null until setData
 * is called.
 */
package app.teacher.code.modules.data.entity;

public class HomeActivityEntityResults extends ResultUtils{
    private HomeActivityEntity data;

    public HomeActivityEntity getData() {
        return data;
    }

    public void setData(HomeActivityEntity data) {
        this.data = data;
    }
}
