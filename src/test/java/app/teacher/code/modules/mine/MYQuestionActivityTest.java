/*
 * Follows a teacher's question-reward records into the certificate screens, with the stub's
 * questionUses row as the one input the test changes. At 12 uses, the header shows the count and
 * the paper certificate is refused. After the same row is set to 100 and the certificate screen is
 * reopened, the request dialog appears. It rejects an empty name, then stores a certificate
 * request for teacher 10003.
 */
package app.teacher.code.modules.mine;

import static app.teacher.code.modules.mine.MineSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.view.ptr.PtrRecyclerView;
import com.elrira.yuwen.teacher.R;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MYQuestionActivityTest {
    /** The paid-question book earns its reward; the header shows the uses of the teacher's questions and their rank; the certificate shows the deadline and the use condition; the paper one is refused below both conditions, then requested once the uses reach it (with 2 passed questions). */
    @Test
    public void recordsThenCertificateRequest() throws Exception {
        // Logs in as teacher 10003, the id the seeded rows below use.
        MineSteps.start("13700000000");
        // Keeps the inserted map so the use count can be raised later without adding a new row.
        Map<String, Object> u = StubServer.state().insert("questionUses", State.rec("teacherId", "10003", "questionCount", "2", "uses", 12, "shown", true));
        MYQuestionActivity a = MineSteps.open(MYQuestionActivity.class, null);
        RecyclerView rv = ((PtrRecyclerView) a.findViewById(R.id.mRecyclerView)).getRecyclerView();
        // Waits until the records have loaded; item 0 is then the reward record checked below.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() > 1);
        assertEquals("+4.0", ((TextView) MineSteps.item(rv, 0).findViewById(R.id.amount_tv)).getText().toString());
        // The header views are looked up inside the RecyclerView, because that is where they are
        // shown.
        TextView uses = rv.findViewById(R.id.useTimesTv);
        TestSupport.waitFor(() -> uses.getText().toString().equals("使用次数 12"));
        assertEquals("排名2", ((TextView) rv.findViewById(R.id.rankTv)).getText().toString());
        View zs = rv.findViewById(R.id.zhengshu_tv);
        // Waits for the certificate entry to become visible before clicking it.
        TestSupport.waitFor(() -> zs.getVisibility() == View.VISIBLE);
        click(zs);
        OutQuestionCertificateActivity c = MineSteps.open(OutQuestionCertificateActivity.class, shadowOf(a).getNextStartedActivity());
        TestSupport.waitFor(() -> MineSteps.text(c, R.id.teacher_name_tv).contains("李强"));
        assertEquals("本学期（截止到2030.01.31日）满足以下任意条件将获得纸质证书", MineSteps.text(c, R.id.end_time_tv));
        assertTrue(MineSteps.text(c, R.id.use_times_tv).contains("当题目使用次数达100次"));
        click(c, R.id.get_tv);
        // 12 uses is below the 100 named in the condition text, so the request is refused.
        assertEquals("您好，您没有达到领取纸质证书的条件，继续加油吧！", ShadowToast.getTextOfLatestToast());

        // Setting uses to 100 on the same stored row meets that condition, and a new screen is
        // opened so the value loads again.
        u.put("uses", 100);
        OutQuestionCertificateActivity c2 = MineSteps.open(OutQuestionCertificateActivity.class, null);
        TestSupport.waitFor(() -> MineSteps.text(c2, R.id.teacher_name_tv).contains("李强"));
        click(c2, R.id.get_tv);
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.done_button));
        // Submitting with blank fields fails first on the name.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.name_et)).setText("李强");
        ((EditText) d.findViewById(R.id.phone_et)).setText("13700000000");
        ((EditText) d.findViewById(R.id.adress_et)).setText("天河区实验路1号");
        click(d.findViewById(R.id.done_button));
        TestSupport.waitFor(() -> !d.isShowing());
        Map<String, Object> r = StubServer.state().find("certificateRequests", "teacherId", "10003");
        assertEquals("天河区实验路1号", r.get("address"));
        // The stored request also carries the paper certificate id expected for teacher 10003.
        assertEquals("pc10003", r.get("paperCertificateId"));
    }
}
