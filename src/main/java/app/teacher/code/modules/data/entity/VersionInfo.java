/*
 * Holds app version metadata in public fields with no accessors. Numbers default to 0 and strings
 * to null when unset.
 */
package app.teacher.code.modules.data.entity;

public class VersionInfo {

    public String fullName;
    public String url;
    public String patchUrl;
    public long appId;
    public int miniVersionCode;
    public int versionCode;
    public String versionName;
    public String versionReadme;
    public int appType;
    public String appName;
    public String deviceType;
    public String createdTime;
    public int downloadCount;
}
