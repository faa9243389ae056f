/*
 * Exercises the onboarding picker in HellowTeacherActivity for a new teacher who has a school but
 * no class yet. open sets that school directly on the server record before logging in, then waits
 * for the six grades to load. tap waits for the chosen holder to exist before clicking it. Four
 * outcomes are checked: creating a free class and moving on to HellowShareActivity; refusing to
 * create with no class chosen; asking to take over a class another teacher holds; and leaving as a
 * non-teacher. Both of the ways out to MainActivity carry fromRegister true.
 */
package app.teacher.code.modules.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.view.dialog.ClassApplyConfirmDialog;
import app.teacher.code.view.dialog.ClassApplyDialog;

import com.elrira.yuwen.teacher.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The onboarding class picker creates the first class, or asks to take over an owned one. */
@RunWith(RobolectricTestRunner.class)
public class HellowTeacherActivityTest {

    /** A new teacher (10002) whose school has just been chosen, as PerfectinformationActivity leaves it. */
    private HellowTeacherActivity open() throws Exception {
        TestSupport.server();
        StubServer.reset();
        // Teacher 10002 is given school 1001 on the server before login, so the login sees that
        // school.
        StubServer.state().find("teachers", "id", "10002").put("schoolId", "1001");
        TestSupport.login("13900000000");
        HellowTeacherActivity a = Robolectric.buildActivity(HellowTeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HellowTeacherActivity.class)).setup().get();
        // The grade list fills asynchronously; six grades are expected before any tap.
        TestSupport.waitFor(() -> ((RecyclerView) a.findViewById(R.id.grade_rv)).getAdapter().getItemCount() == 6);
        return a;
    }

    private static void tap(HellowTeacherActivity a, int rv, int pos) throws Exception {
        RecyclerView r = a.findViewById(rv);
        // Holders exist only after the list lays them out, so a tap right after an adapter change
        // waits first.
        TestSupport.waitFor(() -> r.findViewHolderForAdapterPosition(pos) != null);
        r.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    @Test
    public void createsTheFirstClassAndGoesOnToInviteParents() throws Exception {
        HellowTeacherActivity a = open();
        // Positions count from zero. Grade 2 with class 2 gives 三年级3班, the class name looked up
        // below.
        tap(a, R.id.grade_rv, 2);
        tap(a, R.id.class_rv, 2);
        a.findViewById(R.id.done_button).performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HellowShareActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> c = StubServer.state().find("classes", "name", "三年级3班");
        // The created class belongs to the new teacher 10002, and its server id is passed on as
        // the classId extra.
        assertEquals("10002", c.get("teacherId"));
        assertEquals(c.get("id"), next.getStringExtra("classId"));
        // The picker finishes itself once the share screen is started.
        assertTrue(a.isFinishing());

        HellowShareActivity share = Robolectric.buildActivity(HellowShareActivity.class, next).setup().get();
        share.findViewById(R.id.skipTv).performClick();
        Intent main = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Skipping on the share screen opens MainActivity with fromRegister set to true.
        assertTrue(main.getBooleanExtra("fromRegister", false));
    }

    @Test
    public void refusesToCreateWithoutAClass() throws Exception {
        HellowTeacherActivity a = open();
        int before = StubServer.state().list("classes").size();
        a.findViewById(R.id.done_button).performClick();
        TestSupport.idle(300);
        // With no class tapped, done only shows a toast, and the class table keeps its size.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.state().list("classes").size());
    }

    @Test
    public void asksToTakeOverAClassAnotherTeacherHolds() throws Exception {
        HellowTeacherActivity a = open();
        // Grade position 3 with class position 0 is seeded class 2003, which another teacher
        // already holds.
        tap(a, R.id.grade_rv, 3);
        tap(a, R.id.class_rv, 0);
        a.findViewById(R.id.done_button).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClassApplyDialog);
        ClassApplyDialog d = (ClassApplyDialog) ShadowDialog.getLatestDialog();
        assertEquals("李强", ((TextView) d.findViewById(R.id.teacher_name)).getText().toString());
        d.findViewById(R.id.apply_class_tv).performClick();
        // Choosing to apply opens a second confirmation dialog, and confirm_tv in that dialog
        // sends the request.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClassApplyConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassApplyProgressActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> req = StubServer.state().find("teacherApplies", "applyUserId", "10002");
        assertEquals("2003", req.get("classId"));
        // The request is stored for class 2003 with applicant 10002 and status "0".
        assertEquals("0", req.get("status"));

        ClassApplyProgressActivity p = Robolectric.buildActivity(ClassApplyProgressActivity.class, next).setup().get();
        // The progress title names the teacher being asked.
        assertEquals("等待李强老师和工作人员审核", ((TextView) p.findViewById(R.id.apply_progress_title)).getText().toString());
        // The hotline text arrives asynchronously after the progress screen opens, so it is waited
        // for.
        TestSupport.waitFor(() -> ((TextView) p.findViewById(R.id.hotline_tv)).getText().toString().contains("400-000-0000"));
    }

    @Test
    public void aNonTeacherIsWarnedAndMaySkipCreatingAClass() throws Exception {
        HellowTeacherActivity a = open();
        a.findViewById(R.id.not_teacher_tv).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("如果您不是老师将享受不到部分权益", ((TextView) d.findViewById(R.id.title_tv)).getText().toString());
        // Confirming the warning skips class creation, opens MainActivity with fromRegister true,
        // and finishes the picker.
        d.findViewById(R.id.done_button).performClick();
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("fromRegister", false));
        assertTrue(a.isFinishing());
    }
}
