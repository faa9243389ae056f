package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.modules.checkwork.CheckListNewActivity;
import com.elrira.yuwen.teacher.R;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ArrangeFragmentTest {
    /** Job 21: publishing without a class is refused; with one class the server stores the task and the check list opens. */
    @Test
    public void publishesThemeReadingToChosenClass() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, Ui.themePreview("9301", "9302")).setup().visible().get();
        TestSupport.waitFor(() -> Ui.count(p.getWindow().getDecorView(), R.id.question_title_tv) == 2);
        Ui.tap(p, R.id.arrange_atonce_tv);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(ArrangeFragment.class.getName(), next.getStringExtra("targetPage"));
        ContainActivity a = Robolectric.buildActivity(ContainActivity.class, next).setup().visible().get();
        RecyclerView classes = a.findViewById(R.id.class_rv);
        TestSupport.waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);
        Ui.tap(a, R.id.choose_arrange_class_rl);
        Ui.row(classes, 0);
        Ui.row(classes, 1);
        Ui.tap(a, R.id.confire_add_class_tv);
        Ui.tap(a, R.id.confire_arrange_tv);
        assertEquals(a.getString(R.string.arrangeClassNotEmpty), ShadowToast.getTextOfLatestToast());
        Ui.tap(a, R.id.choose_arrange_class_rl);
        Ui.row(classes, 1);
        Ui.tap(a, R.id.confire_add_class_tv);
        Ui.tap(a, R.id.confire_arrange_tv);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<Map<String, Object>> tasks = StubServer.state().where("tasks", "type", "1024");
        assertEquals(1, tasks.size());
        assertEquals("2002 我们的学校,操场上", tasks.get(0).get("classId") + " " + ((String) tasks.get(0).get("chapterNames")).substring(5));
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.close_iv).performClick();
        assertEquals(CheckListNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
