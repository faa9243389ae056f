/*
 * Exercises book search in SearchBookActivity against the stub server. A title that is found lists
 * one row, and clicking it opens BookDetailActivity2. A title with no match shows a single tv_des
 * row instead, and that row opens a request dialog. The dialog refuses to submit without an
 * author. Once filled in, it closes and leaves one record in the stub server's noBooks list.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import com.elrira.yuwen.teacher.R;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchBookActivityTest {
    /** A title search finds the book and opens it; a missing book is requested, its author required. */
    @Test
    public void searchesAndRequestsMissingBook() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        SearchBookActivity a = Robolectric.buildActivity(SearchBookActivity.class, new Intent()).setup().visible().get();
        View list = a.findViewById(R.id.mRecyclerView);
        ((EditText) a.findViewById(R.id.tv_search)).setText("稻草人");
        // search_tv sends the typed query; results arrive asynchronously, so the row count is
        // awaited.
        Ui.tap(a, R.id.search_tv);
        TestSupport.waitFor(() -> Ui.count(list, R.id.book_name_tv) == 1);
        assertEquals("稻草人", ((TextView) Ui.all(list, R.id.book_name_tv).get(0)).getText().toString());
        // tapRow climbs from the name text to the row's item view, because the click is bound on
        // the row.
        Ui.tapRow(list, R.id.book_name_tv, 0);
        assertEquals(BookDetailActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ((EditText) a.findViewById(R.id.tv_search)).setText("草房子");
        Ui.tap(a, R.id.search_tv);
        // With no matching book, the list shows one tv_des row and no book_name_tv rows; tapping
        // it opens the request dialog read just below.
        TestSupport.waitFor(() -> Ui.count(list, R.id.tv_des) == 1);
        Ui.tap(list, R.id.tv_des, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.book_name_et)).setText("草房子");
        // The first submit has only the book name, so the toast 请填写作者 appears and the dialog stays
        // open for the second try.
        d.findViewById(R.id.done_button).performClick();
        assertEquals("请填写作者", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.author_name_et)).setText("曹文轩");
        d.findViewById(R.id.done_button).performClick();
        // The dialog closing marks the request as sent, so the stored record is read only after
        // that.
        TestSupport.waitFor(() -> !d.isShowing());
        Map<String, Object> req = StubServer.state().list("noBooks").get(0);
        // Joining the three fields lets one assert check them all; source is stored as 1 in this
        // flow.
        assertEquals("草房子 曹文轩 1", req.get("bookName") + " " + req.get("author") + " " + req.get("source"));
    }
}
