/*
 * Covers real-name verification reached from the wallet's title button. The confirm button stays
 * disabled for an empty ID and a forced click gives a format toast. A valid ID is stored against
 * teacher 10001 and finishes the screen with `RESULT_OK`, and feeding that result back to the
 * wallet hides the button.
 */
package app.teacher.code.modules.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.teacher.code.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/** Real-name verification from the wallet's title button; an empty ID number is refused. */
@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {
    @Test
    public void refusesAnEmptyIdAndStoresAValidOne() throws Exception {
        State st = TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent()).setup().get();
        // The button appears only after the wallet has loaded and found the teacher unverified.
        TestSupport.waitFor(() -> wallet.tv_title_bar_right.getVisibility() == View.VISIBLE);
        wallet.tv_title_bar_right.performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class, next).setup().get();

        realName.et_name.setText("王丽");
        realName.et_id.setText("");
        assertFalse(realName.bt_confirm.isEnabled());
        // The click is forced on a disabled button, and the screen still answers with the format
        // toast.
        realName.bt_confirm.performClick();
        assertEquals("姓名/身份证格式错误", ShadowToast.getTextOfLatestToast());

        // An 18-character ID whose last character is X is accepted.
        realName.et_id.setText("11010119800101002X");
        TestSupport.idle(50); // butterknife's click debounce re-arms on the main looper
        realName.bt_confirm.performClick();
        TestSupport.waitFor(realName::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(realName).getResultCode());
        assertEquals("11010119800101002X", st.find("realNames", "teacherId", "10001").get("cardCode"));

        // The result is delivered by hand, as Robolectric does not return it on its own, and this
        // is what makes the wallet reload and hide the button.
        shadowOf(wallet).receiveResult(next, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> wallet.tv_title_bar_right.getVisibility() == View.GONE);
    }
}
