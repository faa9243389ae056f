/*
 * Walks the check-work screens for whole-book and classic-book tasks, from the task list down to a
 * chapter's scores and the book-wide chapter and student tabs. Some tests use fixed stub tasks.
 * Others assign a task with TotalBookChapterListFragmentTest.assign() and add hand-ins through
 * Rows.handIn before the list is opened. Rows provides the navigation: it opens the list, taps a
 * row, and follows the started intent to the next activity, which each assertion then reads.
 */
package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.entity.CheckGetHistoryResult.CheckGetHistoryEntity;

import com.elrira.yuwen.teacher.R;

import app.teacher.code.modules.arrangehw.TotalBookChapterListFragmentTest;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckBookDetialActivityTest {

    /** A checked whole-book task: its chapters, one chapter's scores, and the whole book's chapter and student tabs. */
    @Test
    public void wholeBookReport() throws Exception {
        // Opens the list, switches to the checked tab, and follows to the history screen.
        CheckListNewActivity a = Rows.checkList();
        Rows.click(a, R.id.checked_tv);
        CheckedListActivity c = Rows.follow(a, CheckedListActivity.class);
        RecyclerView list = c.mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(list).size() == 2);
        // The test does not rely on the order of the two history rows. It taps whichever row holds
        // task 7005.
        Rows.tap(list, "7005".equals(((CheckGetHistoryEntity) Rows.data(list).get(0)).getId()) ? 0 : 1);
        CheckBookDetialActivity b = Rows.follow(c, CheckBookDetialActivity.class);
        RecyclerView chapters = b.mPtrRecyclerView.getRecyclerView();
        Rows.tap(chapters, 0);
        CheckChapterReportActivity r = Rows.follow(b, CheckChapterReportActivity.class);
        TestSupport.waitFor(() -> Rows.data(r.mRecyclerView.getRecyclerView()).size() == 3);
        assertEquals("75", Rows.text(Rows.row(r.mRecyclerView.getRecyclerView(), 0), R.id.exercise_title));
        assertEquals("2人完成", Rows.text(Rows.row(r.mRecyclerView.getRecyclerView(), 0), R.id.exercise_content));
        // The book-report button sits in a row after the chapter rows. For this stub task that row
        // is at position 3.
        Rows.row(chapters, 3).findViewById(R.id.goto_book_report).performClick();
        CheckAllBookReportActivity all = Rows.follow(b, CheckAllBookReportActivity.class);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // page's fragment. Position 0 is the chapter tab and position 1 is the student tab.
        Fragment chapterTab = all.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        Fragment studentTab = all.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        // Both tabs load on their own, so the wait covers both lists before the student row is
        // read.
        TestSupport.waitFor(() -> Rows.data(((CheckAllBookChapterFragment) chapterTab).mrecyclerview.getRecyclerView()).size() == 3
                && Rows.data(((CheckAllBookStudentFragment) studentTab).mrecyclerview.getRecyclerView()).size() == 3);
        assertEquals("51", Rows.text(Rows.row(((CheckAllBookStudentFragment) studentTab).mrecyclerview.getRecyclerView(), 0), R.id.exercise_title));
    }

    /** A whole-book task published from the app: its list row, chapters, the chapter's and the book's scores best first, title and each chapter's average score. */
    @Test
    public void publishedWholeBookReport() throws Exception {
        Map<String, Object> task = TotalBookChapterListFragmentTest.assign();
        // Two students hand in the first chapter with scores of 70 and 90.
        Rows.handIn(Rows.item(task, 0), "3004", "70");
        Rows.handIn(Rows.item(task, 0), "3005", "90");
        CheckListNewActivity a = Rows.checkList(Rows.intent(CheckListNewActivity.class));
        assertEquals("阅读《小猪唏哩呼噜》第一章 小猪出生并完成1道题目", Rows.text(Rows.taskRow(a, (String) task.get("id")), R.id.task_title_tv));
        CheckBookDetialActivity b = Rows.openTask(a, (String) task.get("id"), CheckBookDetialActivity.class);
        RecyclerView chapters = b.mPtrRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(chapters).size() == 1);
        // The single chapter row counts one item.
        assertEquals("1", Rows.text(Rows.row(chapters, 0), R.id.count_tv));
        Rows.tap(chapters, 0);
        RecyclerView scores = Rows.follow(b, CheckChapterReportActivity.class).mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(scores).size() == 2);
        // Row 1 is the first score row, and it holds the best score, 90, ranked 1.
        assertEquals("1 刘小军 90.0", Rows.text(Rows.row(scores, 1), R.id.exercise_no) + " " + Rows.text(Rows.row(scores, 1), R.id.exercise_name) + " "
                + Rows.text(Rows.row(scores, 1), R.id.exercise_score));
        // The chapter list has one row, so the book-report button is in row 1.
        Rows.row(chapters, 1).findViewById(R.id.goto_book_report).performClick();
        CheckAllBookReportActivity all = Rows.follow(b, CheckAllBookReportActivity.class);
        assertEquals("小猪唏哩呼噜", Rows.text(all.getWindow().getDecorView(), R.id.tv_title_bar_title));
        RecyclerView rv = ((CheckAllBookChapterFragment) all.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")).mrecyclerview.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(rv).size() == 1);
        // The chapter's average score is (70 + 90) / 2 = 80.
        assertEquals("80分", Rows.text(Rows.row(rv, 0), R.id.score_tv));
        RecyclerView users = ((CheckAllBookStudentFragment) all.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1")).mrecyclerview.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(users).size() == 2);
        assertEquals("No.1 刘小军 90分", Rows.text(Rows.row(users, 1), R.id.exercise_no) + " " + Rows.text(Rows.row(users, 1), R.id.exercise_name) + " "
                + Rows.text(Rows.row(users, 1), R.id.exercise_score));
    }

    /** A chapter whose only hand-in scored 0 still counts that student as done. */
    @Test
    public void chapterReportCountsAZeroScore() throws Exception {
        Map<String, Object> task = TotalBookChapterListFragmentTest.assign();
        Rows.handIn(Rows.item(task, 0), "3004", "0");
        CheckListNewActivity a = Rows.checkList(Rows.intent(CheckListNewActivity.class));
        CheckBookDetialActivity b = Rows.openTask(a, (String) task.get("id"), CheckBookDetialActivity.class);
        Rows.tap(b.mPtrRecyclerView.getRecyclerView(), 0);
        RecyclerView scores = Rows.follow(b, CheckChapterReportActivity.class).mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(scores).size() == 2);
        assertEquals("0 1人完成", Rows.text(Rows.row(scores, 0), R.id.exercise_title) + " " + Rows.text(Rows.row(scores, 0), R.id.exercise_content));
    }

    /** A classic-book task: the book, its rounds and mind maps, and each student's progress, most gold first. */
    @Test
    public void classicBookReport() throws Exception {
        CheckListNewActivity a = Rows.checkList();
        // Student 3003 hands in both items, 7108 and 7109, each with a score of 100, before task
        // 7006 is opened.
        Rows.handIn("7108", "3003", "100");
        Rows.handIn("7109", "3003", "100");
        CheckBookActivity b = Rows.openTask(a, "7006", CheckBookActivity.class);
        TestSupport.waitFor(() -> Rows.data(b.book_rv).size() == 3);
        // Row 1 is the first student row, and it carries rank No.1.
        assertEquals("No.1 赵小刚 20", Rows.text(Rows.row(b.book_rv, 1), R.id.exercise_no) + " " + Rows.text(Rows.row(b.book_rv, 1), R.id.name_tv) + " "
                + Rows.text(Rows.row(b.book_rv, 1), R.id.time_tv));
        assertEquals("《小猪唏哩呼噜》阅读报告", b.book_title.getText().toString());
        assertEquals("2", b.chuangguan_count.getText().toString());
        assertEquals("1", b.mind_count.getText().toString());
    }
}
