// Stand-in for the FBReader engine (not the real engine): the page view, an empty View; a tap runs the app's "navigate" action.
package org.geometerplus.zlibrary.ui.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ZLAndroidWidget extends View {
    public ZLAndroidWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (org.geometerplus.fbreader.fbreader.FBReaderApp.Instance() != null) org.geometerplus.fbreader.fbreader.FBReaderApp.Instance().runAction("navigate");
            }
        });
    }

    public void reset() {}

    public void repaint() { invalidate(); }
}
