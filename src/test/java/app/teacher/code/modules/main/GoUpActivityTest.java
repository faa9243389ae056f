/*
 * Checks the grade-promotion screen that the main screen opens for a teacher with last year's
 * classes. The intent is taken from the main screen's first started activity. The test answers two
 * rows through the list's buttons. Confirming with one class still unanswered must send nothing,
 * and the stub data must stay as it was. Once both are answered, confirming must update the stub:
 * the kept class moves up a grade and is renamed, the other loses its teacher, and the class
 * screen follows.
 */
package app.teacher.code.modules.main;

import static app.teacher.code.modules.main.MainActivityTest.next;
import static app.teacher.code.modules.main.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.myclass.ClassActivity;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.State;
import stubs.server.StubServer;

/** Classes of last school year move up a grade (MainActivity's pop-up type 3). */
@RunWith(RobolectricTestRunner.class)
public class GoUpActivityTest {
    @Test
    public void keptClassesMoveUpAndEveryClassNeedsAnAnswer() throws Exception {
        State server = TestSupport.server();
        StubServer.reset();
        // This phone's seeded teacher has classes due for promotion, so main starts the promotion
        // screen first.
        MainActivity main = start("13500000000", new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The first activity main starts is the promotion screen, and its intent carries whatever
        // the screen needs to load.
        Intent intent = next(main);
        GoUpActivity up = Robolectric.buildActivity(GoUpActivity.class, intent).setup().get();
        RecyclerView list = up.findViewById(R.id.mRecyclerView);
        // The class rows load over the stub server, so the test waits for both rows to be bound
        // before tapping into them.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        tap(list, 0, R.id.teachTv); // 二年级4班 -> 三年级4班

        up.findViewById(R.id.confireTv).performClick(); // 二年级3班 has no answer yet: nothing is sent
        TestSupport.idle(500);
        assertNull(shadowOf(up).getNextStartedActivity());
        // Class 2004 keeps grade 2 because the refused confirmation sent no request.
        assertEquals("2", server.find("classes", "id", "2004").get("gradeId"));

        // The second row, class 2005, is answered with the "no longer teaching" button, so every
        // row now has an answer.
        tap(list, 1, R.id.noTeachTv);
        up.findViewById(R.id.confireTv).performClick();
        // A complete confirmation saves to the stub and then opens the class screen.
        assertEquals(ClassActivity.class.getName(), next(up).getComponent().getClassName());
        assertEquals("3", server.find("classes", "id", "2004").get("gradeId"));
        assertEquals("三年级4班", server.find("classes", "id", "2004").get("name"));
        // The stub clears class 2005's teacher to an empty string rather than removing the field.
        assertEquals("", server.find("classes", "id", "2005").get("teacherId"));
    }

    /**
     * Clicks a button inside one row and then lets the main thread run for 100 ms. The row must
     * already be laid out; otherwise findViewHolderForAdapterPosition returns null and the call
     * throws.
     */
    private static void tap(RecyclerView list, int row, int id) throws Exception {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        TestSupport.idle(100);
    }
}
