/*
 * Drives ReadEvaluateActivity under Robolectric against the StubServer data for a logged-in phone.
 * The three tests cover the current-period list, the history tab and a grade that has no open
 * evaluation. Each test resets the server and logs in first, through open() or inline, and then
 * waits for the asynchronously filled adapters before reading any rows. row() blocks until a
 * holder exists at an adapter position, and text() reads one of its TextViews. Started activities
 * and shown dialogs are read back from Robolectric shadows, not really launched.
 */
package app.teacher.code.modules.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.view.dialog.AssessmentDescDialog;
import app.teacher.code.view.dialog.CommonTipsDialog;
import app.teacher.code.view.dialog.GradeAndClassDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The class reading evaluations of the current period and of earlier ones. */
@RunWith(RobolectricTestRunner.class)
public class ReadEvaluateActivityTest {

    /**
     * The server must be up and reset before login, so the login lands on fresh data. setup()
     * takes the activity through create, start and resume, so the screen's first requests have
     * already been issued when this returns.
     */
    private ReadEvaluateActivity open() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReadEvaluateActivity.class).putExtra("forwardPath", "首页入口");
        return Robolectric.buildActivity(ReadEvaluateActivity.class, i).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition returns null until the adapter has its data and has laid
     * out that row. Once the wait passes, the second call therefore has a holder.
     */
    private static View row(RecyclerView rv, int pos) throws Exception {
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCurrentPeriodOpensReportsAndAddsAClass() throws Exception {
        ReadEvaluateActivity a = open();
        // Checked straight after setup, without waiting, so the description dialog shows on
        // opening.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AssessmentDescDialog);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // There are two data items, yet rows are reached at positions 1 to 3 below. So position 0
        // is a header, 1 and 2 are the classes, and 3 is the footer.
        TestSupport.waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        View first = row(rv, 1);
        assertEquals("三年级1班", text(first, R.id.classNameTv));
        assertEquals("2", text(first, R.id.currentNumTv));
        assertEquals("平均阅读水平：良好", text(first, R.id.tv_level_info));
        first.findViewById(R.id.ll_check_report).performClick();
        String url = shadowOf(a).getNextStartedActivity().getStringExtra("url");
        // The report link carries the first class's id and the current activity's id as query
        // parameters.
        assertEquals("https://teacher-api.dev.example/nwebapp/teacherEvaluationReport?classId=2001&activityId=7001", url);

        // The second class's right-hand action only raises a tips dialog. It is dismissed before
        // the footer is used.
        row(rv, 2).findViewById(R.id.ll_right).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof CommonTipsDialog);
        tips.dismiss();

        // Adding a class goes footer, then picker, then done. The server creates the class, the
        // success screen starts with its name and the list grows from 2 to 3 items.
        row(rv, 3).findViewById(R.id.footer).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GradeAndClassDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.done_iv).performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateClassSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("三年级3班", next.getStringExtra("className"));
        TestSupport.waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 3);

        // The success screen is built from the captured intent to check the class and teacher
        // lines it shows.
        CreateClassSuccessActivity done = Robolectric.buildActivity(CreateClassSuccessActivity.class, next).setup().get();
        assertEquals("三年级3班", ((TextView) done.findViewById(R.id.classTv)).getText().toString());
        assertEquals("语文老师：王老师", ((TextView) done.findViewById(R.id.teacherNameTv)).getText().toString());
    }

    @Test
    public void historyTabSwitchesBetweenClasses() throws Exception {
        ReadEvaluateActivity a = open();
        // The second tab shows a separate list, recyclerView2, rather than reusing the first.
        a.findViewById(R.id.tv_tab_2).performClick();
        RecyclerView rv = a.findViewById(R.id.recyclerView2);
        assertEquals(View.VISIBLE, rv.getVisibility());
        TestSupport.waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        // With two history items the footer sits at position 3; its nested list holds one entry.
        View footer = row(rv, 3);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.history_ll).getVisibility());
        assertEquals(1, ((RecyclerView) footer.findViewById(R.id.history_footer_rv)).getAdapter().getItemCount());

        // The header at position 0 holds a nested list of class chips; chip 1 is the second class.
        RecyclerView chips = row(rv, 0).findViewById(R.id.rv_header);
        assertEquals("三年级2班", text(row(chips, 1), R.id.knowledge_tv));
        // Picking a chip reloads history for that class only. The list drops to one item, the chip
        // becomes choose_index 1 and the footer's history section hides.
        row(chips, 1).performClick();
        TestSupport.waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        assertEquals(1, ((HeaderClassAdapter) chips.getAdapter()).choose_index);
        View only = row(rv, 1);
        assertEquals("2023年秋季阅读测评", text(only, R.id.title1));
        assertEquals("平均阅读水平：优秀", text(only, R.id.tv_level_info));
        assertEquals(View.GONE, footer.findViewById(R.id.history_ll).getVisibility());
        // Here the whole row is tapped, not a sub-view, and it opens that class's report for the
        // earlier activity 7000.
        only.performClick();
        String url = shadowOf(a).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("classId=2002&activityId=7000"));
    }

    @Test
    public void gradeWithoutAnOpenEvaluationOffersNothing() throws Exception {
        // A different phone, whose grade has no open evaluation; the screen is started without the
        // forwardPath extra.
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13500000000");
        ReadEvaluateActivity a = Robolectric.buildActivity(ReadEvaluateActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        // This account gets the single-tab title instead of two tabs.
        assertEquals("本期测评", ((TextView) a.findViewById(R.id.tv_tab_single)).getText().toString());
        View first = row(rv, 1);
        assertEquals("该年级暂未开放测评", text(first, R.id.tv_level_info));
        // assertNotEquals accepts both GONE and INVISIBLE for the hidden count block.
        assertNotEquals(View.VISIBLE, first.findViewById(R.id.ll_num).getVisibility());
        first.findViewById(R.id.ll_left).performClick();
        first.findViewById(R.id.ll_right).performClick();
        // Both row actions have been tapped; after TestSupport.idle(200) lets pending work run,
        // still no activity has been started.
        TestSupport.idle(200);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
