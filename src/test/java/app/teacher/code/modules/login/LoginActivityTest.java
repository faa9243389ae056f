/*
 * Drives the phone-and-password login screen and reports which screen a successful login leads to.
 * Both tests share one flow that differs only in the phone number used. The flow first checks that
 * an empty password is refused with a toast, then logs in and waits for the next activity.
 */
package app.teacher.code.modules.login;

import static app.teacher.code.modules.login.CodeLoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.register.ChooseSchoolActivity;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Log in with phone and password (nothing starts this screen). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Resets the stub, fills the phone only, and taps login twice: first with an empty password,
     * then with the given one. It returns the class name of the first activity the screen starts.
     */
    private String loginAndGo(String phone, String password) throws Exception {
        TestSupport.server();
        StubServer.reset();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        a.phoneEt.setText(phone);
        tap(a.loginBt);
        // The empty-password check happens before any request, so the toast can be asserted at
        // once without waiting.
        assertEquals(a.getString(R.string.please_input_pwd), ShadowToast.getTextOfLatestToast());
        a.pwdEt.setText(password);
        tap(a.loginBt);
        // The login itself goes through the stub server, so the test polls until a start is
        // recorded; peek leaves it in place for the read below.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void teacherWithSchoolGoesToMain() throws Exception {
        // With the stub's seed data, this number logs in as a teacher whose login leads straight
        // to the main screen.
        assertEquals(MainActivity.class.getName(), loginAndGo("13800000000", "123456"));
    }

    @Test
    public void teacherWithoutSchoolChoosesOne() throws Exception {
        // This seeded teacher's login leads to the school picker instead of the main screen.
        assertEquals(ChooseSchoolActivity.class.getName(), loginAndGo("13900000000", "123456"));
    }
}
