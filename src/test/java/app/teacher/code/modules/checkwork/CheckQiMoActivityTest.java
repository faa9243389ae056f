/*
 * Tests of the final-review report reached from the check list, and of the red envelope the list
 * offers after a publish. A seeded task and one published through the arrange tests both open
 * CheckQiMoActivity, which lists exercises with a score and a finisher count. The question report
 * leads to a web page. The envelope test relaunches the list on unchanged server state to show
 * that the envelope is offered once.
 */
package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.arrangehw.ArrangeFragment;
import app.teacher.code.modules.arrangehw.FinalExamDaysListActivityTest;
import app.teacher.code.modules.subjectstudy.dialog.RedEnvelopeDialog;

import com.elrira.yuwen.teacher.R;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckQiMoActivityTest {

    /** A final-review task reports the exercise of its current day, and hands its question report to the computer page. */
    @Test
    public void finalReviewReport() throws Exception {
        // openTask(String) reseeds, logs in and taps the seeded task's row.
        CheckQiMoActivity q = Rows.openTask("7008", CheckQiMoActivity.class);
        RecyclerView rv = q.mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(rv).size() == 3);
        assertEquals("80", Rows.text(Rows.row(rv, 0), R.id.exercise_title));
        assertEquals("2人完成", Rows.text(Rows.row(rv, 0), R.id.exercise_content));
        // The question report opens a web screen. Its right title button starts another page whose
        // url carries the report's code request.
        q.question_list.performClick();
        CheckWebVIewActivity w = Rows.follow(q, CheckWebVIewActivity.class);
        w.title_bar.getRightButton().performClick();
        // Only the end of the url is checked, leaving the host out of the assertion.
        assertTrue(shadowOf(w).getNextStartedActivity().getStringExtra("url").endsWith("taskReport/getCode?type=2&id=7115"));
    }

    /** A final review published from the app, a day after its start: its list row counts the days; the report shows the day's exercise. */
    @Test
    public void publishedFinalReviewReport() throws Exception {
        // The helper publishes a final review through the arrange screens and returns the stored
        // task map.
        Map<String, Object> task = FinalExamDaysListActivityTest.assign();
        // Backdating the start by one day makes the list show day 2 of the task's 3 days.
        Rows.started(task, 1);
        // Rows.item counts items of parts too, so index 1 is the task's second item overall.
        Rows.handIn(Rows.item(task, 1), "3004", "80");
        // This launch carries no entrance extras and does not reseed, so the task published above
        // is listed.
        CheckListNewActivity a = Rows.checkList(Rows.intent(CheckListNewActivity.class));
        View row = Rows.taskRow(a, (String) task.get("id"));
        assertEquals("完成专项练习：第1课 大青树下的小学,第2课 花的学校,第3课 不懂就要问 第2天/共3天",
                Rows.text(row, R.id.task_title_tv) + " " + Rows.text(row, R.id.done_num) + Rows.text(row, R.id.send_num));
        CheckQiMoActivity q = Rows.openTask(a, (String) task.get("id"), CheckQiMoActivity.class);
        RecyclerView rv = q.mRecyclerView.getRecyclerView();
        // Two rows here, against three for the seeded task.
        TestSupport.waitFor(() -> Rows.data(rv).size() == 2);
        assertEquals("80", Rows.text(Rows.row(rv, 0), R.id.exercise_title));
        assertEquals("1人完成", Rows.text(Rows.row(rv, 0), R.id.exercise_content));
    }

    /** After a publish the list offers the class red envelope; opening it grabs a share once, and it is not offered again. */
    @Test
    public void redEnvelope() throws Exception {
        // The first call reseeds and logs in. The second launch carries the extras that ask for an
        // envelope for class 2001.
        Rows.checkList();
        CheckListNewActivity a = Rows.checkList(Rows.intent(CheckListNewActivity.class, ArrangeFragment.Tag, ArrangeFragment.Tag, "show_redenvelope", "1", "class_ids", "2001"));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.iv_open_envelope).performClick();
        // The main looper's clock is moved on two seconds so that work the dialog posts with a
        // delay can run before the caught-money view is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitFor(() -> d.findViewById(R.id.rl_catched_money).getVisibility() == View.VISIBLE);
        assertEquals("1.88", ((android.widget.TextView) d.findViewById(R.id.tv_money)).getText().toString());
        // The same intent is launched again without a reseed, so the server still records the grab
        // made above.
        Rows.checkList(a.getIntent());
        TestSupport.idle(500);
        // Every dialog shown during the test is counted; exactly one envelope proves the relaunch
        // offered none.
        int shown = 0;
        for (Dialog x : ShadowDialog.getShownDialogs()) if (x instanceof RedEnvelopeDialog) shown++;
        assertEquals(1, shown);
        // The server's activity record holds a single grab.
        assertEquals(1, ((java.util.Map<?, ?>) StubServer.state().find("checkActivities", "type", "1").get("grabs")).size());
    }
}
