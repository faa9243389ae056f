// Stand-in for the Sensors Analytics SDK (not the real SDK): the click aspect woven calls reach; records nothing.
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.JoinPoint;

public class ViewOnClickListenerAspectj {
    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() { return INSTANCE; }

    public void onViewClickAOP(JoinPoint joinPoint) {}

    public void onButterknifeClickAOP(JoinPoint joinPoint) {}
}
