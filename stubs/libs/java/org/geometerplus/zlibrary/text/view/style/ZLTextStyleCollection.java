// Stand-in for the FBReader engine (not the real engine): the base text style with its font-size setting.
package org.geometerplus.zlibrary.text.view.style;

import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;

public class ZLTextStyleCollection {
    public static class BaseStyle {
        public final ZLIntegerRangeOption FontSizeOption = new ZLIntegerRangeOption();
    }

    private static final ZLTextStyleCollection INSTANCE = new ZLTextStyleCollection();
    private final BaseStyle baseStyle = new BaseStyle();

    public static ZLTextStyleCollection Instance() { return INSTANCE; }

    public BaseStyle getBaseStyle() { return baseStyle; }
}
