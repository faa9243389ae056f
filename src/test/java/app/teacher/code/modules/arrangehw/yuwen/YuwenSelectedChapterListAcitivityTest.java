/*
 * Drives the chapter picker for a logged-in teacher against the stub server and checks that it
 * refuses an empty selection, refuses a sixth chapter, and hands two chosen chapter ids to the
 * preview screen. A second test checks that picking a book in the theme-book dialog moves the view
 * pager and its title. Each test resets the stub server and logs in before it builds the activity,
 * so no state carries over from a previous test.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.modules.arrangehw.PreviewFragment;
import app.teacher.code.modules.arrangehw.Ui;
import com.elrira.yuwen.teacher.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class YuwenSelectedChapterListAcitivityTest {
    /** The teacher's grade's theme units load; no chapter is refused, a sixth is refused, two go to the preview. */
    @Test
    public void choosesAtMostFiveChapters() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        Intent in = new Intent().putExtra("forwardPath", "布置类型页");
        YuwenSelectedChapterListAcitivity a = Robolectric.buildActivity(YuwenSelectedChapterListAcitivity.class, in).setup().visible().get();
        // The wait needs six rows because the loop below taps rows 0 to 5.
        TestSupport.waitFor(() -> list(a) != null && list(a).getAdapter() != null && list(a).getAdapter().getItemCount() >= 6);
        Ui.tap(a, R.id.goto_preview);
        assertEquals("请至少选择一个章节", ShadowToast.getTextOfLatestToast());
        // Rows 0 to 4 are accepted. Tapping row 5 raises the limit toast, so the selection stays
        // at 5.
        for (int i = 0; i < 6; i++) Ui.row(list(a), i);
        assertEquals("一次任务最多可选5篇哦", ShadowToast.getTextOfLatestToast());
        assertEquals(5, a.getChooseIdListSize());
        // Rows 2, 3 and 4 are tapped a second time. The preview then gets only the ids of rows 0
        // and 1, which are 9301 and 9302.
        for (int i = 2; i < 5; i++) Ui.row(list(a), i);
        Ui.tap(a, R.id.goto_preview);
        // Robolectric records the start intent rather than opening the screen, so the test reads
        // the intent back here.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ContainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PreviewFragment.class.getName(), next.getStringExtra("targetPage"));
        assertEquals("[9301, 9302]", ((List<?>) next.getSerializableExtra("yuwenChapterIdList")).toString());
    }

    /** The theme-book picker (ThemeBookListDialog) jumps to the chosen book's unit. */
    @Test
    public void themeBookPickerJumpsToUnit() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        YuwenSelectedChapterListAcitivity a = Robolectric.buildActivity(YuwenSelectedChapterListAcitivity.class, new Intent().putExtra("forwardPath", "x")).setup().visible().get();
        TestSupport.waitFor(() -> list(a) != null && list(a).getAdapter() != null);
        Ui.tap(a, R.id.theme_book_rl);
        // Row 1 of the dialog's list is the second book, and it is expected to select page 1 of
        // the pager.
        Ui.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mrecyclerview), 1);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("金色的秋天", ((TextView) a.findViewById(R.id.theme_book_name)).getText().toString());
    }

    /**
     * Returns the first view with the recyclerview id found under the pager's subtree. It is null
     * until the pages are built, which is why the waits above check it for null.
     */
    private static RecyclerView list(YuwenSelectedChapterListAcitivity a) {
        View pager = a.findViewById(R.id.viewpager);
        return pager.findViewById(R.id.recyclerview);
    }
}
