/*
 * Maps the message codes that the fling and scroll tasks post from their timer threads onto
 * WheelView calls on this handler's thread. Code 1000 redraws, 2000 starts a smooth scroll after a
 * fling, and 3000 notifies the selection. Any other code is ignored.
 */
package app.teacher.code.modules.subjectstudy.wheelview;

import android.os.Handler;
import android.os.Message;

final class WheelViewHandler extends Handler {
    final WheelView wheelView;
    WheelViewHandler(WheelView wheelView)
    {
        this.wheelView = wheelView;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 3000:
                wheelView.notifyItemSelected();
                break;
            case 2000:
                wheelView.smoothScroll(WheelView.ScrollState.FLING);
                break;
            case 1000:
                wheelView.invalidate();
                break;
            default:

                break;
        }
    }
}
