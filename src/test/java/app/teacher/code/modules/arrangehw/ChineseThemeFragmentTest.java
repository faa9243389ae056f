/*
 * Robolectric test that opens ChineseThemeFragment as an activity from the theme-study entrance.
 * It chooses one of the reading book's chapters and follows the preview intent into a
 * ContainActivity, where it publishes through Ui.publish. It then opens the same screen again and
 * checks that exactly that chapter carries an arrange-state marker.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import com.elrira.yuwen.teacher.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChineseThemeFragmentTest {
    /** From the theme-study page: the reading book's chapters load; none is refused; a chosen one goes to the preview; once published it is marked 已布置. */
    @Test
    public void choosesChaptersOfReadingBook() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // The same intent is used again for the second opening, so both screens load the same way.
        Intent in = new Intent().putExtra("exit", "exit").putExtra("themeHomeworkEntrance", "主题学习页布置作业");
        ChineseThemeFragment a = Robolectric.buildActivity(ChineseThemeFragment.class, in).setup().visible().get();
        View root = a.getWindow().getDecorView();
        // The stub seed gives the book three chapters. Rows are used only once all three are
        // rendered.
        TestSupport.waitFor(() -> Ui.count(root, R.id.chapter_children_name_tv) == 3);
        Ui.tap(a, R.id.choose_ok_tv);
        // Confirming before any chapter is chosen only shows the not_empty toast and starts
        // nothing.
        assertEquals(a.getString(R.string.not_empty), ShadowToast.getTextOfLatestToast());
        // Row index 1 is the second chapter, whose name is checked in the chosen list below.
        Ui.tapRow(a.findViewById(R.id.mRecyclerView), R.id.chapter_children_name_tv, 1);
        assertEquals(String.format(a.getString(R.string.have_choose_chapters), 1), ((TextView) a.findViewById(R.id.choose_chapter_count_tv)).getText().toString());
        Ui.tap(a, R.id.choose_ok_tv);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewFragment.class.getName(), next.getStringExtra("targetPage"));
        // The chosen chapters travel as a serializable list of ChapterEntity under
        // "themeChooseList".
        List<?> chosen = (List<?>) next.getSerializableExtra("themeChooseList");
        assertEquals("第二章 小猪学本领", ((app.teacher.code.datasource.entity.ChapterEntity) chosen.get(0)).getName());
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, next).setup().visible().get();
        TestSupport.idle(500); // the theme preview shows no rows: its questions load meanwhile
        Ui.publish(p, false);
        ChineseThemeFragment b = Robolectric.buildActivity(ChineseThemeFragment.class, in).setup().visible().get();
        View again = b.getWindow().getDecorView();
        TestSupport.waitFor(() -> Ui.count(again, R.id.chapter_children_name_tv) == 3);
        // After publishing, only one arrange_state_tv must exist among the three rows.
        List<View> done = Ui.all(again, R.id.arrange_state_tv);
        // The state view's direct parent is taken as the row, so its siblings give the chapter
        // name and word count.
        View row = (View) done.get(0).getParent();
        assertEquals("1 第二章 小猪学本领 4300字", done.size() + " " + ((TextView) row.findViewById(R.id.chapter_children_name_tv)).getText() + " "
                + ((TextView) row.findViewById(R.id.world_count_tv)).getText());
    }
}
