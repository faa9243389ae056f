/*
 * Tests the professional score screens: the Me tab's teacher_score entry,
 * ProfessionalintegralActivity's ranking, IntegralDetailActivity's monthly records and
 * IntegralRulesActivity. Each test resets StubServer and logs in; me() reopens MainActivity on a
 * reset database and switches to tab3, so a fresh MainActivity sees server changes such as school
 * 1001 becoming a cooperation school. The local open, click and text helpers wrap QuizUi: open
 * supplies a default intent, click returns true so it can sit inside waitFor conditions, and text
 * reads a TextView by id.
 */
package app.teacher.code.modules.subjectstudy.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.subjectstudy.QuizUi;
import app.teacher.code.view.ptr.PtrRecyclerView;
import com.elrira.yuwen.teacher.R;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfessionalintegralActivityTest {
    /** The Me tab's 师德分榜单 is refused outside cooperation schools; inside, the ranking, the teacher's details and the rules show. */
    @Test
    public void rankingDetailsAndRulesBehindTheMenuGate() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        MainActivity m = me();
        // The click is part of the condition, so it is repeated each time the condition is
        // evaluated until the refusal toast appears.
        TestSupport.waitFor(() -> click(m.findViewById(R.id.teacher_score)) && "仅合作校老师可查看敬业积分榜".equals(ShadowToast.getTextOfLatestToast()));
        // A refused entry starts no activity.
        assertNull(shadowOf(m).getNextStartedActivity());

        State s = StubServer.state();
        // The school and a fresh type 2 record are changed before the second me(), so the new
        // MainActivity loads them.
        s.find("schools", "id", "1001").put("isCooperation", 1);
        s.insert("scoreRecords", State.rec("teacherId", "10001", "type", "2", "title", "布置作业", "point", 2, "daysAgo", 0));
        MainActivity m2 = me();
        // A one-element array holds the intent because a lambda can only capture effectively final
        // locals.
        Intent[] next = {null};
        TestSupport.waitFor(() -> click(m2.findViewById(R.id.teacher_score)) && (next[0] = shadowOf(m2).getNextStartedActivity()) != null
                && ProfessionalintegralActivity.class.getName().equals(next[0].getComponent().getClassName()));
        ProfessionalintegralActivity p = open(ProfessionalintegralActivity.class, next[0]);
        TestSupport.waitFor(() -> "王丽".equals(text(p, R.id.name_tv)));
        // time_tv shows the teacher's school.
        assertEquals("天河实验小学", text(p, R.id.time_tv));
        RecyclerView rank = ((PtrRecyclerView) p.findViewById(R.id.rank_rv)).getRecyclerView();
        TestSupport.waitFor(() -> rank.getAdapter().getItemCount() >= 3);

        // The record inserted with daysAgo 0 shows as "布置作业" with "+2".
        click(p.findViewById(R.id.ll_minerank));
        IntegralDetailActivity d = QuizUi.next(p, IntegralDetailActivity.class);
        TestSupport.waitFor(() -> d.findViewById(R.id.tv_score) != null);
        assertEquals("布置作业", text(d, R.id.tv_content));
        assertEquals("+2", text(d, R.id.tv_score));

        click(p.findViewById(R.id.tv_title_bar_right));
        IntegralRulesActivity r = QuizUi.next(p, IntegralRulesActivity.class);
        // A progress text containing "/5" marks the rules as loaded.
        TestSupport.waitFor(() -> text(r, R.id.tv_process).contains("/5"));
        assertEquals("5.一周内5天完成每日任务", r.tvContent.getText().toString());
    }

    /** The details go month by month: never past the current month, and the month before shows its own records, dated or put in days ago. */
    @Test
    public void detailsGoMonthByMonth() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        Calendar c = Calendar.getInstance();
        // daysAgo is the day of the month plus one, which always falls in the previous month; for
        // example on 15 March it is 16 days back, 27 February in a non-leap year.
        StubServer.state().insert("scoreRecords", State.rec("teacherId", "10001", "type", "3", "title", "观看直播或回放课程", "point", 3, "daysAgo", c.get(Calendar.DAY_OF_MONTH) + 1));
        // LocalDate prints as yyyy-MM-dd, so this is the 11th of last month at 11:11:00.
        String dated = java.time.LocalDate.now().minusMonths(1).withDayOfMonth(11) + " 11:11:00";
        StubServer.state().insert("scoreRecords", State.rec("teacherId", "10001", "type", "2", "title", "布置作业", "point", 2, "date", dated));
        IntegralDetailActivity d = open(IntegralDetailActivity.class, null);
        // Calendar.MONTH counts from 0, hence the +1; the month is not zero-padded in the label,
        // for example "3月".
        String now = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
        // the month bar is back from behind the loading view once this month's answer is in; a click before it races that answer
        TestSupport.waitFor(() -> d.tvDate.isShown() && now.equals(d.tvDate.getText().toString()));
        // Going forward from the current month changes nothing.
        click(d.tvNext);
        assertEquals(now, d.tvDate.getText().toString());
        click(d.tvBefore);
        // Calendar rolls the year back too, so January becomes December of the previous year for
        // the label and date prefix.
        c.add(Calendar.MONTH, -1);
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", d.tvDate.getText().toString());
        IntegralDetailAdapter rows = (IntegralDetailAdapter) d.recycleview.getRecyclerView().getAdapter();
        // The point is compared through String.valueOf, so the check holds whatever number type
        // getPoint returns.
        TestSupport.waitFor(() -> rows.getData().stream().anyMatch(e -> "观看直播或回放课程".equals(e.getTitle()) && "3".equals(String.valueOf(e.getPoint()))));
        assertTrue(rows.getData().stream().anyMatch(e -> dated.equals(e.getDate())));
        // Every row's date must start with the year and the zero-padded month, so no row from
        // another month is listed.
        assertTrue(rows.getData().stream().allMatch(e -> e.getDate().startsWith(String.format("%d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1))));
    }

    private static MainActivity me() throws Exception {
        // Resets the local database before MainActivity is opened.
        DatabaseHelper.reset();
        MainActivity m = open(MainActivity.class, null);
        click(m.findViewById(R.id.tab3));
        return m;
    }

    private static <A extends Activity> A open(Class<A> c, Intent i) {
        // A null intent becomes a plain intent for class c.
        return QuizUi.open(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i);
    }

    private static boolean click(View v) throws Exception {
        QuizUi.click(v);
        return true;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
