// Stand-in for FlycoTabLayout CustomTabEntity (not the real library).
package com.flyco.tablayout.listener;

/** One tab: its title and its icons when selected and unselected (0 = no icon). */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
