/*
 * Tests of the theme-study reports: CheckYuwenFragment with its mind-map tab and mind-map list,
 * and the newer CheckYuwenNewActivity used for theme-reading tasks. One test calls the detail
 * list's adapter directly to check that a recycled row hides the chapter list it showed before.
 * Other tests publish a theme task through the arrange screens, hand in work with Rows.handIn, and
 * reopen the list without reseeding so the detail shows that work.
 */
package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.teacher.code.TestSupport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.modules.arrangehw.yuwen.CheckYuwenNewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import android.content.Intent;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.datasource.entity.TaskDetailEntity;
import app.teacher.code.modules.arrangehw.ChineseThemeFragment;
import app.teacher.code.modules.arrangehw.Ui;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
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
        // openTask(String) reseeds, logs in and taps seeded task 7001's row.
        CheckDetialNewActivity d = Rows.openTask("7001", CheckDetialNewActivity.class);
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        CheckYuwenFragment y = Rows.follow(d, CheckYuwenFragment.class);
        // The mind-map list is awaited because the assertions below read values that are only
        // filled once the data has loaded.
        TestSupport.waitFor(() -> Rows.data(y.check_mind_rv.getRecyclerView()).size() == 1);
        assertEquals("2人完成", y.pepocount_score_tv.getText().toString());
        assertEquals("89", y.yuwen_title.getText().toString());
        // A student who did nothing opens no screen: no intent is recorded.
        Rows.tap(y.check_yuwen_rv.getRecyclerView(), Rows.indexOf(y.check_yuwen_rv.getRecyclerView(), "赵小刚"));
        assertNull(shadowOf(y).getNextStartedActivity());
        // Rows.click idles the looper after clicking, so the row tap that follows is not blocked
        // by the click guard.
        Rows.click(y, R.id.mind_map_work);
        Rows.tap(y.check_mind_rv.getRecyclerView(), 0);
        CheckYuwenMindListActivity m = Rows.follow(y, CheckYuwenMindListActivity.class);
        TestSupport.waitFor(() -> Rows.data(m.check_mind_rv.getRecyclerView()).size() == 1);
        assertEquals("共1人完成", m.people_count.getText().toString());
        assertEquals("花的学校", m.mind_title.getText().toString());
    }

    /** A row first shown for a theme item with its chapters, then reused for a read-aloud item or a theme item without chapters, shows no chapters. */
    @Test
    public void reusedRowDropsThemeChapters() throws Exception {
        CheckDetialNewActivity d = Rows.openTask("7001", CheckDetialNewActivity.class);
        RecyclerView rv = d.check_detial_new_rv.getRecyclerView();
        // The raw adapter is used so rows can be bound by hand, without scrolling.
        BaseQuickAdapter a = (BaseQuickAdapter) rv.getAdapter();
        // A theme item whose course name lists its chapters after a comma, a read-aloud item of
        // type 2, and a theme item with no course name.
        TaskDetailEntity theme = new TaskDetailEntity(), read = new TaskDetailEntity(), bare = new TaskDetailEntity();
        theme.setType("1");
        theme.setCourseName("小猪唏哩呼噜,第一章 小猪出生");
        read.setType("2");
        bare.setType("1");
        a.setNewData(Arrays.asList(theme, read, bare));
        // A single holder, made for item 0's view type, is rebound for every item, just as a
        // recycled row would be.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(0));
        // Index 1 is the read-aloud item and index 2 is the bare theme item. Rebinding item 0
        // before each makes the chapter list visible again, so each GONE check starts from a row
        // that was showing chapters.
        for (int i = 1; i < 3; i++) {
            a.bindViewHolder(h, 0);
            assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.content_rv2).getVisibility());
            a.bindViewHolder(h, i);
            assertEquals(View.GONE, h.itemView.findViewById(R.id.content_rv2).getVisibility());
        }
    }

    /** A theme-reading task as the arrange part publishes it (no student has done it) opens the newer report. */
    @Test
    public void themeReadingReport() throws Exception {
        Rows.checkList();
        // A type 1024 task is inserted after the reseed. It started one day ago, ends in two days
        // and has no results.
        StubServer.state().insert("tasks", State.rec("id", "7020", "teacherId", "10001", "classId", "2001", "type", "1024", "name", "主题阅读",
                "startDays", -1, "endDays", 2, "chapterNames", "1024,秋天的雨"));
        // A fresh list is opened without reseeding so that it loads the inserted task.
        CheckDetialNewActivity d = Rows.openTask(Rows.checkList(Rows.intent(CheckListNewActivity.class)), "7020", CheckDetialNewActivity.class);
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        // Type 1024 routes to CheckYuwenNewActivity from the arrange package, not to
        // CheckYuwenFragment.
        CheckYuwenNewActivity y = Rows.follow(d, CheckYuwenNewActivity.class);
        RecyclerView rv = ((PtrRecyclerView) y.findViewById(R.id.check_yuwen_rv)).getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(rv).size() == 3);
        assertEquals(View.GONE, y.findViewById(R.id.mind_map_work_ll).getVisibility());
        // With no results handed in, the count is zero.
        assertEquals("0人完成", Rows.text(Rows.row(rv, 0), R.id.pepocount_score_tv));
    }

    /** A theme task published from the app for two chapters of a book with mind maps: one row names both; the report shows work on the second, its finisher as No.1, the maps and who drew them. */
    @Test
    public void publishedThemeReport() throws Exception {
        Rows.checkList();
        // ChineseThemeFragment is built as an activity, with the exit extra set.
        ChineseThemeFragment c = Robolectric.buildActivity(ChineseThemeFragment.class, new Intent().putExtra("exit", "exit")).setup().visible().get();
        TestSupport.waitFor(() -> Ui.count(c.getWindow().getDecorView(), R.id.chapter_children_name_tv) == 3);
        // The first two chapter rows are chosen, and then the choice is confirmed.
        Ui.tapRow(c.findViewById(R.id.mRecyclerView), R.id.chapter_children_name_tv, 0);
        Ui.tapRow(c.findViewById(R.id.mRecyclerView), R.id.chapter_children_name_tv, 1);
        Ui.tap(c, R.id.choose_ok_tv);
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, shadowOf(c).getNextStartedActivity()).setup().visible().get();
        TestSupport.idle(500); // the theme preview shows no rows: its questions load meanwhile
        Map<String, Object> task = Ui.publish(p, false);
        // The work is handed in on the task's last item, with one mind map listed.
        Rows.handIn(Rows.item(task, ((List<?>) task.get("items")).size() - 1), "3002", "90", "minds", Arrays.asList("8302"));
        CheckDetialNewActivity d = Rows.openPublished(task, CheckDetialNewActivity.class);
        RecyclerView rows = d.check_detial_new_rv.getRecyclerView();
        Rows.tap(rows, 0);
        // A single row is checked: its chapter text is the book name followed by both chosen
        // chapters.
        assertEquals("1 小猪唏哩呼噜:第一章 小猪出生第二章 小猪学本领", Rows.data(rows).size() + " " + Rows.text(Rows.row(rows, 0), R.id.content_rv2));
        CheckYuwenFragment y = Rows.follow(d, CheckYuwenFragment.class);
        // Two mind maps are listed, one more than for the seeded task.
        TestSupport.waitFor(() -> Rows.data(y.check_mind_rv.getRecyclerView()).size() == 2);
        assertEquals("90 1人完成", y.yuwen_title.getText() + " " + y.pepocount_score_tv.getText());
        // Adapter position 1 holds the only student who finished, ranked No.1.
        View first = Rows.row(y.check_yuwen_rv.getRecyclerView(), 1);
        assertEquals("No.1 李小红", Rows.text(first, R.id.exercise_no) + " " + Rows.text(first, R.id.exercise_name));
        Rows.click(y, R.id.mind_map_work);
        // Position 1 is the second map, whose list shows the one drawer.
        Rows.tap(y.check_mind_rv.getRecyclerView(), 1);
        CheckYuwenMindListActivity m = Rows.follow(y, CheckYuwenMindListActivity.class);
        TestSupport.waitFor(() -> Rows.data(m.check_mind_rv.getRecyclerView()).size() == 1);
        assertEquals("故事情节图 共1人完成", m.mind_title.getText() + " " + m.people_count.getText());
    }
}
