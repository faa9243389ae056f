/*
 * Adds one HomeActivityEntity payload to ResultUtils; getData returns null until setData stores a
 * reference.
 */
package app.teacher.code.datasource.entity;

public class HomeActivityEntityResults extends ResultUtils {
    private HomeActivityEntity data;

    public HomeActivityEntity getData() {
        return data;
    }

    public void setData(HomeActivityEntity data) {
        this.data = data;
    }
}
