/*
 * A lazily created singleton front for analytics that forwards each call to its one
 * SensorsDelegate and catches any exception, printing the stack trace, so callers never see
 * analytics failures. init configures the SDK shared instance that every other delegate call
 * reads. getAnonymousId is the only call with a result, and it falls back to null when the
 * delegate throws.
 */
package com.common.code.utils.analytics;

import org.json.JSONObject;

public class AnalyticsManager {

    /**
     * Volatile so that another thread reading this field without the lock sees a fully constructed
     * instance.
     */
    private volatile static AnalyticsManager instance;

    private SensorsDelegate delegate = new SensorsDelegate();

    private AnalyticsManager() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        try {
            this.delegate.init();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public String getAnonymousId() {
        try {
            return this.delegate.getAnonymousId();
        } catch (Exception e) {
           e.printStackTrace();
        }

        // Reached only when the delegate throws, so callers must handle a null id.
        return null;
    }

    public void login(String userId) {
        try {
            this.delegate.login(userId);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public void logout() {
        try {
            this.delegate.logout();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * @param channel app下载渠道
     */
    public void trackInstall(String channel) {
        try {
            this.delegate.trackInstall(channel);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public void profileSet(JSONObject properties) {
        try {
            this.delegate.profileSet(properties);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public void track(String eventName, JSONObject properties) {
        try {
            this.delegate.track(eventName, properties);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public void trackTimerStart(String eventName) {
        try {
            this.delegate.trackTimerStart(eventName);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public void trackTimerEnd(String eventName, JSONObject properties) {
        try {
            this.delegate.trackTimerEnd(eventName, properties);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
}
