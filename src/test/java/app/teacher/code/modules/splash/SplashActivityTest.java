/*
 * Checks the launch screen's routing with Robolectric. Without the runtime permissions no
 * countdown starts; a first run goes to the guide, a launch without a login goes to code login,
 * and a teacher without a school goes to the profile screen. A logged-in teacher reaches the main
 * screen only after accepting the user agreement. The ad tests seed the local ad store before
 * launching, then check either that the image service empties it or that a downloaded ad shows a
 * skip countdown. setUp resets the stub server before each test, and launch() grants the
 * permissions first so that routing is not held back.
 */
package app.teacher.code.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.guide.GuideActivity;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.register.PerfectinformationActivity;
import app.teacher.code.view.dialog.TwoButtonTextBlueDialog;

import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;
import com.mirobex.Entity.AdsSplashBean;
import com.mirobex.dao.SplashDao;
import com.mirobex.manager.ImageDownLoadService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Launch, consent, routing and the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        StubServer.reset();
    }

    /** The launcher intent from the manifest, with the permissions the host grants. */
    private SplashActivity launch() {
        // Granting before the build keeps the screen from stopping at the permission request,
        // which the first test shows it would otherwise do.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The manifest's launcher intent makes the screen start as it would from the home screen.
        return Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    private static String next(Activity a) throws Exception {
        // The one-element array lets the lambda hand out the intent it took;
        // getNextStartedActivity removes it from the queue, so the wait ends on the first start
        // seen.
        Intent[] n = {null};
        TestSupport.waitFor(() -> (n[0] = shadowOf(a).getNextStartedActivity()) != null);
        return n[0].getComponent().getClassName();
    }

    private void loggedIn(String phone) throws Exception {
        TestSupport.login(phone);
        // The database is reset and the first-use flag is cleared, so the launch skips the guide
        // and routes by the login alone.
        DatabaseHelper.reset();
        SharedPrefs.putBoolean("FIRSTUSE", false);
    }

    @Test
    public void asksForThePermissionsThenRoutesFirstRunToTheGuideThenToLoginThenToTheProfile() throws Exception {
        // Built without any granted permissions, so the screen has to ask for them.
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Arrays.asList(a.perms), Arrays.asList(asked.requestedPermissions));
        // Robolectric records the permission request as a started activity with this action;
        // taking it here leaves the queue empty for the check below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        // Runs 1.5 s of posted work to show that no route starts while the permissions are
        // missing.
        TestSupport.idle(1500);
        assertNull(shadowOf(a).getNextStartedActivity()); // no countdown without them
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // new int[n] is filled with zeros, which equal PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(GuideActivity.class.getName(), next(a));
        // the guide marks the first run as done
        Robolectric.buildActivity(GuideActivity.class, new Intent(app, GuideActivity.class)).setup();
        // Building the guide screen records the first run as done, so a second launch without a
        // login routes to code login.
        assertEquals(CodeLoginActivity.class.getName(), next(launch()));
        TestSupport.login("13900000000"); // a teacher without a school
        assertEquals(PerfectinformationActivity.class.getName(), next(launch()));
    }

    @Test
    public void theMainScreenWaitsForTheAgreement() throws Exception {
        loggedIn("13800000000");
        SplashActivity a = launch();
        // The agreement dialog appears because USER_AGREEMENT_IS_SHOWED is not set in this test.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TwoButtonTextBlueDialog);
        Dialog agreement = ShadowDialog.getLatestDialog();
        TextView agree = agreement.findViewById(R.id.iv_allow);
        // Waits for layout so the button has a size before its visibility and background are
        // checked.
        TestSupport.waitFor(() -> agree.getWidth() > 0 && agree.getHeight() > 0);
        assertTrue(agree.isShown() && agree.getBackground() != null);
        assertEquals("同意", agree.getText().toString());
        assertEquals("《用户协议》", ((TextView) agreement.findViewById(R.id.userProtocolTv)).getText().toString());
        // Declining shows a toast and keeps the dialog open; after 300 ms of posted work, no
        // screen has started.
        agreement.findViewById(R.id.iv_not_allow).performClick();
        assertEquals("您需要同意本用户协议才能继续使用晨光书院教师版", ShadowToast.getTextOfLatestToast());
        TestSupport.idle(300);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(agreement.isShowing());
        // Agreeing routes to the main screen and stores the agreement flag, so later launches skip
        // the dialog.
        agree.performClick();
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(SharedPrefs.getBoolean("USER_AGREEMENT_IS_SHOWED", false));
    }

    @Test
    public void theAdsServerHasNoSplashAdSoTheStoredOneGoesAndTheAppGoesOn() throws Exception {
        loggedIn("13800000000");
        // Setting the agreement flag keeps the dialog from holding back the route.
        SharedPrefs.putBoolean("USER_AGREEMENT_IS_SHOWED", true);
        // Ad 7 is stored before launch without a local file; the stub ads server offers no splash
        // ad, so the service run below removes it.
        new SplashDao().saveAll(Collections.singletonList(ad(7)));
        SplashActivity a = launch();
        assertEquals(MainActivity.class.getName(), next(a));
        // The launch starts the image download service, but Robolectric only records that start,
        // so the test builds and runs the service itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ImageDownLoadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ImageDownLoadService.class, service).create().startCommand(0, 1);
        // The service empties the store asynchronously, hence the wait.
        TestSupport.waitFor(() -> new SplashDao().loadAll().isEmpty());
    }

    @Test
    public void aDownloadedSplashAdCountsDownAndTheSkipLabelSkipsIt() throws Exception {
        loggedIn("13800000000");
        SharedPrefs.putBoolean("USER_AGREEMENT_IS_SHOWED", true);
        // Writes a three-byte file and records its path on ad 7, so the screen finds a local image
        // for the ad and shows it.
        File image = new File(app.getCacheDir(), "7ok.jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        new SplashDao().saveAll(Collections.singletonList(ad(7)));
        new SplashDao().updateLocalFilePath(7, image.getPath());
        SplashActivity a = launch();
        TextView skip = a.findViewById(R.id.tv_splash_jump);
        TestSupport.waitFor(() -> skip.isShown());
        // The countdown starts at 3.
        assertEquals("跳过 3", skip.getText().toString());
        // One second later the label reads 2, and no screen has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the countdown's clock
        assertEquals("跳过 2", skip.getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Tapping the skip label ends the countdown early and routes to the main screen.
        skip.performClick();
        assertEquals(MainActivity.class.getName(), next(a));
    }

    /**
     * Builds an ad record whose image URL is made from the id and whose start and end times span
     * the present.
     */
    private static AdsSplashBean ad(long id) {
        AdsSplashBean ad = new AdsSplashBean();
        ad.setId(id);
        ad.setTitle("春季阅读活动");
        ad.setImgStandard("http://dev.gateway.adsvendor.example/img/" + id + ".jpg");
        ad.setDoneType("101");
        ad.setStartTime("2020-01-01 00:00:00");
        ad.setEndTime("2099-01-01 00:00:00");
        return ad;
    }
}
