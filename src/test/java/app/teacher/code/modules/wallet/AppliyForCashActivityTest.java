/*
 * Robolectric tests of the withdrawal flow against the stub server. Each test starts the server
 * and resets its state, logs a teacher in by phone number, builds the wallet or withdrawal screen,
 * and waits for the screen's asynchronous loads before clicking. The phone number picks the stub
 * data that decides each outcome: a zero balance, an uncertified teacher, an unverified teacher,
 * or a teacher with a balance. `field` reads private state by reflection, so `wallet` can wait on
 * its presenter without needing accessors.
 */
package app.teacher.code.modules.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.entity.PayIncomeDetailResults;
import app.teacher.code.modules.mine.TeacherCertificationActivity;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;
import stubs.server.WalletHandler;

/** Withdrawal from the wallet, behind its gates. */
@RunWith(RobolectricTestRunner.class)
public class AppliyForCashActivityTest {

    /** The wallet of a logged-in teacher once the user info and the account data have loaded. */
    private WalletActivity wallet(String phone) throws Exception {
        TestSupport.login(phone);
        WalletActivity a = Robolectric.buildActivity(WalletActivity.class, new Intent()).setup().get();
        Object p = field(a, "mPresenter");
        // Both presenter fields fill asynchronously. The gate checks click only once both are
        // non-null, so the result reflects the loaded data rather than an early click that races
        // the load.
        TestSupport.waitFor(() -> field(p, "userInfo") != null && field(p, "accountInfo") != null);
        return a;
    }

