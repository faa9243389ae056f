// Stand-in for loopview OnItemSelectedListener (not the real library).
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
