/*
 * Wraps one MainMenuStateEntity in a ResultUtils subtype; unlike the living-room results, its data
 * field is private.
 */
package app.teacher.code.datasource.entity;

public class MainMenuStateEntityResults extends ResultUtils {

    private MainMenuStateEntity data;

    public MainMenuStateEntity getData() {
        return data;
    }

    public void setData(MainMenuStateEntity data) {
        this.data = data;
    }

}
