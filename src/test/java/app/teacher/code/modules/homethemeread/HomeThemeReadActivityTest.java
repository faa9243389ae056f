/*
 * Walks the theme-reading assignment through three screens: HomeThemeReadActivity's chapter list,
 * the preview, and the arrange screen. The preview and arrange screens are each a ContainActivity
 * built from the intent the previous screen started. Ui helpers count and tap rows by view id. The
 * final checks read the task records the StubServer stored.
 */
package app.teacher.code.modules.homethemeread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.modules.arrangehw.PreviewFragment;
import app.teacher.code.modules.arrangehw.Ui;
import com.elrira.yuwen.teacher.R;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeThemeReadActivityTest {
    /** The recommended chapter starts chosen, the book's cap refuses a third; two chapters are published under the book with its mind maps. */
    @Test
    public void assignsChaptersOfThemeBook() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // visible() is added so the views are laid out and can take taps.
        HomeThemeReadActivity a = Robolectric.buildActivity(HomeThemeReadActivity.class, new Intent().putExtra("viewId", "1")).setup().visible().get();
        View list = a.findViewById(R.id.mrecyclerview_theme);
        // Three chapter rows, the first already chosen. Tapping row 1 makes two, and tapping row 2
        // would make three, over the grade's cap of two, so a toast appears instead.
        TestSupport.waitFor(() -> Ui.count(list, R.id.tv_theme_chapter_title) == 3);
        Ui.tapRow(list, R.id.tv_theme_chapter_title, 1);
        Ui.tapRow(list, R.id.tv_theme_chapter_title, 2);
        assertEquals("建议二年级单次任务最多2篇", ShadowToast.getTextOfLatestToast());
        Ui.tap(a, R.id.tv_pre_task);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewFragment.class.getName(), next.getStringExtra("targetPage"));
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, next).setup().visible().get();
        // The preview fills in asynchronously; idling gives it time before its arrange button is
        // tapped.
        TestSupport.idle(1500);
        Ui.tap(p, R.id.arrange_atonce_tv);
        ContainActivity arrange = Robolectric.buildActivity(ContainActivity.class, shadowOf(p).getNextStartedActivity()).setup().visible().get();
        TestSupport.waitFor(() -> ((android.support.v7.widget.RecyclerView) arrange.findViewById(R.id.class_rv)).getAdapter() != null);
        Ui.tap(arrange, R.id.confire_arrange_tv);
        // Publishing is asynchronous, so the test waits until two task records with this name
        // exist.
        TestSupport.waitFor(() -> StubServer.state().where("tasks", "name", "语文主题学习 第一章 小猪出生").size() == 2);
        List<Map<String, Object>> tasks = StubServer.state().where("tasks", "name", "语文主题学习 第一章 小猪出生");
        // chapterNames starts with 1 and then lists both chosen chapters. The first item names the
        // book and both chapters and carries two mind maps.
        assertEquals("1,第一章 小猪出生,第二章 小猪学本领", tasks.get(0).get("chapterNames"));
        Map<?, ?> item = (Map<?, ?>) ((List<?>) tasks.get(0).get("items")).get(0);
        assertEquals("小猪唏哩呼噜,第一章 小猪出生,第二章 小猪学本领 2", item.get("courseName") + " " + ((List<?>) item.get("minds")).size());
    }
}
