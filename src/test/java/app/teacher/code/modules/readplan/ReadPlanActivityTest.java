/*
 * A Robolectric test of the reading-plan list against the stub server. plan() stores a plan row as
 * the server would, and item() lays a RecyclerView out at a fixed size and returns the item view
 * for a data position, skipping the adapter's header. The test seeds one plan, checks the row's
 * class name and status, follows the banner link, and deletes the plan through its confirm dialog.
 */
package app.teacher.code.modules.readplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stubs.server.State;
import stubs.server.StubServer;

/** The teacher's reading plans are listed, and one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class ReadPlanActivityTest {
    /** A plan of book 5002 for a class, begun `daysAgo` days ago, stored on the server as createReadPlan stores it. */
    static Map<String, Object> plan(String classId, int daysAgo) {
        // Example: daysAgo 1 gives yesterday's date plus " 09:00:00". The L suffix makes the
        // multiplication long, so large day counts do not overflow int.
        String start = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)) + " 09:00:00";
        // insert() returns the stored record; callers read its "id" from the result.
        return StubServer.state().insert("readPlans", State.rec("teacherId", "10001", "classId", classId, "bookId", "5002",
                "startTime", start, "planDuration", 7L, "createdTime", start));
    }

    /** The item view of a data position of a BaseQuickAdapter with a header, laid out. */
    static View item(RecyclerView rv, int dataPosition) {
        // BaseQuickAdapter counts header views in its adapter positions, so with one header, data
        // position 0 is adapter position 1.
        int p = dataPosition + ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount();
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // A position that falls outside the 4000-pixel layout has no holder, and this line throws
        // NullPointerException.
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    @Test
    public void listsAndDeletesAPlan() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        plan("2001", 1);
        ReadPlanActivity a = Robolectric.buildActivity(ReadPlanActivity.class).setup().get();
        RecyclerView rv = ((PtrRecyclerView) a.findViewById(R.id.mRecyclerView)).getRecyclerView();
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // The adapter fills only after the list request returns.
        TestSupport.waitFor(() -> adapter.getData().size() == 1);
        View row = item(rv, 0);
        assertEquals("三年级1班", ((TextView) row.findViewById(R.id.class_name_tv)).getText().toString());
        // A plan that began yesterday with a duration of 7 shows as in progress.
        assertEquals("进行中", ((TextView) row.findViewById(R.id.read_plan_type)).getText().toString());
        // Adapter position 0 is taken here without the header offset, and banner_bg is found on
        // that view.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner_bg).performClick();
        assertEquals("http://wxteacher.yw.main.example/nwebapp/readPlan/intro", shadowOf(a).getNextStartedActivity().getStringExtra("url"));

        // Deleting asks first through an AlertDialog; its positive button sends the delete.
        row.findViewById(R.id.delete_iv).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> adapter.getData().isEmpty());
        assertTrue(StubServer.state().list("readPlans").isEmpty());
    }
}
