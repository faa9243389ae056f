/*
 * Robolectric tests for the final-exam review flow. The flow goes from the day list to a day
 * preview, then to the class arrange screen, and ends with a stored task of type "64". assign runs
 * the whole flow from a fresh stub server and login and returns the new task record, and other
 * tests can reuse it because it is public and static. next asserts which activity was started and
 * builds it. A second test logs in as a different teacher to check which textbook is shown when
 * the class grade has none.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.common.code.utils.DateUtils;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/** The final-exam review days of the class's textbook are previewed and assigned. */
@RunWith(RobolectricTestRunner.class)
public class FinalExamDaysListActivityTest {
    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls on the same activity
     * move through the starts in order. If nothing was started, getComponent throws.
     */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    @Test
    public void previewsAndAssignsTheReview() throws Exception {
        // assign does its own server reset and login, so this test needs no setup of its own.
        Map<String, Object> task = assign();
        assertEquals("2002", task.get("classId"));
        assertEquals("5001", task.get("bookId"));
    }

    /** A teacher whose classes' grade has no textbook gets the first textbook and its review days. */
    @Test
    public void showsTheFirstBookWhenNoneIsOfTheClassGrade() throws Exception {
        TestSupport.server();
        StubServer.reset();
        // A different seeded teacher, whose classes' grade has no textbook.
        TestSupport.login("13700000000");
        FinalExamDaysListActivity a = Robolectric.buildActivity(FinalExamDaysListActivity.class).setup().get();
        TestSupport.waitFor(() -> "共3天".equals(BookDetailActivity2Test.text(a, R.id.tv_day_count)));
        assertEquals("语文三年级上册", BookDetailActivity2Test.text(a, R.id.tv_part_title_name));
    }

    /**
     * Logged in afresh, assigns the review of the grade's textbook to 三年级2班, starting tomorrow at 19:00; the stored end is
     * the one the screen showed. Answers the stored task.
     */
    public static Map<String, Object> assign() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        FinalExamDaysListActivity a = Robolectric.buildActivity(FinalExamDaysListActivity.class).setup().get();
        TestSupport.waitFor(() -> "共3天".equals(BookDetailActivity2Test.text(a, R.id.tv_day_count)));
        assertEquals("语文三年级上册", BookDetailActivity2Test.text(a, R.id.tv_part_title_name));
        // Position 1 is the second review day. Clicking it opens the preview.
        BookDetailActivity2Test.clickItem(a.findViewById(R.id.rv_days), 1);
        Activity preview = next(a, FinalTaskPreviewActivity.class);
        TestSupport.waitFor(() -> {
            // The view is looked up again on each poll because it appears only once loading ends.
            PtrRecyclerView questions = preview.findViewById(R.id.mRecyclerView); // absent while loading
            return questions != null && ((BaseQuickAdapter) questions.getAdapter()).getData().size() == 1;
        });

        // This is the list screen's button, not the preview's. The preview's intent was already
        // taken from the queue, so next returns the arrange screen.
        a.findViewById(R.id.next_bt).performClick();
        Activity arrange = next(a, FinalArrangeActivity.class);
        RecyclerView rv = arrange.findViewById(R.id.class_rv);
        // The adapter is null until the classes arrive, so the null check comes before the count.
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        List<ClassInfoEntity> classes = ((BaseQuickAdapter) rv.getAdapter()).getData();
        // 三年级1班 has a review going on (seed): it is refused, 三年级2班 is chosen
        BookDetailActivity2Test.clickItem(rv, 0);
        assertEquals("有正在进行中的期末专项复习,\n请勿重复布置", ShadowToast.getTextOfLatestToast());
        assertFalse(classes.get(0).isChoose());
        assertTrue(classes.get(1).isChoose());
        BookDetailActivity2Test.click(arrange.findViewById(R.id.start_time_rl));
        ArrangeFragmentTest.pick(0, 19);
        // The current dialog is kept so the wait at the end can tell when a different dialog has
        // opened after submitting.
        Dialog before = ShadowDialog.getLatestDialog();
        BookDetailActivity2Test.click(arrange.findViewById(R.id.confire_arrange_tv));
        // Waiting for two tasks means the seeded one plus the new one. The new task is taken as
        // the second in list order.
        TestSupport.waitFor(() -> StubServer.state().where("tasks", "type", "64").size() == 2);
        Map<String, Object> task = StubServer.state().where("tasks", "type", "64").get(1);
        assertEquals(BookDetailActivity2Test.text(arrange, R.id.end_time_tv),
                DateUtils.formatRelativeDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) task.get("endTime")), false));
        // Returning only after the post-submit dialog appears keeps callers from acting while the
        // submission is still running.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return task;
    }
}
