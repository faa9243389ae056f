/*
 * Drives the read-aloud assignment flow against the stub server: the chapter list in
 * ReadTextActivity, the paragraph picker in a ContainActivity, the preview, and the task JSON
 * handed onward. Robolectric only records the activities a screen starts, so each next screen is
 * built by hand from that intent. Server setup, reset and login come first and in that order. The
 * screens fill asynchronously, so each count is awaited with waitFor rather than asserted at once.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReadTextActivityTest {
    /** Pick a textbook chapter, no paragraph is refused, all paragraphs read twice go to the preview and into the task. */
    @Test
    public void assignsReadAloudParagraphs() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ReadTextActivity r = Robolectric.buildActivity(ReadTextActivity.class, new Intent()).setup().visible().get();
        // Three chapter rows must be on screen before the first row's root is tapped; Ui.count
        // lays the window out so that the rows exist.
        TestSupport.waitFor(() -> Ui.count(r.getWindow().getDecorView(), R.id.name_tv) == 3);
        Ui.tap(r.findViewById(R.id.mRecyclerView), R.id.root, 0);
        Intent next = shadowOf(r).getNextStartedActivity();
        // The next step is hosted in ContainActivity, so the fragment is checked through the
        // targetPage extra rather than through the component.
        assertEquals(ReadPhaseFragment.class.getName(), next.getStringExtra("targetPage"));
        ContainActivity phase = Robolectric.buildActivity(ContainActivity.class, next).setup().visible().get();
        TestSupport.waitFor(() -> Ui.count(phase.getWindow().getDecorView(), R.id.content_tv) == 2);
        // Confirming with nothing chosen must be refused with the not_empty toast and start
        // nothing. That is why the phase's started intent is read only after the second confirm.
        Ui.tap(phase, R.id.choose_complete_tv);
        assertEquals(phase.getString(R.string.not_empty), ShadowToast.getTextOfLatestToast());
        // Checking all paragraphs and then tapping add_iv produces what the JSON check below
        // expects: detailNos 1,2 and readTimes 2.
        Ui.tap(phase, R.id.check_all_cb);
        Ui.tap(phase, R.id.add_iv);
        Ui.tap(phase, R.id.choose_complete_tv);
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, shadowOf(phase).getNextStartedActivity()).setup().visible().get();
        // One remove_tv row shows that the preview holds the single chosen reading item.
        TestSupport.waitFor(() -> Ui.count(p.getWindow().getDecorView(), R.id.remove_tv) == 1);
        Ui.tap(p, R.id.arrange_atonce_tv);
        String json = shadowOf(p).getNextStartedActivity().getStringExtra("taskJson");
        // The regex allows any fields between the keys. It requires, in this order, readObj, id as
        // the number 6001, readTimes as the string "2", and detailNos 1,2.
        assertTrue(json, json.matches(".*\"readObj\".*\"id\":6001.*\"readTimes\":\"2\".*\"detailNos\":\"1,2\".*"));
    }
}
