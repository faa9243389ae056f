// Stand-in for the FBReader engine (not the real engine): an enum setting, set and not read.
package org.geometerplus.zlibrary.core.options;

public class ZLEnumOption<T extends Enum<T>> {
    public void setValue(T value) {}
}
