/*
 * Robolectric test that picks an exercise, requires a knowledge point on its detail page and
 * follows the choice to the preview. It then checks that the preview's publish step starts the
 * next screen with a task JSON naming the exercise and its question. Each step runs on an activity
 * built from the intent the previous one recorded.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
public class ChooseExerciseActivityTest {
    /** A chapter's knowledge point is required; the chosen one's questions reach the preview and the task. */
    @Test
    public void assignsExerciseOfKnowledgePoint() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ChooseExerciseActivity c = Robolectric.buildActivity(ChooseExerciseActivity.class, new Intent()).setup().visible().get();
        // Three exercises come from the stub seed. Tapping waits until they are rendered.
        TestSupport.waitFor(() -> Ui.count(c.getWindow().getDecorView(), R.id.name_tv) == 3);
        // Tapping the root of row 0 opens the exercise detail in a ContainActivity.
        Ui.tap(c.findViewById(R.id.mRecyclerView), R.id.root, 0);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(ExerciseDetailFragment.class.getName(), next.getStringExtra("targetPage"));
        ContainActivity d = Robolectric.buildActivity(ContainActivity.class, next).setup().visible().get();
        // Knowledge points load asynchronously, so confirmation waits for at least one name.
        TestSupport.waitFor(() -> Ui.count(d.getWindow().getDecorView(), R.id.name_tv) > 0);
        Ui.tap(d, R.id.confire_tv);
        assertEquals(d.getString(R.string.please_choose_knowledge), ShadowToast.getTextOfLatestToast());
        // The first nested item list holds the first point group. Its row 0 becomes the chosen
        // knowledge point.
        Ui.row((RecyclerView) Ui.all(d.getWindow().getDecorView(), R.id.item_rv).get(0), 0);
        Ui.tap(d, R.id.confire_tv);
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, shadowOf(d).getNextStartedActivity()).setup().visible().get();
        TextView num = p.findViewById(R.id.check_question_num);
        // The question count label updates after the preview loads, so it is polled.
        TestSupport.waitFor(() -> "共选择1题".equals(num.getText().toString()));
        Ui.tap(p, R.id.arrange_atonce_tv);
        String json = shadowOf(p).getNextStartedActivity().getStringExtra("taskJson");
        // The pattern checks key order: exerciseObj, then id 6001, then a questions array whose
        // first id is 7001. Because .* does not cross line breaks, the JSON must be on a single
        // line. The JSON is also the failure message.
        assertTrue(json, json.matches(".*\"exerciseObj\".*\"id\":\"6001\".*\"questions\":\\[\\{\"id\":\"7001\".*"));
    }
}