    /**
     * Searches the runtime class first, then each superclass in turn, so a private field declared
     * in a base class is still found on a later pass of the loop.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                // Needed because the fields read here are not public; without it `get` throws
                // `IllegalAccessException`.
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // The walk ends at `Object`, whose superclass is null, so a name declared nowhere
                // in the chain rethrows the last `NoSuchFieldException` instead of looping
                // forever.
                if (c.getSuperclass() == null) throw e;
            }
        }
    }

    @Test
    public void gatesRefuseAnEmptyBalanceAnUncertifiedAndAnUnverifiedTeacher() throws Exception {
        TestSupport.server();
        // Clears the server state left by earlier tests, so balances, real-name rows and SMS codes
        // always start from the stub's defaults.
        StubServer.reset();
        WalletActivity empty = wallet("13900000000");
        assertEquals("0", empty.moneyTv.getText().toString());
        empty.zfbPutforward.performClick();
        assertEquals("当前余额为0", ShadowToast.getTextOfLatestToast());

        WalletActivity uncertified = wallet("13600000000");
        uncertified.zfbPutforward.performClick();
        Dialog auth = ShadowDialog.getLatestDialog();
        // An uncertified teacher is sent into the certification dialog rather than refused by a
        // toast.
        assertTrue(auth instanceof TeacherAuthDialog && auth.isShowing());
        auth.findViewById(R.id.uploadQualificationErtificateTv).performClick();
        assertEquals(TeacherCertificationActivity.class.getName(), shadowOf(uncertified).getNextStartedActivity().getComponent().getClassName());

        WalletActivity unverified = wallet("13800000000");
        // The title-bar button is visible only while the teacher is unverified;
        // `RealNameActivityTest` checks that it disappears after verification.
        assertEquals(View.VISIBLE, unverified.tv_title_bar_right.getVisibility());
        unverified.zfbPutforward.performClick();
        assertEquals("根据国家税务部门要求，提现需完成实名认证。", ShadowToast.getTextOfLatestToast());
        // The refusal is a toast only, with no screen started.
        assertNull(shadowOf(unverified).getNextStartedActivity());
    }

    @Test
    public void amountAboveTheBalanceDisablesTheButton() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13700000000");
        AppliyForCashActivity cash = Robolectric.buildActivity(AppliyForCashActivity.class, new Intent()).setup().get();
        TestSupport.waitFor(() -> cash.nickNameTv.getText().length() > 0);
        cash.inputMoneyEt.setText("25");
        // An amount above the balance clamps the remainder to "0.00" with two decimals and makes
        // the button unclickable. Within the balance, the remainder prints without padding.
        assertEquals("可提现余额0.00元", cash.remainingSumTv.getText().toString());
        assertFalse(cash.putForwardTv.isClickable());
        cash.inputMoneyEt.setText("12.5");
        // Worked example: this teacher's balance of 20 minus 12.5 leaves 7.5.
        assertEquals("可提现余额7.5元", cash.remainingSumTv.getText().toString());
        assertTrue(cash.putForwardTv.isClickable());
    }

    @Test
    public void aLoneDecimalPointDisablesTheButton() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13700000000");
        AppliyForCashActivity cash = Robolectric.buildActivity(AppliyForCashActivity.class, new Intent()).setup().get();
        TestSupport.waitFor(() -> cash.nickNameTv.getText().length() > 0);
        cash.inputMoneyEt.setText(".");
        // A lone "." would not parse as an amount, so the button must stay unclickable.
        assertFalse(cash.putForwardTv.isClickable());
    }

    @Test
    @Config(qualifiers = "de")
    public void aDeviceWithADecimalCommaShowsTheBalanceLeft() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13700000000");
        AppliyForCashActivity cash = Robolectric.buildActivity(AppliyForCashActivity.class, new Intent()).setup().get();
        TestSupport.waitFor(() -> cash.nickNameTv.getText().length() > 0);
        cash.inputMoneyEt.setText("12.5");
        assertEquals("可提现余额7.5元", cash.remainingSumTv.getText().toString());
    }

    @Test
    public void acceptedWithdrawalLowersBalanceAndShowsInHistory() throws Exception {
        State st = TestSupport.server();
        StubServer.reset();
        // A real-name row for teacher 10001 makes this phone's teacher verified, so the flow gets
        // past the real-name gate.
        st.insert("realNames", State.rec("teacherId", "10001", "realName", "王丽", "cardCode", "110101198001010022"));
        WalletActivity wallet = wallet("13800000000");
        wallet.zfbPutforward.performClick();
        // The first click only shows the protocol dialog. Confirming it records an
        // `uploadProtocols` row, and only then does a second click open the withdrawal screen.
        TestSupport.waitFor(() -> wallet.protocolDialog != null && wallet.protocolDialog.isShowing());
        wallet.protocolDialog.findViewById(R.id.done_tv).performClick();
        TestSupport.waitFor(() -> !wallet.protocolDialog.isShowing());
        assertNotNull(st.find("uploadProtocols", "teacherId", "10001"));

        wallet.zfbPutforward.performClick();
        TestSupport.waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(AppliyForCashActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<AppliyForCashActivity> screen = Robolectric.buildActivity(AppliyForCashActivity.class, next).setup();
        AppliyForCashActivity cash = screen.get();
        TestSupport.waitFor(() -> "王丽(138****0000)".equals(cash.nickNameTv.getText().toString()));
        cash.getCodeTv.performClick();
        // The SMS code is read back from server state, because the test has no other way to see
        // the code that was sent.
        TestSupport.waitFor(() -> st.lastSmsCode("13800000000") != null);
        cash.inputMoneyEt.setText("12.5");
        cash.codeEt.setText(st.lastSmsCode("13800000000"));
        cash.putForwardTv.performClick();
        TestSupport.waitFor(() -> cash.applySuccess.getVisibility() == View.VISIBLE);

        // The balance goes from 35.5 to 23.0, which is 35.5 minus 12.5.
        assertEquals(23.0, WalletHandler.balance(st, "10001"), 0.001);
        PayIncomeDetailResults.Stub top = TestSupport.first(MineRepository.getInstance().getIncomeDetail("0", "10")).getData().get(0);
        assertEquals(2, top.getPayWay());
        // The history entry stores the amount with two decimals, "12.50", although it was entered
        // as "12.5".
        assertEquals("12.50", top.getAmount());
        // A new wallet instance reloads from the server, proving the balance change was persisted
        // and not only shown locally.
        WalletActivity again = Robolectric.buildActivity(WalletActivity.class, new Intent()).setup().get();
        TestSupport.waitFor(() -> "23.0".equals(again.moneyTv.getText().toString()));
        // closing the screen ends its 60 s code countdown, which would otherwise tick into the next tests' setup
        screen.destroy();
    }
}
