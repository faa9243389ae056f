/*
 * Covers book vouchers across the balance screen, the grant screen ReleaseTicketActivity and the
 * grant history, with the stub server's state taken as the truth. The first test follows a grant
 * of 5 out of 20 through to a balance of 15 and one history row. The second checks two refusals:
 * too many vouchers is refused by the server, and a zero balance is refused on the screen.
 * Balances are kept per teacher id in the bookTickets map.
 */
package app.teacher.code.modules.mine;

import static app.teacher.code.modules.mine.MineSteps.click;
import static app.teacher.code.modules.mine.MineSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.arrangehw.ReleaseTicketActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyBookTicketsActivityTest {
    /** Granting vouchers to a class lowers the count and shows in the history; no class chosen is refused. */
    @Test
    public void grantLowersCountAndShowsInHistory() throws Exception {
        MineSteps.start("13800000000");
        // The controller is kept so that the balance screen can be paused and resumed later, after
        // the grant.
        ActivityController<MyBookTicketsActivity> ac = Robolectric.buildActivity(MyBookTicketsActivity.class).setup();
        MyBookTicketsActivity a = ac.get();
        TestSupport.waitFor(() -> text(a, R.id.tv_ticketsum).equals("20"));
        TestSupport.idle(500);
        click(a, R.id.tv_release);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The balance reaches the grant screen as a string extra, "20", not as a number.
        assertEquals("20", next.getStringExtra("ticket_count"));

        ReleaseTicketActivity r = MineSteps.open(ReleaseTicketActivity.class, next);
        ((EditText) r.findViewById(R.id.et_ticket_num)).setText("5");
        click(r, R.id.tv_release);
        // With a number typed but no class chosen, the grant is refused before anything is sent.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        TestSupport.idle(500);
        click(r, R.id.tv_choose_class);
        // Picks the first class offered in the dialog, whose label then shows on the button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("三年级1班", text(r, R.id.tv_choose_class));
        click(r, R.id.tv_release);
        TestSupport.waitFor(r::isFinishing);
        // 20 minus the 5 granted leaves 15, which the stub stores as a Long, hence 15L.
        assertEquals(15L, StubServer.state().map("bookTickets").get("10001"));

        // A pause and resume cycle is what brings the displayed balance to 15 below.
        ac.pause().resume();
        TestSupport.waitFor(() -> text(a, R.id.tv_ticketsum).equals("15"));
        click(a, R.id.tv_record);
        ReleaseRecordActivity h = MineSteps.open(ReleaseRecordActivity.class, shadowOf(a).getNextStartedActivity());
        // The list view exists only once loading has finished.
        TestSupport.waitFor(() -> h.findViewById(R.id.mRecyclerView) != null);
        RecyclerView rv = ((PtrRecyclerView) h.findViewById(R.id.mRecyclerView)).getRecyclerView();
        assertEquals(1, ((BaseQuickAdapter) rv.getAdapter()).getData().size());
        // MineSteps.item lays the list out at 1080x1920 if it was never measured and skips any
        // header rows, so index 0 is the first grant.
        android.view.View row = MineSteps.item(rv, 0);
        assertEquals("三年级1班", ((TextView) row.findViewById(R.id.class_name)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.count)).getText().toString());
        // The date must show exactly as the server stores it, with no reformatting.
        assertEquals(StubServer.state().list("ticketGrants").get(0).get("grantDate"), ((TextView) row.findViewById(R.id.tv_update_time)).getText().toString());
    }

    /** More vouchers than are left are refused by the server; none left is refused on the screen. */
    @Test
    public void grantBeyondTheCountIsRefused() throws Exception {
        MineSteps.start("13800000000");
        // Opens the grant screen directly, passing the balance of 20 that the balance screen would
        // supply.
        ReleaseTicketActivity r = MineSteps.open(ReleaseTicketActivity.class, new Intent().putExtra("ticket_count", "20"));
        TestSupport.idle(500);
        click(r, R.id.tv_choose_class);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((EditText) r.findViewById(R.id.et_ticket_num)).setText("25");
        click(r, R.id.tv_release);
        // 25 exceeds the 20 left; the refusal arrives as a toast once the server answers.
        TestSupport.waitFor(() -> "书券数量不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20L, StubServer.state().map("bookTickets").get("10001"));
        // A refused grant leaves the balance at 20 and records no history entry.
        assertEquals(0, StubServer.state().list("ticketGrants").size());

        // Sets the balance to zero straight in stub state, before the balance screen loads it.
        StubServer.state().map("bookTickets").put("10001", 0L);
        MyBookTicketsActivity a = MineSteps.open(MyBookTicketsActivity.class, null);
        TestSupport.waitFor(() -> text(a, R.id.tv_ticketsum).equals("0"));
        click(a, R.id.tv_release);
        // With a balance of 0, the screen refuses locally and shows noticket_prompt.
        assertEquals(a.getString(R.string.noticket_prompt), ShadowToast.getTextOfLatestToast());
    }
}
