package app.teacher.code.modules.mine;

import static app.teacher.code.modules.mine.MineSteps.click;
import static app.teacher.code.modules.mine.MineSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import app.teacher.code.TestSupport;
import app.teacher.code.view.ptr.PtrRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineCongshuActivityTest {
    /** Job 62: the running campaign counts the teacher's students who ordered; picking a past campaign from history counts its own. */
    @Test
    public void countsOrdersOfRunningThenPastCampaign() throws Exception {
        MineSteps.start("13800000000");
        MineCongshuActivity a = MineSteps.open(MineCongshuActivity.class, null);
        TestSupport.waitFor(() -> text(a, R.id.people_count).equals("2人已缴费"));
        assertEquals(2, ((BaseQuickAdapter) ((PtrRecyclerView) a.findViewById(R.id.congshu_detil_list_rv)).getAdapter()).getData().size());

        click(a, R.id.tv_right_name);
        IntentForResult h = shadowOf(a).getNextStartedActivityForResult();
        CongshuHistoryActivity c = MineSteps.open(CongshuHistoryActivity.class, h.intent);
        RecyclerView rv = ((PtrRecyclerView) c.findViewById(R.id.mine_congshu_rv)).getRecyclerView();
        TestSupport.waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        click(MineSteps.item(rv, 1));
        assertEquals(2, shadowOf(c).getResultCode());
        shadowOf(a).receiveResult(h.intent, 2, shadowOf(c).getResultIntent());
        TestSupport.waitFor(() -> text(a, R.id.people_count).equals("1人已缴费"));
        assertEquals("9100", StubServer.state().find("activityOrders", "studentId", "3002").get("activityId"));
    }
}
