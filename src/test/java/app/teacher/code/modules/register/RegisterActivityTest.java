/*
 * Registers a new phone through the sign-up screen against a reset stub server. The code is
 * requested, read back from the server's last SMS record and typed in. A missing password is
 * refused with a toast; once a password is given, the screen starts the school-choice screen and
 * the server stores the teacher. The controller is kept so that the screen can be destroyed at the
 * end.
 */
package app.teacher.code.modules.register;

import static app.teacher.code.modules.login.CodeLoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Register with phone, SMS code and password, then go on to choose the school. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Test
    public void registersAndGoesOnToChooseSchool() throws Exception {
        TestSupport.server();
        StubServer.reset();
        String phone = "13612345678";
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup();
        RegisterActivity r = screen.get();
        r.phoneEt.setText(phone);
        tap(r.tvSendcode);
        // The code request is asynchronous, so the test waits until the stub server has recorded a
        // code for this phone.
        TestSupport.waitFor(() -> StubServer.state().lastSmsCode(phone) != null);
        r.codeEt.setText(StubServer.state().lastSmsCode(phone));
        tap(r.regTv);
        // Phone and code alone are refused with the password prompt, and no screen is started.
        assertEquals(r.getString(R.string.please_input_pwd), ShadowToast.getTextOfLatestToast());

        r.pwdEt.setText("abc123");
        tap(r.regTv);
        // peek leaves the intent queued, so the next line can take it with getNextStartedActivity.
        TestSupport.waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
        assertEquals(ChooseSchoolActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertEquals("abc123", StubServer.state().find("teachers", "mobile", phone).get("password"));
        // closing the screen ends its 60 s code countdown, which would otherwise tick into the next tests' setup
        screen.destroy();
    }
}
