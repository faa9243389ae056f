// Stand-in for the Sensors Analytics SDK (not the real SDK): the seek-bar aspect woven calls reach; records nothing.
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.JoinPoint;

public class SeekBarOnSeekBarChangeListenerAspectj {
    private static final SeekBarOnSeekBarChangeListenerAspectj INSTANCE = new SeekBarOnSeekBarChangeListenerAspectj();

    public static SeekBarOnSeekBarChangeListenerAspectj aspectOf() { return INSTANCE; }

    public void onStartTrackingTouchMethod(JoinPoint joinPoint) {}

    public void onStopTrackingTouchMethod(JoinPoint joinPoint) {}
}
