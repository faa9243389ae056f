/*
 * Checks the wallet's balance and the two wallet paths it opens. The income history is hosted by a
 * container activity, whose first fragment holds a list of two entries. The newest entry comes
 * first, with a "+" and two-decimal amount, and its date. The other withdrawal channel goes
 * through a dialog to the account-binding screen.
 */
package app.teacher.code.modules.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.datasource.entity.PayIncomeDetailResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The wallet shows the balance and, through 收支明细, the income history (newest first). */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    @Test
    public void showsBalanceAndHistory() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent()).setup().get();
        // 35.5 is this teacher's stub balance; the withdrawal test lowers it to 23.0.
        TestSupport.waitFor(() -> "35.5".equals(wallet.moneyTv.getText().toString()));

        wallet.findViewById(R.id.balanceofPaymentsTv).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ContainActivity.class.getName(), next.getComponent().getClassName());
        ContainActivity host = Robolectric.buildActivity(ContainActivity.class, next).setup().get();
        // The history lives in the container's first fragment. Its list is wrapped in a
        // pull-to-refresh view, so the inner `RecyclerView` has to be unwrapped.
        RecyclerView list = ((BalanceofPaymentsDetailFragment) host.getSupportFragmentManager().getFragments().get(0)).mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        PayIncomeDetailResults.Stub top = (PayIncomeDetailResults.Stub) ((BaseQuickAdapter) list.getAdapter()).getData().get(0);
        assertEquals("红包奖励", top.getRemark());
        // Measure and layout are needed so the list creates its row views; before layout,
        // `getChildAt(0)` returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The stored amount of 5.5 is shown as "+5.50", with the sign and two decimals.
        assertEquals("+5.50", ((TextView) list.getChildAt(0).findViewById(R.id.detail_sum_tv)).getText().toString());
        assertEquals("2024-03-02", ((TextView) list.getChildAt(0).findViewById(R.id.time_tv)).getText().toString());
    }

    @Test
    public void otherChannelLeadsToBindingAnAccount() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent()).setup().get();
        TestSupport.waitFor(() -> "35.5".equals(wallet.moneyTv.getText().toString()));
        // This channel goes through a dialog rather than straight to a screen, and the dialog's
        // button leads to binding an account.
        wallet.otherPutforward.performClick();
        Dialog wx = ShadowDialog.getLatestDialog();
        assertTrue(wx instanceof WxApplyDialog);
        wx.findViewById(R.id.WxPutForwardTv).performClick();
        assertEquals(BindingAccountActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
