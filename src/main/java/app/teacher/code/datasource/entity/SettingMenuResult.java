/*
 * Extends ResultUtils with one SettingMenuData payload in data, stored and returned unchanged and
 * null until set.
 */
package app.teacher.code.datasource.entity;

public class SettingMenuResult extends ResultUtils {

    private SettingMenuData data;

    public SettingMenuData getData() {
        return data;
    }

    public void setData(SettingMenuData data) {
        this.data = data;
    }
}
