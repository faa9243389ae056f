/*
 * Covers whole-book chapter assignment from two entry points: the public book page,
 * BookDetailActivity2, and PrivateBookDetailActivity for a book inserted into the stub server
 * first. Both run the same chain: a chapter list in ContainActivity, then
 * PreviewTotalBookHwActivity, then the arrange screen with its class dialog. next builds each
 * screen from the intent the previous one started. The static assign resets the server and logs in
 * itself, so other tests can call it to get a stored task.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.modules.makequestion.PrivateBookDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.State;
import stubs.server.StubServer;

/** From a book's details, chapters are picked, previewed and assigned to a class as a whole-book task. */
@RunWith(RobolectricTestRunner.class)
public class TotalBookChapterListFragmentTest {
    /**
     * Reading the next started intent removes it from the shadow's queue, so one call per started
     * screen; it asserts the target class before creating and setting up that activity.
     */
    private static Activity next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return (Activity) Robolectric.buildActivity(expected.asSubclass(Activity.class), i).setup().get();
    }

    private static void clickData(RecyclerView rv, int dataPosition) {
        // Adapter positions count header views, so the data index is shifted by
        // getHeaderLayoutCount; with one header, data index 0 is adapter position 1.
        int p = dataPosition + ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount();
        // The list is sized to 1080 by 4000 and laid out so the row has a view holder;
        // findViewHolderForAdapterPosition returns null for rows never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(p).itemView.performClick();
    }

    /** On the arrange screen, once its end time shows, picks the class at the index in the class dialog; answers the dialog. */
    private static Dialog chooseClass(Activity arrange, int index) throws Exception {
        // The end time appearing shows that the arrange screen has loaded, so the class row is
        // clicked only after that.
        TestSupport.waitFor(() -> !BookDetailActivity2Test.text(arrange, R.id.end_time_tv).isEmpty());
        BookDetailActivity2Test.click(arrange.findViewById(R.id.ll_arrange_class));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView classes = d.findViewById(R.id.class_rv);
        // Two classes are offered; index 0 becomes class 2001 and index 1 becomes 2002 in the
        // stored tasks.
        TestSupport.waitFor(() -> classes.getAdapter().getItemCount() == 2);
        BookDetailActivity2Test.clickItem(classes, index);
        // Confirming the class dialog writes the choice back to the arrange screen's
        // class_name_tv.
        d.findViewById(R.id.confire_add_class_tv).performClick();
        return d;
    }

    @Test
    public void assignsChosenChapters() throws Exception {
        Map<String, Object> task = assign();
        // Index 1 in chooseClass is 三年级2班, which is stored as class 2002.
        assertEquals("2002", task.get("classId"));
        // The expected value joins 32, 1, 1, the book name and the chapter name with commas.
        assertEquals("32,1,1,小猪唏哩呼噜,第一章 小猪出生", task.get("chapterNames"));
    }

    /** Logged in afresh, assigns the first chapter of book 5002 to 三年级2班 from the book's details; answers the stored task. */
    public static Map<String, Object> assign() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        BookDetailActivity2 detail = BookDetailActivity2Test.open("5002");
        // The bottom bar must be visible before its whole-book button is clicked.
        TestSupport.waitFor(() -> detail.findViewById(R.id.bottomLl).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.arrangeToTalBookTV).performClick();
        Activity list = next(detail, ContainActivity.class);
        TestSupport.waitFor(() -> list.findViewById(R.id.recyclerView) != null // absent while loading
                && ((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 3);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // An empty choice is refused with a toast and starts nothing, so the next() below sees
        // only the intent from the second confirm.
        BookDetailActivity2Test.click(list.findViewById(R.id.chooseOkTv));
        assertEquals("选择章节不能为空", ShadowToast.getTextOfLatestToast());
        clickData(rv, 0);
        BookDetailActivity2Test.click(list.findViewById(R.id.chooseOkTv));

        Activity preview = next(list, PreviewTotalBookHwActivity.class);
        // The title carries both the position (1/1) and the count 共1题; waiting on the ending
        // avoids reading it before the count is filled in.
        TestSupport.waitFor(() -> BookDetailActivity2Test.text(preview, R.id.chapter_name_tv).endsWith("共1题"));
        assertTrue(BookDetailActivity2Test.text(preview, R.id.chapter_name_tv).startsWith("第一章 小猪出生（1/1）"));
        preview.findViewById(R.id.next_tv).performClick();

        Activity arrange = next(preview, ContainActivity.class);
        Dialog d = chooseClass(arrange, 1);
        assertEquals("三年级2班", BookDetailActivity2Test.text(arrange, R.id.class_name_tv));
        BookDetailActivity2Test.click(arrange.findViewById(R.id.confire_arrange_tv));
        // Seeded data already holds one task of type 32, so this test waits for two and returns
        // the one at index 1.
        TestSupport.waitFor(() -> StubServer.state().where("tasks", "type", "32").size() == 2);
        // The latest dialog changing away from the class dialog shows that the screen has reacted
        // to the submit before the task is returned.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != d);
        return StubServer.state().where("tasks", "type", "32").get(1);
    }

    /** A private book's chapter, assigned from the book's page, is published as the class's whole-book task. */
    @Test
    public void assignsPrivateBook() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // The book, its one chapter and its one question share teacherId 10001, and the chapter
        // and question point at the book's generated id.
        Map<String, Object> b = StubServer.state().insert("ugcBooks", State.rec("teacherId", "10001", "name", "稻草人"));
        Map<String, Object> c = StubServer.state().insert("ugcChapters", State.rec("bookId", b.get("id"), "name", "第一章 稻草人"));
        StubServer.state().insert("ugcQuestions", State.rec("teacherId", "10001", "bookId", b.get("id"), "chapterId", c.get("id"),
                "content", "谁是主人公？", "option1", "稻草人", "option2", "农夫", "rightAnswer", "A", "seq", 1));
        // The id is held as a string in the record but passed as a long extra.
        Intent in = new Intent().putExtra("bookId", Long.parseLong(b.get("id").toString())); // as PrivateBookActivity.gotoDetail
        PrivateBookDetailActivity detail = Robolectric.buildActivity(PrivateBookDetailActivity.class, in).setup().get();
        TestSupport.waitFor(() -> "稻草人".equals(BookDetailActivity2Test.text(detail, R.id.bookNameTv)));
        // After all chapters are expanded, the test waits for atOnceMakeTv to be enabled and to
        // read 布置任务 before clicking it.
        BookDetailActivity2Test.click(detail.findViewById(R.id.allChapterTv));
        TestSupport.waitFor(() -> detail.findViewById(R.id.atOnceMakeTv).isEnabled() && "布置任务".equals(BookDetailActivity2Test.text(detail, R.id.atOnceMakeTv)));
        BookDetailActivity2Test.click(detail.findViewById(R.id.atOnceMakeTv));
        Activity list = next(detail, ContainActivity.class);
        // This book has one chapter, so the list holds one data item; clickData still shifts by
        // any header.
        TestSupport.waitFor(() -> list.findViewById(R.id.recyclerView) != null
                && ((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 1);
        clickData(list.findViewById(R.id.recyclerView), 0);
        BookDetailActivity2Test.click(list.findViewById(R.id.chooseOkTv));
        Activity preview = next(list, PreviewTotalBookHwActivity.class);
        TestSupport.waitFor(() -> BookDetailActivity2Test.text(preview, R.id.chapter_name_tv).endsWith("共1题"));
        preview.findViewById(R.id.next_tv).performClick();

        Activity arrange = next(preview, ContainActivity.class);
        // Index 0 is class 2001, the value asserted below.
        chooseClass(arrange, 0);
        BookDetailActivity2Test.click(arrange.findViewById(R.id.confire_arrange_tv));
        // Filtering on the inserted book's id keeps seeded tasks out of the match.
        TestSupport.waitFor(() -> StubServer.state().where("tasks", "bookId", b.get("id")).size() == 1);
        Map<String, Object> task = StubServer.state().find("tasks", "bookId", b.get("id"));
        assertEquals("2001", task.get("classId"));
        assertEquals("整本书阅读 稻草人", task.get("name"));
        assertEquals("32,1,1,稻草人,第一章 稻草人", task.get("chapterNames"));
    }
}
