/*
 * Checks the feedback screen used from question writing. A submission with content but no contact
 * must be refused with a toast and must store nothing in the stub. Once a contact is added, the
 * submission is stored with the session teacher's id and the screen closes after a success toast.
 * Text is entered through MakeQuestionActivityTest's input-dialog helper, the same way the
 * question fields take it.
 */
package app.teacher.code.modules.makequestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.teacher.code.TestSupport;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/** Question-writing feedback, opened as the web page's gotoFeedBack does; a missing contact is refused. */
@RunWith(RobolectricTestRunner.class)
public class MakeFeedBackActivityTest {

    @Test
    public void refusesFeedbackWithoutContactThenSendsIt() throws Exception {
        State st = TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        MakeFeedBackActivity feedback = Robolectric.buildActivity(MakeFeedBackActivity.class, new Intent()).setup().get();
        // The content goes in through the field's input dialog, not setText on the field itself.
        MakeQuestionActivityTest.type(feedback.feedBackEt, "第三章的题目太难了", false);
        feedback.submitTv.performClick();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the stub's feedback list stays empty.
        assertTrue(st.list("feedbacks").isEmpty());

        MakeQuestionActivityTest.type(feedback.contactEt, "13800000000", false);
        // Lets the dialog's dismissal reach the screen before submitting.
        TestSupport.idle(50);
        feedback.submitTv.performClick();
        TestSupport.waitFor(feedback::isFinishing);
        // The success toast uses the library's custom toast view, so its text is read through
        // toastText.
        assertEquals("提交成功，感谢您的反馈", MakeQuestionActivityTest.toastText());
        Map<String, Object> sent = st.list("feedbacks").get(0);
        assertEquals("第三章的题目太难了", sent.get("content"));
        assertEquals("13800000000", sent.get("contactWay"));
        // The teacher id comes from the session of 13800000000, not from anything typed.
        assertEquals("10001", sent.get("teacherId"));
    }
}
