/*
 * Checks the holiday-task report: the progress fragment, one student's parts, and a part's items.
 * The items either open a web report or do nothing when undone. The published test assigns a task
 * with WinterTaskActivityTest.assign(), moves its start back a day, and adds one student's
 * hand-ins before opening it. Every screen is reached by tapping a row and following the started
 * intent with Rows.
 */
package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import app.teacher.code.modules.arrangehw.WinterTaskActivityTest;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckHanjiaActivityTest {

    /** A holiday task: the parts open so far, who finished them, a student's parts, and a part's items; an undone item opens nothing. */
    @Test
    public void holidayProgress() throws Exception {
        CheckHanjiaActivity h = Rows.openTask("7007", CheckHanjiaActivity.class);
        // The first pager page is looked up by the tag FragmentPagerAdapter assigns:
        // "android:switcher:", then the pager id, then the position.
        CheckHanjiaFragment f = (CheckHanjiaFragment) h.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        TestSupport.waitFor(() -> Rows.data(f.mrecyclerview).size() == 3);
        assertEquals("2", f.taskprogress_tv.getText().toString());
        assertEquals("/3", f.taskcount_tv.getText().toString());
        assertEquals("已完成前2份练习的学生数(1/3)", f.student_finish_count.getText().toString());
        // The student's row is found by name, so the test does not depend on row order.
        Rows.tap(f.mrecyclerview, Rows.indexOf(f.mrecyclerview, "李小红"));
        CheckHanjiaStudentActivity s = Rows.follow(h, CheckHanjiaStudentActivity.class);
        RecyclerView parts = s.mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(parts).size() == 2);
        assertEquals("70", Rows.text(Rows.row(parts, 0), R.id.exercise_title));
        Rows.tap(parts, 0);
        CheckHanjiaStudentDetailActivity d = Rows.follow(s, CheckHanjiaStudentDetailActivity.class);
        RecyclerView items = d.mRecyclerView.getRecyclerView();
        // Item 1 is undone, and tapping it starts no activity.
        Rows.tap(items, 1);
        assertNull(shadowOf(d).getNextStartedActivity());
        Rows.tap(items, 0);
        assertTrue(shadowOf(d).getNextStartedActivity().getStringExtra("url").endsWith("taskReport/studentExercise?id=7110&studentId=3002"));
    }

    /** A holiday task published from the app, a day after its start: its list row, and a student's first part with its items. */
    @Test
    public void publishedHolidayProgress() throws Exception {
        Map<String, Object> task = WinterTaskActivityTest.assign();
        // Moves the task's start back one day, so that more parts are open.
        Rows.started(task, 1);
        // Student 3004 hands in items 0 and 1.
        Rows.handIn(Rows.item(task, 0), "3004", "90");
        Rows.handIn(Rows.item(task, 1), "3004", "80");
        CheckListNewActivity a = Rows.checkList(Rows.intent(CheckListNewActivity.class));
        assertEquals("完成3份练习，含同步练习和朗读课文", Rows.text(Rows.taskRow(a, (String) task.get("id")), R.id.task_title_tv));
        CheckHanjiaActivity h = Rows.openTask(a, (String) task.get("id"), CheckHanjiaActivity.class);
        CheckHanjiaFragment f = (CheckHanjiaFragment) h.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        TestSupport.waitFor(() -> Rows.data(f.mrecyclerview).size() == 2);
        assertEquals("2/3", f.taskprogress_tv.getText() + "" + f.taskcount_tv.getText());
        Rows.tap(f.mrecyclerview, Rows.indexOf(f.mrecyclerview, "陈小芳"));
        CheckHanjiaStudentActivity s = Rows.follow(h, CheckHanjiaStudentActivity.class);
        RecyclerView parts = s.mRecyclerView.getRecyclerView();
        Rows.tap(parts, 0);
        CheckHanjiaStudentDetailActivity d = Rows.follow(s, CheckHanjiaStudentDetailActivity.class);
        RecyclerView items = d.mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(items).size() == 2);
        // Row positions include the adapter's header rows. Reading rows at top and top + 1
        // therefore skips those headers and lands on the first two items.
        int top = ((com.chad.library.adapter.base.BaseQuickAdapter) items.getAdapter()).getHeaderLayoutCount();
        assertEquals("共1题 共2段", Rows.text(Rows.row(items, top), R.id.question_count) + " " + Rows.text(Rows.row(items, top + 1), R.id.question_count));
        // Position 0 is tapped as in the first test, and the report URL is then built from item
        // 0's id and student 3004.
        Rows.tap(items, 0);
        assertTrue(shadowOf(d).getNextStartedActivity().getStringExtra("url").endsWith("studentExercise?id=" + Rows.item(task, 0) + "&studentId=3004"));
    }
}
