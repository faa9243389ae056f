package com.common.code.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * While enabled, turns the activity to landscape or reverse landscape as the device is turned on
 * its side (used for full-screen video).
 */
public class SensorHelper extends OrientationEventListener {
    private final Activity activity;

    public SensorHelper(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation > 60 && orientation < 120) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (orientation > 240 && orientation < 300) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
