/*
 * Covers handover requests, where another teacher asks to take over a class the logged-in teacher
 * holds. Agreeing is reached from the class list's header badge and passes through a confirming
 * AlertDialog. It records status "1", moves the class to the applicant, and returns result 1 so
 * that ClassActivity reloads without that class and hides the badge. Refusing needs no
 * confirmation, records status "2", leaves the class with its holder, and returns result 0.
 */
package app.teacher.code.modules.myclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

/** Another teacher's request to take over a class, agreed from the class list's badge. */
@RunWith(RobolectricTestRunner.class)
public class ClassTeacherApplyListActivityTest {

    @Test
    public void agreeingHandsTheClassToTheApplicant() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ClassActivity classes = Robolectric.buildActivity(ClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class)).setup().get();
        TestSupport.waitFor(() -> classes.findViewById(R.id.class_list_rv) != null);
        RecyclerView list = classes.findViewById(R.id.class_list_rv);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        TextView badge = header.findViewById(R.id.teacher_count);
        // One handover request is pending in the seed, so the badge reads 1 once it loads.
        TestSupport.waitFor(() -> "1".equals(badge.getText().toString()));
        header.findViewById(R.id.class_claim_ll).performClick();
        // This request intent is reused both to build the request list and to deliver its result
        // back to ClassActivity.
        Intent i = shadowOf(classes).getNextStartedActivityForResult().intent;

        ClassTeacherApplyListActivity a = Robolectric.buildActivity(ClassTeacherApplyListActivity.class, i).setup().get();
        TestSupport.waitFor(() -> a.findViewById(R.id.apply_rv) != null);
        RecyclerView rv = ((PtrRecyclerView) a.findViewById(R.id.apply_rv)).getRecyclerView();
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The row title names the applicant and the class being asked for.
        assertEquals("李强老师申请接管您的三年级2班，您同意吗？", ((TextView) row.findViewById(R.id.apply_title)).getText().toString());
        row.findViewById(R.id.agree_tv).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Agreeing only takes effect after the positive button of the AlertDialog is pressed.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "1".equals(StubServer.state().find("teacherApplies", "id", "5001").get("status")));
        // Class 2002 now belongs to the applicant, teacher 10003.
        assertEquals("10003", StubServer.state().find("classes", "id", "2002").get("teacherId"));
        // After the reply, the row hides its agree and refuse controls.
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null
                && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply_control_ll).getVisibility() == View.GONE);

        a.onBackPressed();
        assertEquals(1, shadowOf(a).getResultCode());
        shadowOf(classes).receiveResult(i, 1, null);
        // An item count of 2 means the header plus the one class still held, and the badge is
        // hidden because no requests are left.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 && badge.getVisibility() == View.GONE);
    }

    @Test
    public void refusingKeepsTheClass() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // Built without an intent, so the screen loads its requests from the server alone.
        ClassTeacherApplyListActivity a = Robolectric.buildActivity(ClassTeacherApplyListActivity.class).setup().get();
        TestSupport.waitFor(() -> a.findViewById(R.id.apply_rv) != null);
        RecyclerView rv = ((PtrRecyclerView) a.findViewById(R.id.apply_rv)).getRecyclerView();
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // A refusal is sent straight from the row, with no confirming dialog.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.refused_tv).performClick();
        TestSupport.waitFor(() -> "2".equals(StubServer.state().find("teacherApplies", "id", "5001").get("status")));
        assertEquals("10001", StubServer.state().find("classes", "id", "2002").get("teacherId"));
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null
                && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply_type_imag).getVisibility() == View.VISIBLE);
        a.onBackPressed();
        // A refusal leaves result code 0, so the class list is not told to reload.
        assertEquals(0, shadowOf(a).getResultCode());
    }
}
