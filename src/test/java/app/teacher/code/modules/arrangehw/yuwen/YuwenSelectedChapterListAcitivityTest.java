package app.teacher.code.modules.arrangehw.yuwen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.modules.arrangehw.PreviewFragment;
import com.elrira.yuwen.teacher.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class YuwenSelectedChapterListAcitivityTest {
    /** Job 18: the teacher's grade's theme units load; no chapter is refused, a sixth is refused, two go to the preview. */
    @Test
    public void choosesAtMostFiveChapters() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        Intent in = new Intent().putExtra("forwardPath", "布置类型页");
        YuwenSelectedChapterListAcitivity a = Robolectric.buildActivity(YuwenSelectedChapterListAcitivity.class, in).setup().visible().get();
        TestSupport.waitFor(() -> list(a) != null && list(a).getAdapter() != null && list(a).getAdapter().getItemCount() >= 6);
        a.findViewById(R.id.goto_preview).performClick();
        assertEquals("请至少选择一个章节", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 6; i++) click(list(a), i);
        assertEquals("一次任务最多可选5篇哦", ShadowToast.getTextOfLatestToast());
        assertEquals(5, a.getChooseIdListSize());
        for (int i = 2; i < 5; i++) click(list(a), i);
        TestSupport.idle(100);
        a.findViewById(R.id.goto_preview).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ContainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PreviewFragment.class.getName(), next.getStringExtra("targetPage"));
        assertEquals("[9301, 9302]", ((List<?>) next.getSerializableExtra("yuwenChapterIdList")).toString());
    }

    private static RecyclerView list(YuwenSelectedChapterListAcitivity a) {
        View pager = a.findViewById(R.id.viewpager);
        return pager.findViewById(R.id.recyclerview);
    }

    static void click(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }
}
