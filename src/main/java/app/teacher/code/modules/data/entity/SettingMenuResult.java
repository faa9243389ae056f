/*
 * Response wrapper carrying one SettingMenuData as data beside the ResultUtils status fields.
 */
package app.teacher.code.modules.data.entity;

public class SettingMenuResult extends ResultUtils {
    private SettingMenuData data;

    public SettingMenuData getData() {
        return data;
    }

    public void setData(SettingMenuData data) {
        this.data = data;
    }
}
