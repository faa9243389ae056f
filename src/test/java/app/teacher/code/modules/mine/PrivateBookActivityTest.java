/*
 * Tests the teacher's private books. The list is PrivateBookActivity, and books are created either
 * from an ISBN scan or by typing one in with a cover in PrivateBookCreateActivity. The tests also
 * cover the share switch, deleting in edit mode, and seeing books that other teachers of the
 * school share. Each screen is opened from the intent the previous one started, and effects are
 * checked in the stub's ugcBooks, ugcShare and attachments collections. books counts the grid's
 * adapter items, which include the add tile, so two stored books read as 3.
 */
package app.teacher.code.modules.mine;

import static app.teacher.code.modules.mine.MineSteps.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import java.io.File;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrivateBookActivityTest {
    /** A book from an ISBN scan and one typed in with a cover are listed; sharing is stored; a book is deleted. */
    @Test
    public void createScanShareAndDelete() throws Exception {
        MineSteps.start("13800000000");
        MineSteps.camera();
        PrivateBookActivity list = MineSteps.open(PrivateBookActivity.class, null);
        // The empty layout exists and shows only once the list has loaded with no books.
        TestSupport.waitFor(() -> list.findViewById(R.id.layout_empty) != null && list.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        click(list, R.id.bt_new_book);
        PrivateBookCreateActivity c = MineSteps.open(PrivateBookCreateActivity.class, shadowOf(list).getNextStartedActivity());

        click(c, R.id.bt_scan);
        PrivateBookIsbnScanActivity scan = MineSteps.open(PrivateBookIsbnScanActivity.class, shadowOf(c).getNextStartedActivity());
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container))
                .getAnalyzeCallback().onAnalyzeSuccess(null, "9787530212004");
        // After a decode the scan screen finishes and starts the result screen, which is opened
        // next.
        TestSupport.waitFor(scan::isFinishing);
        PrivateScanResultActivity result = MineSteps.open(PrivateScanResultActivity.class, shadowOf(scan).getNextStartedActivity());
        click(result, R.id.bt);
        // The result screen's button adds the book and then starts another screen; the wait ends
        // once that start happens.
        TestSupport.waitFor(() -> shadowOf(result).getNextStartedActivity() != null);
        // The scanned book is stored under teacher 10001.
        assertEquals("小猪唏哩呼噜", StubServer.state().find("ugcBooks", "teacherId", "10001").get("name"));

        click(c, R.id.tv_title_bar_right);
        // Saving the empty create form must not add a second book.
        assertEquals(1, StubServer.state().list("ugcBooks").size());
        click(c, R.id.iv_add_pic);
        IntentForResult pick = shadowOf(c).getNextStartedActivityForResult();
        File cover = MineSteps.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png"));
        // Delivers the cover as a "filePath" extra with result code 1, the form in which the
        // create screen takes the picker's result.
        shadowOf(c).receiveResult(pick.intent, 1, new Intent().putExtra("filePath", cover.getPath()));
        // tv_change_pic becomes visible once the cover has been taken.
        TestSupport.waitFor(() -> c.findViewById(R.id.tv_change_pic).getVisibility() == View.VISIBLE);
        ((EditText) c.findViewById(R.id.et_book_name)).setText("我们的故事");
        ((EditText) c.findViewById(R.id.et_author)).setText("三年级1班");
        click(c, R.id.tv_title_bar_right);
        Intent[] back = {null};
        // Saving returns to the list, and the intent is kept so the list can be reopened from it.
        TestSupport.waitFor(() -> (back[0] = MineSteps.next(PrivateBookActivity.class)) != null);
        Map<String, Object> typed = StubServer.state().find("ugcBooks", "name", "我们的故事");
        // The typed book's cover is the first upload, so picUrl is the URL of the first
        // attachment.
        assertEquals(StubServer.state().list("attachments").get(0).get("url"), typed.get("picUrl"));

        PrivateBookActivity l2 = MineSteps.open(PrivateBookActivity.class, back[0]);
        // Two books plus the add tile make 3.
        TestSupport.waitFor(() -> books(l2) == 3);
        ((Switch) l2.findViewById(R.id.sw_share_mine)).setChecked(true);
        // Turning sharing on stores 1L under the teacher's id.
        TestSupport.waitFor(() -> Long.valueOf(1).equals(StubServer.state().map("ugcShare").get("10001")));
        // The list reloads after the switch, so the test waits until it settles at 3 again.
        TestSupport.waitFor(() -> books(l2) == 3);
        click(l2, R.id.tv_edit);
        // Edit mode puts a delete mark on each row; item lays the grid out first so the row
        // exists.
        TestSupport.waitFor(() -> MineSteps.item(l2.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.iv_x) != null);
        click(MineSteps.item(l2.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.iv_x));
        // One book plus the add tile make 2.
        TestSupport.waitFor(() -> books(l2) == 2);
        assertEquals(1, StubServer.state().list("ugcBooks").size());
    }

    /** Turning on "see others' books" shows the books other teachers of the school share. */
    @Test
    public void showsBooksSharedInTheSchool() throws Exception {
        MineSteps.start("13800000000");
        // Three teachers each own one book, and only teacher 10003 shares.
        StubServer.state().insert("ugcBooks", State.rec("teacherId", "10001", "name", "稻草人"));
        StubServer.state().insert("ugcBooks", State.rec("teacherId", "10003", "name", "小猪唏哩呼噜"));
        StubServer.state().insert("ugcBooks", State.rec("teacherId", "10005", "name", "不分享的书"));
        StubServer.state().map("ugcShare").put("10003", 1L);
        PrivateBookActivity a = MineSteps.open(PrivateBookActivity.class, null);
        // The own book plus the add tile make 2; other teachers' books are not in the grid.
        TestSupport.waitFor(() -> books(a) == 2);
        // The shared-books header stays hidden until "see others" is on.
        assertEquals(View.GONE, a.findViewById(R.id.layout_header_list).getVisibility());
        ((Switch) a.findViewById(R.id.sw_see_other)).setChecked(true);
        // Only 10003's book counts: 10005 does not share, and the teacher's own book is not
        // counted.
        TestSupport.waitFor(() -> "1".equals(MineSteps.text(a, R.id.tv_share_cnt)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_header_list).getVisibility());
        RecyclerView share = a.findViewById(R.id.rv_share);
        assertEquals("小猪唏哩呼噜", ((PrivateBookEntity) ((BaseQuickAdapter) share.getAdapter()).getData().get(0)).getName());
    }

    /** Tiles in the grid (the books and the add tile), -1 while the loading view stands in for it. */
    private static int books(PrivateBookActivity a) {
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        // rv is null until the list replaces the loading view, and -1 marks that case.
        return rv == null ? -1 : ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }
}
