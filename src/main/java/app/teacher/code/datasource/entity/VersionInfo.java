/*
 * Plain holder of release details with public fields only, such as version code, minimum version
 * code, download and patch URLs, and app ids.
 */
package app.teacher.code.datasource.entity;

public class VersionInfo {
    public String fullName;
    public String versionName;
    public int versionCode;
    public int miniVersionCode;
    public String url;
    public String createdTime;
    public String versionReadme;
    public int appType;
    public String patchUrl;
    public long appId;
    public String appName;
    public int downloadCount;
    public String deviceType;
}
