/*
 * Keeps the latest update-check result in SharedPrefs under five keys and reads it back as a
 * VersionInfo. All three methods are static synchronized on the class, so a save, load or clear
 * never interleaves with another of them.
 */
package app.teacher.code.util;

import app.teacher.code.datasource.entity.VersionInfo;

import com.elrira.library.utils.SharedPrefs;

/**
 * 功    能：更新版本
 */
public class VersionCache {
    /**
     * Writes the same defaults that loadVersionInfo falls back to, so a load after clearing
     * returns zero codes and empty strings.
     */
    public synchronized static void clearVersionCache() {
        SharedPrefs.put("VersionCode", 0);
        SharedPrefs.put("miniVersionCode", 0);
        SharedPrefs.put("versionReadme", "");
        SharedPrefs.put("url", "");
        SharedPrefs.put("versionName", "");
    }

    public synchronized static VersionInfo loadVersionInfo() {
        VersionInfo info = new VersionInfo();
        info.versionCode = SharedPrefs.get("VersionCode", 0);
        info.miniVersionCode = SharedPrefs.get("miniVersionCode", 0);
        info.url = SharedPrefs.get("url", "");
        info.versionName = SharedPrefs.get("versionName", "");
        info.versionReadme = SharedPrefs.get("versionReadme", "");
        return info;
    }

    public synchronized static void saveVersionInfo(VersionInfo info) {
        // A null info is ignored, and the previously stored values stay.
        if (info != null) {
            SharedPrefs.put("VersionCode", info.versionCode);
            SharedPrefs.put("miniVersionCode", info.miniVersionCode);
            SharedPrefs.put("versionReadme", info.versionReadme);
            SharedPrefs.put("url", info.url);
            SharedPrefs.put("versionName", info.versionName);
        }
    }

}
