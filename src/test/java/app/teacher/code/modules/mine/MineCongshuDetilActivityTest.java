/*
 * Follows the campaign orders from the teacher's own view to the school-wide view and its detail
 * screen. One extra order is seeded in class 2003 for a student outside the teacher's count. The
 * teacher's view still shows 2 paid. The detail of campaign 9101, reached through 查看全部, counts 3,
 * and the paid-by-me filter leaves 1.
 */
package app.teacher.code.modules.mine;

import static app.teacher.code.modules.mine.MineSteps.click;
import static app.teacher.code.modules.mine.MineSteps.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import app.teacher.code.TestSupport;
import app.teacher.code.view.ptr.PtrRecyclerView;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineCongshuDetilActivityTest {
    /** The teacher's view counts orders of own classes; the school's view ("see all") counts every class; "paid by me" narrows it. */
    @Test
    public void schoolViewCountsEveryClassThenPaidByMe() throws Exception {
        MineSteps.start("13800000000");
        // Class 2003 stays out of the teacher's own count, which is still 2 below.
        StubServer.state().insert("students", State.rec("id", "3008", "name", "孙小林", "classId", "2003"));
        // The empty payByTeacherId keeps this order out of the paid-by-me count at the end.
        StubServer.state().insert("activityOrders", State.rec("activityId", "9101", "studentId", "3008", "bookName", "语文课丛书（四年级）",
                "mobile", "13811115555", "payByTeacherId", "", "createdTime", "2024-09-05 09:00:00"));
        MineCongshuActivity a = MineSteps.open(MineCongshuActivity.class, null);
        TestSupport.waitFor(() -> text(a, R.id.people_count).equals("2人已缴费"));
        click(a, R.id.grade_tv);
        TestSupport.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("ScreenIngClassDialog2") != null);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ScreenIngClassDialog2");
        click(d.getView().findViewById(R.id.tv_see_all));
        Intent all = MineSteps.next(CongshuHistoryActivity.class);
        // The show_state extra all_activity opens the history screen in its school-wide mode.
        assertEquals("all_activity", all.getStringExtra("show_state"));
        CongshuHistoryActivity h = MineSteps.open(CongshuHistoryActivity.class, all);
        RecyclerView rv = ((PtrRecyclerView) h.findViewById(R.id.mine_congshu_rv)).getRecyclerView();
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() > 1);
        // Row 0 is campaign 9101, the campaign the seeded order belongs to.
        click(MineSteps.item(rv, 0));
        Intent detail = MineSteps.next(MineCongshuDetilActivity.class);
        assertEquals("9101", detail.getStringExtra("activityId"));

        MineCongshuDetilActivity s = MineSteps.open(MineCongshuDetilActivity.class, detail);
        // Three have paid: the teacher's two students plus the seeded student 3008.
        TestSupport.waitFor(() -> text(s, R.id.people_count).equals("3人已缴费"));
        click(s, R.id.all_pay_ll);
        // Item 1 of the payer filter list is the paid-by-me choice, which leaves 1 paid and
        // relabels pay_tv.
        click(MineSteps.item(s.findViewById(R.id.grade_rv), 1));
        TestSupport.waitFor(() -> text(s, R.id.people_count).equals("1人已缴费"));
        assertEquals("我代为缴费记录", text(s, R.id.pay_tv));
    }
}
