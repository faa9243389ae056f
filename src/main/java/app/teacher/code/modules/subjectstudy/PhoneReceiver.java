/*
 * Turns phone call-state changes into two callback events. Any broadcast other than an
 * outgoing-call one registers stateListener with the telephony service for call-state updates.
 * Ringing is then reported as onRinging(true), and a return to idle is reported as onIdle.
 * Off-hook and other states are ignored. The callback field is checked on every change and skipped
 * while null.
 */
package app.teacher.code.modules.subjectstudy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneReceiver extends BroadcastReceiver {

    interface CallStateCallback {

        /**
         * Varargs means an implementation receives an array that may be empty, although this class
         * always passes a single true.
         */
        void onRinging(boolean... b);

        void onIdle();
    }

    private CallStateCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            mgr.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    PhoneStateListener stateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://无电话时，闲置
                    if (PhoneReceiver.this.callback != null) {
                        PhoneReceiver.this.callback.onIdle();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://打出电话时
                    break;
                case TelephonyManager.CALL_STATE_RINGING://来电话铃
                    if (PhoneReceiver.this.callback != null) {
                        PhoneReceiver.this.callback.onRinging(true);
                    }
                    break;
                default:
                    break;
            }
            // The superclass method is still called after the switch, whatever the state was.
            super.onCallStateChanged(state, incomingNumber);
        }
    };
}
