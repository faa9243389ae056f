/*
 * Opens the book chooser and waits for its two books. It switches to the second tab, which moves
 * book 5002 to the top with its read count in the row's tip, and checks that tapping that row
 * opens the book detail with `bookId` 5002.
 */
package app.teacher.code.modules.zhongbao;

import static app.teacher.code.modules.mine.MineSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.entity.ChooseBookResult;
import app.teacher.code.modules.makequestion.MakeBookDetailActivity;
import app.teacher.code.modules.mine.MineSteps;
import app.teacher.code.view.ptr.PtrRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZBChooseBookActivityTest {
    /** The "most teachers" tab puts the book others write questions for first, read as often as the book library says; choosing it opens its detail. */
    @Test
    public void mostTeachersTabThenChooseABook() throws Exception {
        MineSteps.start("13800000000");
        ZBChooseBookActivity a = MineSteps.open(ZBChooseBookActivity.class, null);
        RecyclerView rv = ((PtrRecyclerView) a.findViewById(R.id.mRecyclerView)).getRecyclerView();
        BaseQuickAdapter ad = (BaseQuickAdapter) rv.getAdapter();
        // The first tab's load must finish first; otherwise the tab switch could be overtaken by
        // that earlier response.
        TestSupport.waitFor(() -> ad.getData().size() == 2);
        click(a, R.id.mtype2);
        // The wait is on the data order, since the new tab's list arrives asynchronously.
        TestSupport.waitFor(() -> "5002".equals(((ChooseBookResult.ChooseBookEntity) ad.getData().get(0)).getId()));
        // The tip shows the read count followed by "阅读", here 210.
        assertEquals("210阅读", ((TextView) MineSteps.item(rv, 0).findViewById(R.id.tip_tv)).getText().toString());
        click(MineSteps.item(rv, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MakeBookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen learns which book to show only through this extra.
        assertEquals("5002", next.getStringExtra("bookId"));
    }
}
