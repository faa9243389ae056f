/*
 * A Robolectric test of one reading plan's detail screen and its rank list. The test seeds a plan,
 * check-ins for two students and game and mind results for a third. It then checks the due
 * chapter, the finished count, both rankings, the full rank list screen, and the notice text
 * offered for sending to students.
 */
package app.teacher.code.modules.readplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;
import stubs.server.StubServer;

/** A plan's progress and its students' rankings from their check-ins and games, and the notice sent to the students. */
@RunWith(RobolectricTestRunner.class)
public class ReadPlanDetailActivityTest {
    /**
     * Returns the text of the activity's TextView with the given id.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProgressRankingAndNotice() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // State.str turns the stored id into the string form the intent extra needs.
        String planId = State.str(ReadPlanActivityTest.plan("2001", 1).get("id"));
        // Student 3002 has checked in up to chapter 2 and student 3001 up to chapter 3. Student
        // 3003 has no check-in, only the game and mind results below.
        StubServer.state().insert("readChecks", State.rec("planId", planId, "studentId", "3002", "chapterNo", 2L));
        StubServer.state().insert("readChecks", State.rec("planId", planId, "studentId", "3001", "chapterNo", 3L));
        StubServer.state().insert("gameResults", State.rec("bookId", "5002", "studentId", "3003", "doneCount", 2L));
        StubServer.state().insert("mindResults", State.rec("mindId", "8301", "studentId", "3003"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReadPlanDetailActivity.class)
                .putExtra("planId", planId).putExtra("forwardPath", "阅读计划列表页");
        ReadPlanDetailActivity a = Robolectric.buildActivity(ReadPlanDetailActivity.class, i).setup().get();
        // The chapter text is filled only after the detail request returns, so the test waits for
        // its prefix.
        TestSupport.waitFor(() -> text(a, R.id.chapter_name_tv).startsWith("应读到"));
        assertEquals("应读到《第一章 小猪出生》", text(a, R.id.chapter_name_tv));
        assertEquals("小猪唏哩呼噜", text(a, R.id.book_name_tv));
        // the first chapter is due: two of the three students have read it
        assertEquals("完成人数：2／3人", text(a, R.id.finish_count));
        RecyclerView games = a.findViewById(R.id.goThroughAndThinkView);
        // Both lists fill asynchronously, so each is awaited until it holds all three students.
        TestSupport.waitFor(() -> games.getAdapter().getItemCount() == 3);
        assertEquals("赵小刚", ((TextView) ReadPlanActivityTest.item(games, 0).findViewById(R.id.student_name)).getText().toString());
        // The first game row shows 1 for the single mindResults record inserted above.
        assertEquals("1", ((TextView) ReadPlanActivityTest.item(games, 0).findViewById(R.id.mind_tv)).getText().toString());
        RecyclerView ranks = a.findViewById(R.id.readProcessRv);
        TestSupport.waitFor(() -> ranks.getAdapter().getItemCount() == 3);

        a.findViewById(R.id.goto_ranklist1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadPlanRankListActivity.class.getName(), next.getComponent().getClassName());
        ReadPlanRankListActivity list = Robolectric.buildActivity(ReadPlanRankListActivity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.mrecyclerview);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The rows are expected in rank order, read across the name, progress and status views.
        String[][] rows = {{"张小明", "已读完", "完成"}, {"李小红", "第2章", "未完成"}, {"赵小刚", "未开始", "落后"}};
        for (int r = 0; r < 3; r++) {
            android.view.View row = ReadPlanActivityTest.item(rv, r);
            // The inline array maps column f to the view id of that field.
            for (int f = 0; f < 3; f++) assertEquals(rows[r][f], ((TextView) row.findViewById(new int[]{R.id.student_name, R.id.progress_tv, R.id.status_tv}[f])).getText().toString());
        }

        // Idling the main looper runs pending work left from the rank list before the push button
        // is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.to_push).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        String notice = ((TextView) d.findViewById(R.id.content_tv)).getText().toString();
        // The deadline date in the middle of the notice varies, so only its start and end are
        // checked.
        assertTrue(notice, notice.startsWith("请在") && notice.endsWith("前读完 《第一章 小猪出生》并完成打卡"));
    }
}
