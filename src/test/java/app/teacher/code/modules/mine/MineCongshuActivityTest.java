/*
 * Checks the book-campaign order screen for a logged-in teacher against the stub server. The first
 * test reads the running campaign's paid count. It then picks a past campaign on the history
 * screen and hands the result back by hand so the count reloads for that campaign. The second test
 * shows that 查看全部 first asks for a school code while the teacher's status is 1. After binding sets
 * the status to 0, the same action opens the history directly. seeAll is the shared way to reach
 * that action.
 */
package app.teacher.code.modules.mine;

import static app.teacher.code.modules.mine.MineSteps.click;
import static app.teacher.code.modules.mine.MineSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.teacher.code.App;
import app.teacher.code.TestSupport;
import app.teacher.code.view.dialog.UpdateSchoolDialog;
import app.teacher.code.view.ptr.PtrRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineCongshuActivityTest {
    /** The running campaign counts the teacher's students who ordered; picking a past campaign from history counts its own. */
    @Test
    public void countsOrdersOfRunningThenPastCampaign() throws Exception {
        MineSteps.start("13800000000");
        MineCongshuActivity a = MineSteps.open(MineCongshuActivity.class, null);
        // Two students have paid in the running campaign, matching the two rows in the detail
        // list.
        TestSupport.waitFor(() -> text(a, R.id.people_count).equals("2人已缴费"));
        assertEquals(2, ((BaseQuickAdapter) ((PtrRecyclerView) a.findViewById(R.id.congshu_detil_list_rv)).getAdapter()).getData().size());

        click(a, R.id.tv_right_name);
        IntentForResult h = shadowOf(a).getNextStartedActivityForResult();
        CongshuHistoryActivity c = MineSteps.open(CongshuHistoryActivity.class, h.intent);
        RecyclerView rv = ((PtrRecyclerView) c.findViewById(R.id.mine_congshu_rv)).getRecyclerView();
        // The history lists two campaigns, and row 1 is the past one.
        TestSupport.waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        click(MineSteps.item(rv, 1));
        // Picking a campaign sets result code 2 on the history screen.
        assertEquals(2, shadowOf(c).getResultCode());
        // Robolectric does not route results back, so the request intent, code 2 and the result
        // data are delivered to the first screen directly.
        shadowOf(a).receiveResult(h.intent, 2, shadowOf(c).getResultIntent());
        // The count drops to 1, and the next check confirms that student 3002's order belongs to
        // activity 9100, the campaign just picked.
        TestSupport.waitFor(() -> text(a, R.id.people_count).equals("1人已缴费"));
        assertEquals("9100", StubServer.state().find("activityOrders", "studentId", "3002").get("activityId"));
    }

    /** 查看全部 asks a teacher without a bound school code for it; once bound, it opens the full list at once. */
    @Test
    public void aBoundSchoolCodeIsNotAskedAgain() throws Exception {
        // Starts without logging in so the teacher row can be changed first; the login after it
        // then carries status 1 into the session.
        MineSteps.start(null);
        StubServer.state().find("teachers", "id", "10001").put("teacherStatus", "1");
        TestSupport.login("13800000000");
        MineCongshuActivity a = MineSteps.open(MineCongshuActivity.class, null);
        TestSupport.waitFor(() -> text(a, R.id.people_count).equals("2人已缴费"));
        Dialog code = seeAll(a);
        assertTrue(code instanceof UpdateSchoolDialog);
        ((EditText) code.findViewById(R.id.code_et)).setText("TH1001");
        click(code.findViewById(R.id.confire_tv));
        // Binding code TH1001 sets the status in the app's user info to 0, and the history screen
        // opens right after.
        TestSupport.waitFor(() -> "0".equals(App.getInstance().getUserInfo().getTeacherStatus()));
        assertEquals(CongshuHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // With status 0, the same action shows no code dialog and opens the history at once.
        assertFalse(seeAll(a) instanceof UpdateSchoolDialog);
        assertEquals(CongshuHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the class sheet from the grade filter and taps its 查看全部; the dialog shown last. */
    private static Dialog seeAll(MineCongshuActivity a) throws Exception {
        click(a, R.id.grade_tv);
        // The class sheet is a DialogFragment and appears only after its transaction runs, so its
        // dialog must be showing and its view inflated before the 查看全部 view can be found.
        TestSupport.waitFor(() -> {
            DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ScreenIngClassDialog2");
            return f != null && f.getDialog() != null && f.getDialog().isShowing() && f.getView() != null;
        });
        click(a.getSupportFragmentManager().findFragmentByTag("ScreenIngClassDialog2").getView().findViewById(R.id.tv_see_all));
        return ShadowDialog.getLatestDialog();
    }
}
