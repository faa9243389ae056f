/*
 * Covers both modes of the password screen opened from settings. In set mode, flagged by the
 * isSetPas extra, the teacher requests an SMS code from the stub. A wrong code and a three-letter
 * password are refused before the right pair is stored. In change mode, the new password must
 * match its confirmation and the old one must match the stored password, 123456. Both tests read
 * the saved password back from the teachers table.
 */
package app.teacher.code.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.teacher.code.TestSupport;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineChangePwActivityTest {
    /** Set a password with the SMS code from settings; a wrong code and a short password are refused. */
    @Test
    public void setsPasswordWithTheSmsCode() throws Exception {
        MineSteps.start("13800000000");
        MineSettingActivity s = MineSteps.open(MineSettingActivity.class, null);
        MineSteps.click(s, R.id.setpassword_rl);
        Intent next = shadowOf(s).getNextStartedActivity();
        // The set-password row starts the screen with isSetPas true, which selects the code-based
        // mode.
        assertTrue(next.getBooleanExtra("isSetPas", false));
        // Keeps the controller so the screen can be destroyed at the end.
        ActivityController<MineChangePwActivity> screen = Robolectric.buildActivity(MineChangePwActivity.class, next).setup();
        MineChangePwActivity a = screen.get();
        MineSteps.click(a, R.id.sendcode_tv);
        // The stub records each code it sends, and waiting for that record keeps the test in step
        // with the request.
        TestSupport.waitFor(() -> StubServer.state().lastSmsCode("13800000000") != null);
        String code = StubServer.state().lastSmsCode("13800000000");

        // Picks a code certain to differ from the real one: 111111 if the stub sent 000000,
        // otherwise 000000.
        submit(a, code.equals("000000") ? "111111" : "000000", "abcdef");
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(a, code, "abc");
        // A three-letter password fails the length rule, whose message mentions 6位.
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("6位"));
        submit(a, code, "abcdef");
        TestSupport.waitFor(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", StubServer.state().find("teachers", "id", "10001").get("password"));
        // closing the screen ends its 60 s code countdown, which would otherwise tick into the next tests' setup
        screen.destroy();
    }

    /** Change mode: a differing confirmation and a wrong old password are refused; the right one changes it. */
    @Test
    public void changesPasswordWithTheOldOne() throws Exception {
        MineSteps.start("13800000000");
        MineSettingActivity s = MineSteps.open(MineSettingActivity.class, null);
        MineSteps.click(s, R.id.password_rl);
        MineChangePwActivity a = MineSteps.open(MineChangePwActivity.class, shadowOf(s).getNextStartedActivity());
        // The mismatch is asserted without waiting, so this check completes within the click.
        change(a, "123456", "abcdef", "abcdeg");
        assertEquals("新密码和确认密码不相同", ShadowToast.getTextOfLatestToast());
        change(a, "654321", "abcdef", "abcdef");
        // A wrong old password is rejected only after the server answers, which is why the test
        // waits here.
        TestSupport.waitFor(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        change(a, "123456", "abcdef", "abcdef");
        TestSupport.waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", StubServer.state().find("teachers", "id", "10001").get("password"));
    }

    private static void change(MineChangePwActivity a, String old, String pw1, String pw2) throws Exception {
        ((EditText) a.findViewById(R.id.old_password)).setText(old);
        ((EditText) a.findViewById(R.id.new_password1)).setText(pw1);
        ((EditText) a.findViewById(R.id.new_password2)).setText(pw2);
        MineSteps.click(a, R.id.done_bt);
    }

    /**
     * Set mode fills only the code field and the second new-password field before tapping done.
     */
    private static void submit(MineChangePwActivity a, String code, String pw) throws Exception {
        ((EditText) a.findViewById(R.id.code_et)).setText(code);
        ((EditText) a.findViewById(R.id.new_password2)).setText(pw);
        MineSteps.click(a, R.id.done_bt);
    }
}
