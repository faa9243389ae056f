/*
 * Maps each Environment2 value to a fixed URL string for each service. Each switch method returns
 * the constant for the environment it is given. The no-argument synchronized getters pass
 * BaseApplication.getBuildType() into the four switches that RetrofitFactory reads. A switch on a
 * null enum throws NullPointerException, so getBuildType must not return null; the default
 * branches are reached by none of the three constants.
 */
package com.elrira.library.network;

import com.elrira.library.base.BaseApplication;

public class UrlConfig {

    /**
     * Returns a URL for DEBUG and GRAY and an empty string for RELEASE. RetrofitFactory uses it
     * for the gateway and secondary instances.
     */
    private static String teacherApiUrl(Environment2 environment) {
        String ret = "";
        switch (environment) {
            case DEBUG:// debug
                ret = "https://teacher-api.dev.example";
                break;
            case RELEASE:// release
                ret = "";
                break;
            case GRAY:// gray
                ret = " https://canary.teacher-api.example";
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Read by the gray Retrofit instance through getGatewayUrl; RELEASE returns an empty string.
     */
    public static String gatewayUrl(Environment2 environment) {
        String ret = "";
        switch (environment) {
            case DEBUG:// debug
                ret = "https://gateway.dev.example";
                break;
            case RELEASE:// release
                ret = "";
                break;
            case GRAY:// gray
                ret = "https://canary.gateway.example";
                break;
            default:
                break;
        }

        return ret;
    }

    /**
     * Returns an empty string for every environment; DEBUG falls through into the GRAY case.
     */
    public static String placeholderUrl(Environment2 environment) {
        String ret = "";
        switch (environment) {
            case DEBUG:// debug
            case GRAY:// gray
                ret = "";
                break;
            case RELEASE:// release
                ret = "";
                break;
            default:
                break;
        }

        return ret;

    }

    /**
     * Only DEBUG returns a URL here; RELEASE and GRAY both return an empty string.
     */
    private static String mainUrl(Environment2 environment) {
        String ret = "";
        switch (environment) {
            case DEBUG:// debug
                ret = "https://dev.app.example";
                break;
            case RELEASE:// release
                ret = "";
                break;
            case GRAY:// gray
                ret = "";
                break;
            default:
                break;
        }

        return ret;

    }

    /**
     * The only URL read by RetrofitFactory that has a value for all three environments; the web
     * and task instances use it.
     */
    private static String taskApiUrl(Environment2 environment) {
        String ret = "";
        switch (environment) {
            case DEBUG:// debug
                ret = "https://task-api.dev.example";
                break;
            case RELEASE:// release
                ret = "https://task-api.example";
                break;
            case GRAY:// gray
                ret = "https://canary.task-api.example";
                break;
            default:
                break;
        }
        return ret;
    }


    /**
     * Unlike the API URLs, the DEBUG value here ends with a slash, as in wxTeacherUrl.
     */
    public static String webUrl(Environment2 environment) {
        String ret = "";
        switch (environment) {
            case DEBUG:// debug
                ret = "http://webt.dev.example/";
                break;
            case RELEASE:// release
                ret = "";
                break;
            case GRAY:// gray
                ret = "";
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Only DEBUG returns a URL.
     */
    public static String obUrl(Environment2 environment) {
        String ret = "";
        switch (environment) {
            case DEBUG:// debug
                ret = "https://ob-api.dev.example";
                break;
            case RELEASE:// release
                ret = "";
                break;
            case GRAY:// gray
                ret = "";
                break;
            default:
                break;
        }
        return ret;
    }

    public static String wxTeacherUrl(Environment2 environment) {
        String ret = "";
        switch (environment) {
            case DEBUG:// debug
                ret = "http://wxteacher.dev.example/";
                break;
            case RELEASE:// release
                ret = "";
                break;
            case GRAY:// gray
                ret = "";
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Synchronized on UrlConfig.class, and each call reads the build type afresh, though
     * RetrofitFactory calls these only once per instance.
     */
    public static synchronized String getMainUrl() {
        return mainUrl(BaseApplication.getBuildType());
    }

    public static synchronized String getTeacherApiUrl() {
        return teacherApiUrl(BaseApplication.getBuildType());
    }

    public static synchronized String getTaskApiUrl() {
        return taskApiUrl(BaseApplication.getBuildType());
    }

    public static synchronized String getGatewayUrl() {
        return gatewayUrl(BaseApplication.getBuildType());
    }

    /**
     * These overloads skip BaseApplication and are not synchronized; the switches they call read
     * no shared state.
     */
    public static String getMainUrl(Environment2 environment) {
        return mainUrl(environment);
    }

    public static String getTeacherApiUrl(Environment2 environment) {
        return teacherApiUrl(environment);
    }

    public static String getTaskApiUrl(Environment2 environment) {
        return taskApiUrl(environment);
    }

    /**
     * Ignores its argument and returns an empty string for every environment.
     */
    public static String getPlatformId(Environment2 environment) {
        return "";
    }

    public enum Environment2 {
        DEBUG, RELEASE, GRAY

    }


}
