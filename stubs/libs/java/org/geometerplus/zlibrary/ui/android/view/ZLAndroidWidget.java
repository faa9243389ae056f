// Stand-in for the FBReader engine (not the real engine): the page view, an empty View.
package org.geometerplus.zlibrary.ui.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ZLAndroidWidget extends View {
    public ZLAndroidWidget(Context context, AttributeSet attrs) { super(context, attrs); }

    public void reset() {}

    public void repaint() { invalidate(); }
}
