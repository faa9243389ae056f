/*
 * Extends ResultUtils with a single MainMenuStateEntity data field, which stays null until setData
 * is called.
 */
package app.teacher.code.modules.data.entity;

public class MainMenuStateEntityResults extends ResultUtils {
    private MainMenuStateEntity data;

    public MainMenuStateEntity getData() {
        return data;
    }

    public void setData(MainMenuStateEntity data) {
        this.data = data;
    }
}
