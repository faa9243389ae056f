/*
 * Holds two strings, on and appId, each with a plain getter and setter and null by default.
 */
package app.teacher.code.datasource.entity;

public class CheckBookStudentEntity {
    private String on,appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }
}
