/*
 * Drives the change-account path from the withdrawal screen. The account is unbound through a
 * confirm dialog, and the result is fed back so the withdrawal screen moves on to binding. Binding
 * then shows a loading dialog that closes without starting any screen or storing an account,
 * because the Alipay side never authorises it.
 */
package app.teacher.code.modules.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/** Unbinding the Alipay account from the withdrawal screen, then binding, which the Alipay stand-in never authorises. */
@RunWith(RobolectricTestRunner.class)
public class BindingAccountActivityTest {
    @Test
    public void unbindsTheHeldAccountAndStopsBindingWhenAlipayRefuses() throws Exception {
        State st = TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        AppliyForCashActivity cash = Robolectric.buildActivity(AppliyForCashActivity.class, new Intent()).setup().get();
        TestSupport.waitFor(() -> cash.nickNameTv.getText().length() > 0);
        cash.editTypeTv.performClick();
        Intent toUnbind = shadowOf(cash).getNextStartedActivity();
        // The unbind screen receives the masked nickname as an extra, the same text the withdrawal
        // screen shows.
        assertEquals("王丽(138****0000)", toUnbind.getStringExtra("nickName"));

        UnBindAccountActivity unbind = Robolectric.buildActivity(UnBindAccountActivity.class, toUnbind).setup().get();
        unbind.unBindRl.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof UnBIndDialog);
        confirm.findViewById(R.id.unBindTV).performClick();
        // The unbind screen finishes itself after the server call succeeds, so the wait ends only
        // once that call has returned.
        TestSupport.waitFor(unbind::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(unbind).getResultCode());
        assertTrue(st.where("payAccounts", "teacherId", "10001").isEmpty());

        // Hands `RESULT_OK` back to the withdrawal screen by hand; that result is what makes it
        // start the binding screen.
        shadowOf(cash).receiveResult(toUnbind, Activity.RESULT_OK, null);
        Intent toBind = shadowOf(cash).getNextStartedActivity();
        assertEquals(BindingAccountActivity.class.getName(), toBind.getComponent().getClassName());
        BindingAccountActivity bind = Robolectric.buildActivity(BindingAccountActivity.class, toBind).setup().get();
        bind.bindRl.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        TestSupport.waitFor(() -> !loading.isShowing());
        // Lets delayed main-looper work run, so a late start of some screen would show up in the
        // next assertion.
        TestSupport.idle(300);
        assertNull(shadowOf(bind).getNextStartedActivity());
        // No `payAccounts` row is added when authorisation never comes.
        assertTrue(st.where("payAccounts", "teacherId", "10001").isEmpty());
    }
}
