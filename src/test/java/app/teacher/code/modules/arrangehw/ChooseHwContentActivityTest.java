/*
 * Robolectric test that opens the homework content chooser, waits for the server status and notice
 * to apply to the cards, and checks which read-aloud card shows and what it says. It then checks
 * that the theme-study card starts YuwenSelectedChapterListAcitivity.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.arrangehw.yuwen.YuwenSelectedChapterListAcitivity;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseHwContentActivityTest {
    /** The cards follow the server's status, the notice shows, a card opens its screen. */
    @Test
    public void cardsFollowServerStatus() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ChooseHwContentActivity a = Robolectric.buildActivity(ChooseHwContentActivity.class, new Intent()).setup().get();
        TextView msg = a.findViewById(R.id.message_content);
        // The notice text and the hidden second card come from the same asynchronous load. Waiting
        // on both keeps the later checks from reading the layout's initial state.
        TestSupport.waitFor(() -> msg.getText().toString().contains("新学期")
                && a.findViewById(R.id.read_aloud_text_ll2).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.read_aloud_text_ll2).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.read_aloud_text_ll).getVisibility());
        assertEquals("生词、拼音和课文跟读", ((TextView) a.findViewById(R.id.read_aloud_des_tv3)).getText().toString());
        // performClick runs the listener at once, so the started intent is already recorded for
        // the next line.
        a.findViewById(R.id.chinese_theme_study_series_ll).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(YuwenSelectedChapterListAcitivity.class.getName(), next.getComponent().getClassName());
    }
}
