/*
 * Follows the join-request badge in ClassActivity's header into ClassApplyListActivity, approves
 * one of two pending student requests, and checks that the server moves the student into the class
 * and marks the request. It then hands the screen's result code back to ClassActivity and checks
 * that the badge count drops. list unwraps a PtrRecyclerView to its inner RecyclerView, and rows
 * counts the adapter's data rather than its items.
 */
package app.teacher.code.modules.myclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Approving students' requests to join a class, reached from the class list's badge. */
@RunWith(RobolectricTestRunner.class)
public class ClassApplyListActivityTest {

    private static RecyclerView list(ClassApplyListActivity a, int id) {
        return ((PtrRecyclerView) a.findViewById(id)).getRecyclerView();
    }

    /**
     * Counts BaseQuickAdapter data, so any header or footer views the adapter adds are not
     * counted.
     */
    private static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    @Test
    public void approvingMovesTheStudentIntoTheClass() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ClassActivity classes = Robolectric.buildActivity(ClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class)).setup().get();
        TestSupport.waitFor(() -> classes.findViewById(R.id.class_list_rv) != null);
        RecyclerView header = classes.findViewById(R.id.class_list_rv);
        TestSupport.waitFor(() -> header.findViewHolderForAdapterPosition(0) != null);
        View h = header.findViewHolderForAdapterPosition(0).itemView;
        TextView badge = h.findViewById(R.id.joinclass_count);
        // The badge count loads asynchronously; the seed has two pending requests.
        TestSupport.waitFor(() -> "2".equals(badge.getText().toString()));
        h.findViewById(R.id.joinclass_ll).performClick();
        // The same intent is used to build the request screen and later to deliver its result to
        // ClassActivity.
        Intent i = shadowOf(classes).getNextStartedActivityForResult().intent;

        ClassApplyListActivity a = Robolectric.buildActivity(ClassApplyListActivity.class, i).setup().get();
        RecyclerView rv = list(a, R.id.apply_rv);
        TestSupport.waitFor(() -> rows(rv) == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        a.findViewById(R.id.apply_agree).performClick();
        // Agreeing with nothing selected only shows a toast. After a short idle, request 4001
        // still has status "1", so nothing was sent.
        assertEquals("请至少选择一名学生", ShadowToast.getTextOfLatestToast());
        TestSupport.idle(50);
        assertEquals("1", StubServer.state().find("classApplies", "id", "4001").get("status"));

        // Tapping a row selects it, so the next agree acts on that one request.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        a.findViewById(R.id.apply_agree).performClick();
        TestSupport.waitFor(() -> rows(rv) == 1);
        // Approving sets student 3006's classId to 2001, sets the request's status to "2", and
        // removes the row from the pending list.
        assertEquals("2001", StubServer.state().find("students", "id", "3006").get("classId"));
        assertEquals("2", StubServer.state().find("classApplies", "id", "4001").get("status"));

        // goto_disposed shows the second list, apply_rv2, which holds handled requests, and the
        // approved one is listed first as 已通过.
        a.findViewById(R.id.goto_disposed).performClick();
        RecyclerView done = list(a, R.id.apply_rv2);
        TestSupport.waitFor(() -> rows(done) == 2 && done.findViewHolderForAdapterPosition(0) != null);
        assertEquals("已通过", ((TextView) done.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply_type)).getText().toString());
        // After two back presses the result code is 1. Delivering it to ClassActivity makes the
        // badge reload from 2 to 1.
        a.onBackPressed();
        a.onBackPressed();
        assertEquals(1, shadowOf(a).getResultCode());
        shadowOf(classes).receiveResult(i, 1, null);
        TestSupport.waitFor(() -> "1".equals(badge.getText().toString()));
    }
}
