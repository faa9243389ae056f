package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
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
    /** Job 18 (from the theme-study page): the reading book's chapters load; none is refused; a chosen one goes to the preview. */
    @Test
    public void choosesChaptersOfReadingBook() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        Intent in = new Intent().putExtra("exit", "exit").putExtra("themeHomeworkEntrance", "主题学习页布置作业");
        ChineseThemeFragment a = Robolectric.buildActivity(ChineseThemeFragment.class, in).setup().visible().get();
        View root = a.getWindow().getDecorView();
        TestSupport.waitFor(() -> Ui.count(root, R.id.chapter_children_name_tv) == 3);
        Ui.tap(a, R.id.choose_ok_tv);
        assertEquals(a.getString(R.string.not_empty), ShadowToast.getTextOfLatestToast());
        Ui.tapRow(a.findViewById(R.id.mRecyclerView), R.id.chapter_children_name_tv, 1);
        assertEquals(String.format(a.getString(R.string.have_choose_chapters), 1), ((TextView) a.findViewById(R.id.choose_chapter_count_tv)).getText().toString());
        Ui.tap(a, R.id.choose_ok_tv);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewFragment.class.getName(), next.getStringExtra("targetPage"));
        List<?> chosen = (List<?>) next.getSerializableExtra("themeChooseList");
        assertEquals("第二章 小猪学本领", ((app.teacher.code.datasource.entity.ChapterEntity) chosen.get(0)).getName());
    }
}
