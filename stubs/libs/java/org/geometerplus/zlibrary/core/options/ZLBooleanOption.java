// Stand-in for the FBReader engine (not the real engine): a boolean setting held in memory.
package org.geometerplus.zlibrary.core.options;

public class ZLBooleanOption {
    private final boolean value;

    public ZLBooleanOption(boolean value) { this.value = value; }

    public boolean getValue() { return value; }
}
