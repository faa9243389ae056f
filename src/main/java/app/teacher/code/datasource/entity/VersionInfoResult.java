/*
 * Exposes its VersionInfo both as the public field data and through its getter and setter.
 */
package app.teacher.code.datasource.entity;

public class VersionInfoResult extends ResultUtils {
    public VersionInfo data;

    public VersionInfo getData() {
        return data;
    }

    public void setData(VersionInfo data) {
        this.data = data;
    }
}
