/*
 * Robolectric test that opens the theme preview for two chosen chapters, reports an error on the
 * first question through PreviewExerciseDialog and checks the stored report on the stub server. It
 * then removes the first entry and checks that the count and the rendered questions each drop to
 * one.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import com.elrira.yuwen.teacher.R;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewFragmentTest {
    /** The chosen chapters' questions show; a wrong question is reported; a removed chapter leaves the count. */
    @Test
    public void reportsWrongQuestionAndRemovesChapter() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // Ui.themePreview builds the preview intent from the two ids.
        ContainActivity a = Robolectric.buildActivity(ContainActivity.class, Ui.themePreview("9301", "9302")).setup().visible().get();
        View root = a.getWindow().getDecorView();
        TestSupport.waitFor(() -> Ui.count(root, R.id.question_title_tv) == 2);
        TextView num = a.findViewById(R.id.check_question_num);
        assertEquals("共选择2题", num.getText().toString());
        // Index 0 taps the report button of the first question.
        Ui.tap(root, R.id.report_tv, 0);
        PreviewExerciseDialog d = (PreviewExerciseDialog) ShadowDialog.getLatestDialog();
        // Picks the typo error type before the description and confirmation, so the stored
        // errorType is the one checked below.
        d.findViewById(R.id.typos_answer_tv).performClick();
        ((EditText) d.findViewById(R.id.content_et)).setText("学校写错了");
        d.findViewById(R.id.confire_fl).performClick();
        List<Map<String, Object>> errors = StubServer.state().list("questionErrors");
        TestSupport.waitFor(() -> !errors.isEmpty());
        // The three fields are joined into one string, so a mismatch shows all of them at once.
        assertEquals("9401 有错别字 学校写错了", errors.get(0).get("questionId") + " " + errors.get(0).get("errorType") + " " + errors.get(0).get("description"));
        Ui.tap(root, R.id.remove_tv, 0);
        // Removal updates the count at once, with no wait.
        assertEquals("共选择1题", num.getText().toString());
        assertEquals(1, Ui.count(root, R.id.question_title_tv));
    }
}
