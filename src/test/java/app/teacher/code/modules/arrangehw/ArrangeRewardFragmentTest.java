/*
 * Publishes a theme-reading chapter with a reward the teacher writes, passing through four
 * screens. The preview opens the publish page, which opens the reward list, which opens
 * UserDefinedRewardActivity. Robolectric does not carry activity results between activities built
 * separately, so each result is handed back by hand with receiveResult. The test then checks the
 * reward name on the publish page and in the task stored on the stub server.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import com.elrira.yuwen.teacher.R;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ArrangeRewardFragmentTest {
    /** A teacher-written reward (empty text refused) goes back to the publish page and into the stored task. */
    @Test
    public void publishesWithOwnReward() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, Ui.themePreview("9303")).setup().visible().get();
        // One question title for chapter 9303 shows that the preview has loaded.
        TestSupport.waitFor(() -> Ui.count(p.getWindow().getDecorView(), R.id.question_title_tv) == 1);
        Ui.tap(p, R.id.arrange_atonce_tv);
        ContainActivity a = Robolectric.buildActivity(ContainActivity.class, shadowOf(p).getNextStartedActivity()).setup().visible().get();
        Ui.tap(a, R.id.reward_rl);
        // The intent is kept because receiveResult must be given the same intent to route the
        // reward page's result back.
        Intent toReward = shadowOf(a).getNextStartedActivity();
        ContainActivity r = Robolectric.buildActivity(ContainActivity.class, toReward).setup().visible().get();
        // The reward list is expected to show three entries; the third one, index 2, is the choice
        // that starts the page for a teacher-written reward.
        TestSupport.waitFor(() -> Ui.count(r.getWindow().getDecorView(), R.id.reward_name_tv) == 3);
        Ui.tapRow(r.getWindow().getDecorView(), R.id.reward_name_tv, 2);
        Intent toOwn = shadowOf(r).getNextStartedActivity();
        UserDefinedRewardActivity u = Robolectric.buildActivity(UserDefinedRewardActivity.class, toOwn).setup().visible().get();
        Ui.tap(u, R.id.done_button);
        // Pressing done with empty text must be refused with this toast, leaving the page open.
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
        ((EditText) u.findViewById(R.id.medittext)).setText("一张奖状");
        // With text present, done sets the result code and intent that are handed back on the next
        // line.
        Ui.tap(u, R.id.done_button);
        shadowOf(r).receiveResult(toOwn, shadowOf(u).getResultCode(), shadowOf(u).getResultIntent());
        // Confirming on the reward page sets that page's result, which is then handed to the
        // publish page.
        Ui.tap(r, R.id.confire_arrange_tv);
        shadowOf(a).receiveResult(toReward, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertEquals("一张奖状", ((TextView) a.findViewById(R.id.reward_name_tv)).getText().toString());
        // Publishing is tapped only after the class list has an adapter, meaning the classes have
        // been requested.
        TestSupport.waitFor(() -> ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.class_rv)).getAdapter() != null);
        Ui.tap(a, R.id.confire_arrange_tv);
        // The test expects two stored tasks with this name once publishing completes, and reads
        // the first one.
        TestSupport.waitFor(() -> StubServer.state().where("tasks", "name", "语文主题学习 上学路上").size() == 2);
        Map<String, Object> task = StubServer.state().where("tasks", "name", "语文主题学习 上学路上").get(0);
        // The reward is stored as a nested map, and its rewardName must be the text typed above.
        assertEquals("一张奖状", ((Map<?, ?>) task.get("reward")).get("rewardName"));
    }
}
