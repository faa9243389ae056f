// Stand-in for the FBReader engine (not the real engine): an integer setting held in memory.
package org.geometerplus.zlibrary.core.options;

public class ZLIntegerRangeOption {
    private int value;

    public int getValue() { return value; }

    public void setValue(int value) { this.value = value; }
}
