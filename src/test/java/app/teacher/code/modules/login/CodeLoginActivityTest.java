/*
 * Drives CodeLoginActivity through SMS-code login, registration and the bottom link to the student
 * app. open() resets the server and keeps the ActivityController so the @After method can destroy
 * the screen. enter() sends a code, waits for the server to record it, and types it or a wrong
 * one. The first tap on 登录 raises the agreement dialog, and the code is only checked once it is
 * accepted. next() waits for the asynchronous start before reading it from the shadow.
 */
package app.teacher.code.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.register.PerfectinformationActivity;

import com.elrira.yuwen.teacher.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/** Log in or register with phone and SMS code after accepting the agreement; open the student app. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest {
    /**
     * The student app's package name. Tests install it, or leave it out, in the shadow package
     * manager to steer the bottom link.
     */
    private static final String STUDENT = "com.student.yuwen.elrira";

    /**
     * Every test calls open(), so this is set by the time closeScreen runs.
     */
    private ActivityController<CodeLoginActivity> screen;

    private CodeLoginActivity open() throws Exception {
        TestSupport.server();
        StubServer.reset();
        screen = Robolectric.buildActivity(CodeLoginActivity.class, new Intent()).setup();
        return screen.get();
    }

    /** Closing the screen ends its 60 s code countdown, which would otherwise tick into the next tests' setup. */
    @After
    public void closeScreen() {
        screen.destroy();
    }

    /** Sends the code for the phone, types it (or a wrong one) and taps 登录. */
    private void enter(CodeLoginActivity a, String phone, boolean wrong) throws Exception {
        a.phoneEt.setText(phone);
        tap(a.sendcodeTv);
        // The code is made on the server, so the test waits until one exists for this phone and
        // reads it from there.
        TestSupport.waitFor(() -> StubServer.state().lastSmsCode(phone) != null);
        String code = StubServer.state().lastSmsCode(phone);
        // A wrong code is 000000, or 111111 when the real code happens to be 000000, so it always
        // differs.
        a.codeEt.setText(!wrong ? code : code.equals("000000") ? "111111" : "000000");
        tap(a.loginTv);
    }

    /** A tap on a ButterKnife-bound view (its one-click-per-frame guard is re-armed first). */
    public static void tap(View v) throws Exception {
        // The flag is a static field, hence setBoolean on null. Without resetting it, a second tap
        // in the same frame would be ignored.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        v.performClick();
    }

    private Intent next(CodeLoginActivity a) throws Exception {
        // getNextStartedActivity also removes the intent from the shadow's queue, so each start is
        // read once.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void teacherLogsInOnceTheAgreementIsAcceptedAndTheCodeIsRight() throws Exception {
        CodeLoginActivity a = open();
        // Ten digits fail the local check, so no code is sent and a toast asks for a correct
        // phone.
        a.phoneEt.setText("1380000000");
        tap(a.sendcodeTv);
        assertEquals(a.getString(R.string.please_input_correct_phone), ShadowToast.getTextOfLatestToast());

        String phone = "13800000000";
        // With a wrong code the login tap raises the agreement dialog. Refusing it only toasts, so
        // 登录 is tapped again to bring the dialog back.
        enter(a, phone, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_not_allow).performClick();
        assertEquals("您需要同意本用户协议才能继续使用示例应用", ShadowToast.getTextOfLatestToast());
        tap(a.loginTv);
        // Once the agreement is accepted the wrong code reaches the server, which answers 验证码错误,
        // and nothing is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_allow).performClick();
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).peekNextStartedActivity());

        // The real code from the server then leads to MainActivity.
        a.codeEt.setText(StubServer.state().lastSmsCode(phone));
        tap(a.loginTv);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void newPhoneIsRegisteredAndGoesOnToTheProfile() throws Exception {
        CodeLoginActivity a = open();
        // An unknown phone is created as a teacher on login and sent to the profile with
        // forwardPath 注册.
        enter(a, "13612345678", false);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_allow).performClick();
        Intent next = next(a);
        assertEquals(PerfectinformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注册", next.getStringExtra("forwardPath"));
        assertNotNull(StubServer.state().find("teachers", "mobile", "13612345678"));
    }

    @Test
    public void teacherWithoutSchoolGoesToTheProfile() throws Exception {
        CodeLoginActivity a = open();
        // This account exists but has no school, so it also goes to the profile, with an empty
        // forwardPath.
        enter(a, "13900000000", false);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_allow).performClick();
        Intent next = next(a);
        assertEquals(PerfectinformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("forwardPath"));
    }

    @Test
    public void bottomLinkLaunchesTheInstalledStudentApp() throws Exception {
        CodeLoginActivity a = open();
        // Installs the student package and gives it a MAIN/LAUNCHER activity, so the package
        // manager can resolve a launcher for it.
        PackageInfo info = new PackageInfo();
        info.packageName = STUDENT;
        shadowOf(a.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(STUDENT, STUDENT + ".SplashActivity");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        tap(a.bottomTv);
        assertEquals(launcher, shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void bottomLinkOpensTheDownloadPageWithoutTheStudentApp() throws Exception {
        CodeLoginActivity a = open();
        // Without the package, the link opens the download page with ACTION_VIEW instead.
        tap(a.bottomTv);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.download-site.example/static/download/index.html", view.getDataString());
    }
}
