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

/** Job 81: a plan's progress and its students' ranking, and the notice sent to the students. */
@RunWith(RobolectricTestRunner.class)
public class ReadPlanDetailActivityTest {
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProgressRankingAndNotice() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        String planId = State.str(ReadPlanActivityTest.plan("2001", 1).get("id"));
        StubServer.state().insert("readChecks", State.rec("planId", planId, "studentId", "3002", "chapterNo", 2L));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReadPlanDetailActivity.class)
                .putExtra("planId", planId).putExtra("forwardPath", "阅读计划列表页");
        ReadPlanDetailActivity a = Robolectric.buildActivity(ReadPlanDetailActivity.class, i).setup().get();
        TestSupport.waitFor(() -> text(a, R.id.chapter_name_tv).startsWith("应读到"));
        assertEquals("应读到《第一章 小猪出生》", text(a, R.id.chapter_name_tv));
        assertEquals("小猪唏哩呼噜", text(a, R.id.book_name_tv));
        RecyclerView ranks = a.findViewById(R.id.readProcessRv);
        TestSupport.waitFor(() -> ranks.getAdapter().getItemCount() == 3);

        a.findViewById(R.id.goto_ranklist1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadPlanRankListActivity.class.getName(), next.getComponent().getClassName());
        ReadPlanRankListActivity list = Robolectric.buildActivity(ReadPlanRankListActivity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.mrecyclerview);
        assertEquals(3, rv.getAdapter().getItemCount());
        TextView first = ReadPlanActivityTest.item(rv, 0).findViewById(R.id.student_name);
        assertEquals("李小红", first.getText().toString());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.to_push).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        String notice = ((TextView) d.findViewById(R.id.content_tv)).getText().toString();
        assertTrue(notice, notice.startsWith("请在") && notice.endsWith("前读完 《第一章 小猪出生》并完成打卡"));
    }
}
