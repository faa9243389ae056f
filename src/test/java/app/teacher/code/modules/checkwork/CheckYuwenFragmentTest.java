package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.teacher.code.TestSupport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.modules.arrangehw.yuwen.CheckYuwenNewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckYuwenFragmentTest {

    /** A theme-study task: each student's score, the mind map tab, and who drew the mind map; a student who did nothing opens nothing. */
    @Test
    public void themeReport() throws Exception {
        CheckDetialNewActivity d = Rows.openTask("7001", CheckDetialNewActivity.class);
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        CheckYuwenFragment y = Rows.follow(d, CheckYuwenFragment.class);
        TestSupport.waitFor(() -> Rows.data(y.check_mind_rv.getRecyclerView()).size() == 1);
        assertEquals("2人完成", y.pepocount_score_tv.getText().toString());
        assertEquals("89", y.yuwen_title.getText().toString());
        Rows.tap(y.check_yuwen_rv.getRecyclerView(), Rows.indexOf(y.check_yuwen_rv.getRecyclerView(), "赵小刚"));
        assertNull(shadowOf(y).getNextStartedActivity());
        Rows.click(y, R.id.mind_map_work);
        Rows.tap(y.check_mind_rv.getRecyclerView(), 0);
        CheckYuwenMindListActivity m = Rows.follow(y, CheckYuwenMindListActivity.class);
        TestSupport.waitFor(() -> Rows.data(m.check_mind_rv.getRecyclerView()).size() == 1);
        assertEquals("共1人完成", m.people_count.getText().toString());
        assertEquals("花的学校", m.mind_title.getText().toString());
    }

    /** A theme-reading task as the arrange part publishes it (no student has done it) opens the newer report. */
    @Test
    public void themeReadingReport() throws Exception {
        Rows.checkList();
        StubServer.state().insert("tasks", State.rec("id", "7020", "teacherId", "10001", "classId", "2001", "type", "1024", "name", "主题阅读",
                "startDays", -1, "endDays", 2, "chapterNames", "1024,秋天的雨"));
        CheckDetialNewActivity d = Rows.openTask(Rows.checkList(Rows.intent(CheckListNewActivity.class)), "7020", CheckDetialNewActivity.class);
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        CheckYuwenNewActivity y = Rows.follow(d, CheckYuwenNewActivity.class);
        RecyclerView rv = ((PtrRecyclerView) y.findViewById(R.id.check_yuwen_rv)).getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(rv).size() == 3);
        assertEquals(View.GONE, y.findViewById(R.id.mind_map_work_ll).getVisibility());
        assertEquals("0人完成", Rows.text(Rows.row(rv, 0), R.id.pepocount_score_tv));
    }
}
