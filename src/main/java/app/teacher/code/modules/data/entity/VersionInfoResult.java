package app.teacher.code.modules.data.entity;

/**
 * Extends ResultUtils; data is public and also reachable through its getter and setter.
 */
public class VersionInfoResult extends ResultUtils {

    public VersionInfo data;

    public VersionInfo getData() {
        return data;
    }

    public void setData(VersionInfo data) {
        this.data = data;
    }
}
