/*
 * Walks a private book from the teacher's list of own books to its detail and edit screens against
 * the stub server. Adding a chapter is checked both on screen and in the stored ugcChapters rows.
 * Renaming is checked on the book's inserted map and on the edit screen's result code.
 */
package app.teacher.code.modules.makequestion;

import static app.teacher.code.modules.mine.MineSteps.click;
import static app.teacher.code.modules.mine.MineSteps.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.mine.MineSteps;
import app.teacher.code.modules.mine.PrivateBookActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;
import com.elrira.yuwen.teacher.R;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrivateBookDetailActivityTest {
    /** A private book's detail adds a chapter; its edit screen refuses an empty name and saves a new one. */
    @Test
    public void addsChapterAndRenamesBook() throws Exception {
        MineSteps.start("13800000000");
        // The returned map is the stored row, so later reads of b see any update the server makes
        // to it.
        Map<String, Object> b = StubServer.state().insert("ugcBooks", State.rec("teacherId", "10001", "name", "稻草人", "author", "叶圣陶"));
        PrivateBookActivity list = MineSteps.open(PrivateBookActivity.class, null);
        TestSupport.waitFor(() -> list.findViewById(R.id.mRecyclerView) != null);
        click(item(list.findViewById(R.id.mRecyclerView), 0));
        // The list starts the detail screen for a result, and its intent is replayed by hand
        // through MineSteps.open.
        IntentForResult d = shadowOf(list).getNextStartedActivityForResult();
        PrivateBookDetailActivity a = MineSteps.open(PrivateBookDetailActivity.class, d.intent);
        TestSupport.waitFor(() -> "稻草人".equals(MineSteps.text(a, R.id.bookNameTv)));
        RecyclerView rv = ((PtrRecyclerView) a.findViewById(R.id.mRecyclerView)).getRecyclerView();
        // The first child of row 0 opens the chapter-name dialog.
        click(((ViewGroup) item(rv, 0)).getChildAt(0));
        Dialog in = ShadowDialog.getLatestDialog();
        ((EditText) in.findViewById(R.id.contentEt)).setText("第一章 稻草人");
        // Tapping the dialog's root view submits the typed name.
        click(in.findViewById(R.id.root));
        // The adapter count rises to 2 once the new chapter is listed, and the store must then
        // hold exactly one chapter for this book.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(1, StubServer.state().where("ugcChapters", "bookId", b.get("id")).size());
        assertEquals("第一章 稻草人", StubServer.state().find("ugcChapters", "bookId", b.get("id")).get("name"));

        click(a, R.id.tv_title_bar_right);
        IntentForResult e = shadowOf(a).getNextStartedActivityForResult();
        PrivateBookDetailEditActivity ed = MineSteps.open(PrivateBookDetailEditActivity.class, e.intent);
        TestSupport.waitFor(() -> "稻草人".equals(ed.et_book_name.getText().toString()));
        // A single space is refused just like an empty name, so the check trims the text before
        // testing it.
        ed.et_book_name.setText(" ");
        click(ed, R.id.tv_title_bar_right);
        assertEquals("书名为空，请补充完整", ShadowToast.getTextOfLatestToast());
        ed.et_book_name.setText("稻草人（新版）");
        click(ed, R.id.tv_title_bar_right);
        TestSupport.waitFor(ed::isFinishing);
        // This reads the inserted map itself, so it passes only because the stub updates the
        // stored row in place.
        assertEquals("稻草人（新版）", b.get("name"));
        assertEquals(Activity.RESULT_OK, shadowOf(ed).getResultCode());
    }
}
