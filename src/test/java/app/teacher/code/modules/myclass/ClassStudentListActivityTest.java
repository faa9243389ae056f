/*
 * Covers the two ways a class shrinks from ClassStudentListActivity: removing one student after a
 * confirming dialog, and unbinding the teacher from the whole class. In both cases the screen
 * reports the change with result code 1, which ClassActivity uses to reload. The first test
 * reaches the screen through the class list's row 1. The second builds the intent by hand with a
 * classId and className.
 */
package app.teacher.code.modules.myclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** A class's students, opened from the class list; removing one. */
@RunWith(RobolectricTestRunner.class)
public class ClassStudentListActivityTest {

    @Test
    public void removesAStudentFromTheClass() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ClassActivity list = Robolectric.buildActivity(ClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class)).setup().get();
        TestSupport.waitFor(() -> list.findViewById(R.id.class_list_rv) != null);
        RecyclerView classes = list.findViewById(R.id.class_list_rv);
        TestSupport.waitFor(() -> classes.findViewHolderForAdapterPosition(1) != null);
        classes.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent i = shadowOf(list).getNextStartedActivityForResult().intent;
        // Row 1 of the class list is class 2001, and its id is passed to the student screen as the
        // classId extra.
        assertEquals("2001", i.getStringExtra("classId"));

        ClassStudentListActivity a = Robolectric.buildActivity(ClassStudentListActivity.class, i).setup().get();
        RecyclerView rv = ((PtrRecyclerView) a.findViewById(R.id.mRecyclerView)).getRecyclerView();
        // The adapter holds 3 items, and the student removed here sits at position 1.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remove_tv).performClick();
        // The delete dialog appears asynchronously and shows the student's name at once.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeleteStudentDialog);
        DeleteStudentDialog d = (DeleteStudentDialog) ShadowDialog.getLatestDialog();
        assertEquals("李小红", ((TextView) d.findViewById(R.id.name_tv)).getText().toString());
        // The account type fills in later than the name, so it is waited for separately.
        TestSupport.waitFor(() -> "手机登录".equals(((TextView) d.findViewById(R.id.account_type_tv)).getText().toString()));
        d.findViewById(R.id.delete_tv).performClick();
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Removing a student clears that student's classId on the server to an empty string and
        // drops one item from the list.
        assertEquals("", StubServer.state().find("students", "id", "3002").get("classId"));
        // The back key goes through onKeyDown rather than onBackPressed, and the result is 1
        // because the list changed.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(a).getResultCode());
    }

    @Test
    public void unbindingLetsGoOfTheClass() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // Builds the intent directly; only classId and className are needed to open the student
        // list.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClassStudentListActivity.class)
                .putExtra("classId", "2002").putExtra("className", "三年级2班");
        ClassStudentListActivity a = Robolectric.buildActivity(ClassStudentListActivity.class, i).setup().get();
        a.findViewById(R.id.tv_title_bar_right).performClick();
        // done_button in the confirmation dialog unbinds the class, after which the screen
        // finishes on its own.
        ShadowDialog.getLatestDialog().findViewById(R.id.done_button).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals(1, shadowOf(a).getResultCode());
        // Unbinding clears only the class's teacherId. The class's students, such as 3004, keep
        // classId 2002.
        assertEquals("", StubServer.state().find("classes", "id", "2002").get("teacherId"));
        assertEquals("2002", StubServer.state().find("students", "id", "3004").get("classId"));
    }
}
