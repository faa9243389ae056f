/*
 * Checks the forgotten-password screen end to end against the stub server. The test first sends a
 * code to an unknown number and expects the not-registered toast. It then sends one to a
 * registered number and reads that code back from the stub. Finally it submits a new password and
 * checks both that the main screen is started and that the stub's teacher record holds the new
 * password.
 */
package app.teacher.code.modules.login;

import static app.teacher.code.modules.login.CodeLoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.main.MainActivity;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Reset a forgotten password with the SMS code (reached only from LoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    @Test
    public void setsTheNewPasswordAndLogsIn() throws Exception {
        TestSupport.server();
        StubServer.reset();
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are in place before the fields are filled.
        ActivityController<ForgetPwdActivity> screen = Robolectric.buildActivity(ForgetPwdActivity.class, new Intent()).setup();
        ForgetPwdActivity a = screen.get();
        a.phoneEt.setText("13612345678");
        tap(a.sendcodeTv);
        // The stub has no teacher with this number, so the send-code request ends in the not_reg
        // toast and no code is recorded.
        TestSupport.waitFor(() -> a.getString(R.string.not_reg).equals(ShadowToast.getTextOfLatestToast()));

        String phone = "13800000000";
        a.phoneEt.setText(phone);
        tap(a.sendcodeTv);
        // The code is sent through the stub's network path, so the test polls until the stub has
        // recorded one for this phone.
        TestSupport.waitFor(() -> StubServer.state().lastSmsCode(phone) != null);
        // The code the stub generated is typed in, so the reset is checked with the value the
        // server would really expect.
        a.codeEt.setText(StubServer.state().lastSmsCode(phone));
        a.pwdEt.setText("654321");
        tap(a.login_tv);
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The stub's teacher row for this phone must now hold exactly the password typed on the
        // screen.
        assertEquals("654321", StubServer.state().find("teachers", "mobile", phone).get("password"));
        // closing the screen ends its 60 s code countdown, which would otherwise tick into the next tests' setup
        screen.destroy();
    }
}
