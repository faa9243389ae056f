/*
 * Covers the third read-aloud card. ReadTextActivity is started with type READ_TASK3 and leads to
 * a preview counting four items; that preview's text entry opens ReadYulanWordActivity. One of
 * that screen's two paragraph rows is clicked and confirmed, which yields result code 10004. That
 * result is fed back into the preview by hand with receiveResult. The preview count then falls
 * from four to three, and the published JSON keeps only paragraph 2.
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
import org.robolectric.android.controller.ActivityController;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReadYulanWordActivityTest {
    /** From the third read-aloud card: a chapter's words and text go to the preview; the text preview drops a paragraph. */
    @Test
    public void adjustsTextParagraphsOfReadTask3() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        Intent in = new Intent().putExtra("type", ChooseHwContentActivity.READ_TASK3);
        ReadTextActivity r = Robolectric.buildActivity(ReadTextActivity.class, in).setup().visible().get();
        TestSupport.waitFor(() -> Ui.count(r.getWindow().getDecorView(), R.id.name_tv) == 3);
        Ui.tap(r.findViewById(R.id.mRecyclerView), R.id.root, 0);
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, shadowOf(r).getNextStartedActivity()).setup().visible().get();
        TextView num = p.findViewById(R.id.check_question_num);
        // The same TextView is read again after the result comes back, to see the count drop from
        // 共选择4题 to 共选择3题.
        TestSupport.waitFor(() -> "共选择4题".equals(num.getText().toString()));
        // text_ll is the preview's entry for the chapter's text; tapping it starts
        // ReadYulanWordActivity, and that intent is kept to pair with the result later.
        Ui.tap(p.getWindow().getDecorView(), R.id.text_ll, 0);
        Intent open = shadowOf(p).getNextStartedActivity();
        ActivityController<ReadYulanWordActivity> c = Robolectric.buildActivity(ReadYulanWordActivity.class, open).setup().visible();
        ReadYulanWordActivity y = c.get();
        TestSupport.waitFor(() -> ((RecyclerView) y.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 2);
        // Ui.row clicks by adapter position. After row 0 is clicked, one paragraph remains chosen,
        // and the JSON below holds detailNos 2 only.
        Ui.row(y.findViewById(R.id.mRecyclerView), 0);
        assertEquals("已选1题", ((TextView) y.findViewById(R.id.checked_tv)).getText().toString());
        Ui.tap(y, R.id.done_button);
        assertEquals(10004, shadowOf(y).getResultCode());
        // Robolectric does not deliver results between hand-built activities, so the result is
        // passed to the preview here; without this the preview would still count four.
        shadowOf(p).receiveResult(open, 10004, shadowOf(y).getResultIntent());
        assertEquals("共选择3题", num.getText().toString());
        Ui.tap(p, R.id.arrange_atonce_tv);
        String json = shadowOf(p).getNextStartedActivity().getStringExtra("taskJson");
        // In this task the id appears quoted, as "6001", unlike the plain read task's readObj, so
        // the regex matches the quoted form.
        assertTrue(json, json.matches(".*\"readObj3\".*\"id\":\"6001\".*\"detailNos\":\"2\".*"));
    }
}
