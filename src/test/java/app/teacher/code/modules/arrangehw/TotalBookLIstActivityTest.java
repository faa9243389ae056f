/*
 * Checks two book-list screens against the stub server. TotalBookLIstActivity, opened with a
 * forwardPath, shows three books, and its category filter offers three types; picking the third
 * shows 科普 and narrows the list to 昆虫记. FineBookListFragment, hosted in ContainActivity with list
 * id 9601, shows two books of its first kind and one after switching kind. Its book click passes
 * bookId and itemId to BookDetailActivity2, which shows teaching designs added to the stub book
 * record beforehand.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TotalBookLIstActivityTest {
    /** The type filter opens its options and narrows the library to that type. */
    @Test
    public void filtersLibraryByType() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        TotalBookLIstActivity a = Robolectric.buildActivity(TotalBookLIstActivity.class, new Intent().putExtra("forwardPath", "布置整本书阅读")).setup().visible().get();
        View root = a.getWindow().getDecorView();
        TestSupport.waitFor(() -> Ui.count(root, R.id.book_name_tv) == 3);
        // The category filter's option list reuses R.id.recyclerView; three name rows must appear
        // before the third one, index 2, is tapped.
        Ui.tap(a, R.id.book_category_fl);
        TestSupport.waitFor(() -> Ui.count(a.findViewById(R.id.recyclerView), R.id.name) == 3);
        Ui.tapRow(a.findViewById(R.id.recyclerView), R.id.name, 2);
        assertEquals("科普", ((TextView) a.findViewById(R.id.book_type_tv)).getText().toString());
        // The filtered list arrives asynchronously, so the single remaining book is awaited before
        // its name is read.
        TestSupport.waitFor(() -> Ui.count(root, R.id.book_name_tv) == 1);
        assertEquals("昆虫记", ((TextView) Ui.all(root, R.id.book_name_tv).get(0)).getText().toString());
    }

    /** A book list (from the home squares) shows its first kind's books; another kind switches them. A book opened from it shows that list item's teaching designs. */
    @Test
    public void fineBookListSwitchesKind() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // a() supplies the application context; the id extra 9601 selects which book list the
        // fragment loads.
        Intent in = new Intent(a(), ContainActivity.class).putExtra("targetPage", FineBookListFragment.class.getName()).putExtra("id", "9601");
        ContainActivity c = Robolectric.buildActivity(ContainActivity.class, in).setup().visible().get();
        View list = c.getWindow().getDecorView();
        TestSupport.waitFor(() -> Ui.count(list, R.id.book_name_tv) == 2);
        // The row holding the second gradeTv is clicked, which switches to the second kind.
        Ui.tapRow(list, R.id.gradeTv, 1);
        TestSupport.waitFor(() -> Ui.count(list, R.id.book_name_tv) == 1);
        Ui.tapRow(list, R.id.book_name_tv, 0);
        Intent detail = shadowOf(c).getNextStartedActivity();
        assertEquals("5002", detail.getStringExtra("bookId"));
        // The itemId 96012-5002 ends in the book id. The designs added below carry the same
        // itemId, so the page shows them for this list item.
        assertEquals("96012-5002", detail.getStringExtra("itemId"));
        // The designs are appended to the list held in the stub book record before
        // BookDetailActivity2 is set up, so its load includes them.
        java.util.List<Object> designs = (java.util.List<Object>) StubServer.state().find("books", "id", "5002").get("teaching");
        designs.add(State.rec("teachingDesignId", "8411", "teachingDesignName", "选读导读课", "teachingDesignCode", "guide", "itemId", "96012-5002"));
        designs.add(State.rec("teachingDesignId", "8412", "teachingDesignName", "选读汇报课", "teachingDesignCode", "report", "itemId", "96012-5002"));
        BookDetailActivity2 book = Robolectric.buildActivity(BookDetailActivity2.class, detail).setup().get();
        TestSupport.waitFor(() -> "选读导读课".equals(BookDetailActivity2Test.text(book, R.id.tv_guide_read)));
        assertEquals("选读汇报课", BookDetailActivity2Test.text(book, R.id.tv_report_read));
    }

    /**
     * Shorthand for the Robolectric application context, used to address the intent.
     */
    private static android.content.Context a() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
