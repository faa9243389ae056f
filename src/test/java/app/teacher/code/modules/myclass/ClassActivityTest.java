/*
 * Drives ClassActivity and the screens it launches under Robolectric against a freshly reset
 * StubServer, checking both what the lists show and what records the server holds afterwards. Each
 * test enters through open, and the logged-in phone decides which seeded teacher, classes and
 * school state the screen loads. Loading is asynchronous, so the tests wait with
 * TestSupport.waitFor on a view, a dialog, a started intent or a server record before asserting.
 * rows counts class rows by leaving out adapter position 0, which the tests use as the header
 * holding the join switch and badges.
 */
package app.teacher.code.modules.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.view.dialog.ClassApplyDialog;
import app.teacher.code.view.dialog.CommonTipsDialog;
import app.teacher.code.view.dialog.GradeAndClassDialog;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The class list, creating a class through the grade/class wheel, and the school-state gate. */
@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {

    /**
     * Starts the server, resets its records and only then logs in, so the login and every load see
     * the seed data and not records left by an earlier test. It waits only for the list view to
     * exist, so callers still wait for rows themselves.
     */
    private ClassActivity open(String phone) throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login(phone);
        // Only these tests put a forwardPath extra on the ClassActivity intent; the other test
        // classes build ClassActivity without it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class).putExtra("forwardPath", "首页_创建班级");
        ClassActivity a = Robolectric.buildActivity(ClassActivity.class, i).setup().get();
        TestSupport.waitFor(() -> a.findViewById(R.id.class_list_rv) != null);
        return a;
    }

    /**
     * Returns 0 while no adapter is attached. Otherwise it subtracts the header, so two classes
     * give an item count of 3 and a result of 2.
     */
    private static int rows(ClassActivity a) {
        RecyclerView rv = a.findViewById(R.id.class_list_rv);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount() - 1;
    }

    @Test
    public void createsAClassThatTheServerStoresAndTheListShows() throws Exception {
        // This teacher starts with two classes, 2001 and 2002, as the later tests in this class
        // show.
        ClassActivity a = open("13800000000");
        TestSupport.waitFor(() -> rows(a) == 2);
        a.findViewById(R.id.add_class_title).performClick();
        // The wheel dialog is created asynchronously after the tap, so the test waits until it is
        // both the latest dialog and showing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GradeAndClassDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // done_iv accepts the wheel's initial selection, which the assertions below show comes out
        // as 三年级3班.
        d.findViewById(R.id.done_iv).performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddClassSucessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("三年级3班", next.getStringExtra("gradeClassName"));
        // The classId extra must equal the id the server assigned to the new record, which proves
        // the success screen is fed by the create response.
        assertEquals(StubServer.state().find("classes", "name", "三年级3班").get("id"), next.getStringExtra("classId"));
        // The list reloads after creating, going from two class rows to three.
        TestSupport.waitFor(() -> rows(a) == 3);
        // The success screen is built from the very intent ClassActivity started, to check that it
        // shows the class name carried in the extras.
        AddClassSucessActivity done = Robolectric.buildActivity(AddClassSucessActivity.class, next).setup().get();
        assertEquals("三年级3班", ((TextView) done.findViewById(R.id.class_tv)).getText().toString());
    }

    @Test
    public void schoolUnderReviewMayNotCreateClasses() throws Exception {
        // This login belongs to a teacher whose school is still under review, and the list shows
        // the createClassTv empty state instead of class rows.
        ClassActivity a = open("13600000000");
        TestSupport.waitFor(() -> a.findViewById(R.id.createClassTv) != null);
        int before = StubServer.state().list("classes").size();
        a.findViewById(R.id.createClassTv).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTipsDialog);
        // The pause gives any wheel dialog time to appear, so the two checks below show that the
        // tip dialog stays up and that no GradeAndClassDialog was ever shown.
        TestSupport.idle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(x -> x instanceof GradeAndClassDialog));
        // The class table must keep the size it had before the tap, so nothing was created.
        assertEquals(before, StubServer.state().list("classes").size());
    }

    @Test
    public void aClassAskedForOpensTheRequestProgress() throws Exception {
        // For this teacher the class at adapter position 2 is one the teacher has asked to take
        // over, not one the teacher holds.
        ClassActivity a = open("13700000000");
        RecyclerView rv = a.findViewById(R.id.class_list_rv);
        TestSupport.waitFor(() -> rows(a) == 2 && rv.findViewHolderForAdapterPosition(2) != null);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // There is no wait here because the start is recorded during the click itself.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassApplyProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("王丽", next.getStringExtra("beApplyName"));
        assertEquals("三年级2班", next.getStringExtra("className"));
    }

    @Test
    public void joinSwitchLetsStudentsJoinAllClassesWithoutReview() throws Exception {
        ClassActivity a = open("13800000000");
        RecyclerView rv = a.findViewById(R.id.class_list_rv);
        TestSupport.waitFor(() -> rows(a) == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        View header = rv.findViewHolderForAdapterPosition(0).itemView;
        // The join-request entry is visible while joining still needs review.
        assertEquals(View.VISIBLE, header.findViewById(R.id.joinclass_ll).getVisibility());
        header.findViewById(R.id.switch_view).performClick();
        assertTrue(((CheckBox) header.findViewById(R.id.switchbutton)).isChecked());
        // Turning the switch on checks the box and hides the join-request entry straight away,
        // before the server answers.
        assertEquals(View.GONE, header.findViewById(R.id.joinclass_ll).getVisibility());
        // The test waits for class 2002 to be saved and then reads class 2001 without waiting;
        // both of the teacher's classes must end with isAllowJoin "1".
        TestSupport.waitFor(() -> "1".equals(StubServer.state().find("classes", "id", "2002").get("isAllowJoin")));
        assertEquals("1", StubServer.state().find("classes", "id", "2001").get("isAllowJoin"));
    }

    @Test
    public void lettingGoOfTheLastClassEmptiesTheList() throws Exception {
        ClassActivity a = open("13800000000");
        RecyclerView rv = a.findViewById(R.id.class_list_rv);
        TestSupport.waitFor(() -> rows(a) == 2 && rv.findViewHolderForAdapterPosition(1) != null);
        // Row 1 opens ClassStudentListActivity for a result, carrying the classId of that row.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        String kept = next.intent.getStringExtra("classId");
        // The teacher's other class is taken away directly in the server, so that after unbinding
        // the opened one nothing is left. For example, if the kept classId is 2001, class 2002
        // gets an empty teacherId.
        StubServer.state().find("classes", "id", "2001".equals(kept) ? "2002" : "2001").put("teacherId", "");
        ClassStudentListActivity list = Robolectric.buildActivity(ClassStudentListActivity.class, next.intent).setup().get();
        list.findViewById(R.id.tv_title_bar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done_button).performClick();
        TestSupport.waitFor(list::isFinishing);
        // The student screen's result code is handed back with the same request intent, which
        // makes ClassActivity reload and show the empty state with zero rows.
        shadowOf(a).receiveResult(next.intent, shadowOf(list).getResultCode(), null);
        TestSupport.waitFor(() -> a.findViewById(R.id.createClassTv) != null);
        assertEquals(0, rows(a));
    }

    @Test
    public void asksToTakeOverAClassAnotherTeacherHolds() throws Exception {
        ClassActivity a = open("13800000000");
        // Inserts a class with the same grade, number and school as the wheel's initial selection,
        // held by teacher 10003, so pressing done finds it taken instead of creating it.
        Object held = StubServer.state().insert("classes", stubs.server.State.rec("name", "三年级3班", "gradeId", "3", "classNo", "3",
                "schoolId", "1001", "teacherId", "10003", "isAllowJoin", "1")).get("id");
        TestSupport.waitFor(() -> rows(a) == 2);
        a.findViewById(R.id.add_class_title).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GradeAndClassDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.done_iv).performClick();
        // A held class opens ClassApplyDialog showing the holder's name instead of the success
        // screen.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClassApplyDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("李强", ((TextView) d.findViewById(R.id.teacher_name)).getText().toString());
        d.findViewById(R.id.apply_class_tv).performClick();
        // Asking needs a second confirmation in the dialog that follows before the request is
        // sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassApplyProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("李强", next.getStringExtra("beApplyName"));
        // The stored request carries the logged-in teacher 10001 as applicant and the id of the
        // inserted class.
        assertEquals(held, StubServer.state().find("teacherApplies", "applyUserId", "10001").get("classId"));
        // The class that was asked for then appears as a third row, like the asked-for row in
        // aClassAskedForOpensTheRequestProgress.
        TestSupport.waitFor(() -> rows(a) == 3);
    }
}
