/*
 * Covers the holiday task flow in WinterTaskActivity opened with from_page 1. assign previews the
 * first day in WinterTaskPreviewActivity, then moves to WinterTaskArrangeActivity. There the first
 * class is refused, since it already holds a holiday task, and the second stays chosen; submitting
 * stores a new task of type 128. The second test opens the first reading book, unchecks it in
 * BookDetailActivity2, and returns that result by hand. It then checks that the next step starts
 * with no book extra.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/** A holiday task is previewed and assigned to the classes that have none yet. */
@RunWith(RobolectricTestRunner.class)
public class WinterTaskActivityTest {
    /**
     * Takes the next started intent off the shadow's queue, checks its target class and sets that
     * activity up.
     */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    @Test
    public void previewsAndAssignsAHolidayTask() throws Exception {
        assertEquals("2002", assign().get("classId"));
    }

    /** Logged in afresh, previews the first day (its exercise and text) and assigns the holiday task to 三年级2班; answers the stored task. */
    public static Map<String, Object> assign() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WinterTaskActivity.class).putExtra("from_page", 1);
        WinterTaskActivity a = Robolectric.buildActivity(WinterTaskActivity.class, start).setup().get();
        // A task count of 3 shows the holiday task has loaded before any list is touched.
        TestSupport.waitFor(() -> "3".equals(BookDetailActivity2Test.text(a, R.id.tv_task_count)));
        // The day list is the RecyclerView inside PtrRecyclerView, which is what clickItem needs.
        RecyclerView days = ((PtrRecyclerView) a.findViewById(R.id.mRecyclerView)).getRecyclerView();
        BookDetailActivity2Test.clickItem(days, 0);
        Activity preview = next(a, WinterTaskPreviewActivity.class);
        TestSupport.waitFor(() -> {
            PtrRecyclerView questions = preview.findViewById(R.id.mRecyclerView); // absent while loading
            return questions != null && ((BaseQuickAdapter) questions.getAdapter()).getData().size() == 3;
        });

        // next_bt belongs to WinterTaskActivity, not the preview; the preview is only checked to
        // have loaded its three questions.
        BookDetailActivity2Test.click(a.findViewById(R.id.next_bt));
        Activity arrange = next(a, WinterTaskArrangeActivity.class);
        RecyclerView rv = arrange.findViewById(R.id.class_rv);
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        List<ClassInfoEntity> classes = ((BaseQuickAdapter) rv.getAdapter()).getData();
        // 三年级1班 got a holiday task already (seed): it is refused, 三年级2班 is chosen
        BookDetailActivity2Test.clickItem(rv, 0);
        assertEquals("该班级已布置过，请勿重复布置", ShadowToast.getTextOfLatestToast());
        // Choose flags are read from the adapter's data. Only the first class was clicked, yet the
        // second reads as chosen while the refused first stays unchosen.
        assertEquals(false, classes.get(0).isChoose());
        assertEquals(true, classes.get(1).isChoose());
        // The dialog shown before submitting is kept so the wait below can see a new one appear.
        Dialog before = ShadowDialog.getLatestDialog();
        BookDetailActivity2Test.click(arrange.findViewById(R.id.confire_arrange_tv));
        // Seeded data holds one task of type 128, so this test waits for two and returns the one
        // at index 1.
        TestSupport.waitFor(() -> StubServer.state().where("tasks", "type", "128").size() == 2);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        assertNotEquals(null, ShadowDialog.getLatestDialog());
        return StubServer.state().where("tasks", "type", "128").get(1);
    }

    @Test
    public void aReadingBookUnchosenInItsDetailsLeavesTheHolidayTask() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WinterTaskActivity.class).putExtra("from_page", 1);
        WinterTaskActivity a = Robolectric.buildActivity(WinterTaskActivity.class, start).setup().get();
        TestSupport.waitFor(() -> "3".equals(BookDetailActivity2Test.text(a, R.id.tv_task_count)));
        RecyclerView books = a.findViewById(R.id.rv_books);
        // The first reading book is 小猪唏哩呼噜 and starts checked; this same instance is checked again
        // after the result.
        BookEntity book = (BookEntity) ((BaseQuickAdapter) books.getAdapter()).getData().get(0);
        assertEquals("小猪唏哩呼噜", book.getName());
        assertTrue(book.isChecked());

        BookDetailActivity2Test.clickItem(books, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        // The book page is opened with winterCheck set, which gives it the tv_check_winter toggle
        // used next.
        assertTrue(open.getBooleanExtra("winterCheck", false));
        BookDetailActivity2 detail = Robolectric.buildActivity(BookDetailActivity2.class, open).setup().get();
        // Clicking the toggle unchecks the book, and its label then reads 选入假期阅读.
        BookDetailActivity2Test.click(detail.findViewById(R.id.tv_check_winter));
        assertEquals("选入假期阅读", BookDetailActivity2Test.text(detail, R.id.tv_check_winter));
        // The detail's result is delivered to WinterTaskActivity by hand; afterwards the
        // BookEntity taken from the adapter reports unchecked.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertFalse(book.isChecked());

        BookDetailActivity2Test.click(a.findViewById(R.id.next_bt));
        // With the only checked book unchecked, the intent started by next_bt carries no book
        // extra.
        assertNull(shadowOf(a).getNextStartedActivity().getSerializableExtra("book"));
    }
}
