/*
 * Tests the checks MainActivity runs when it starts, in order: the version check, teacher
 * certification, the new-school notice, the reading evaluation and the ads. It also tests the
 * logout that a token broadcast triggers. Three helpers here are shared across the package. start
 * logs a phone in and builds the screen, shown waits for a dialog of an exact class, and next
 * waits for and takes the next started activity.
 */
package app.teacher.code.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.modules.wallet.TeacherAuthDialog;
import app.teacher.code.view.dialog.AssessmentDialog;
import app.teacher.code.view.dialog.CommonTipsDialog;

import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;
import com.mirobex.AdsView.MainAdsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;
import stubs.server.StubServer;

/** Start-up checks on the main screen, and the banner and pop-up ads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The stub data, seeded before start so the start-up checks see it.
     */
    private State server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        StubServer.reset();
    }

    /**
     * Logs the phone in and resets DatabaseHelper, so the local database holds nothing from an
     * earlier test. It then takes MainActivity through create, start and resume. The activity's
     * start-up requests are only launched here; callers wait for their results.
     */
    static MainActivity start(String phone, Intent intent) throws Exception {
        TestSupport.login(phone);
        DatabaseHelper.reset();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Waits until a dialog of exactly this class, not a subclass, is showing. It returns the first
     * dialog of that class in Robolectric's shown list.
     */
    static Dialog shown(Class<? extends Dialog> type) throws Exception {
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getClass() == type && d.isShowing()));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.getClass() == type).findFirst().get();
    }

    /**
     * The one-element array lets the lambda store the intent it polls for. getNextStartedActivity
     * removes the intent it returns, so successive calls on one activity yield successive starts.
     */
    static Intent next(Activity a) throws Exception {
        Intent[] n = {null};
        TestSupport.waitFor(() -> (n[0] = shadowOf(a).getNextStartedActivity()) != null);
        return n[0];
    }

    @Test
    public void anApprovedCertificateIsAnnouncedOnceThenTheEvaluationFollows() throws Exception {
        // Seeds an approved certificate (state "1") for teacher 10003, the session teacher of
        // 13700000000.
        server.insert("certificates", State.rec("teacherId", "10003", "attachmentId", "", "state", "1"));
        MainActivity main = start("13700000000", new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Dialog auth = shown(TeacherAuthDialog.class);
        // The dialog shows the approval wording, not the upload prompt, because the certificate is
        // already approved.
        assertEquals("恭喜您完成了教师认证\n获得出题资格", ((TextView) auth.findViewById(R.id.titleTv)).getText().toString());
        auth.findViewById(R.id.uploadQualificationErtificateTv).performClick();
        Intent web = next(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link's forwardPath names the pop-up it came from.
        assertTrue(web.getStringExtra("url").endsWith("?forwardPath=教师资格认证成功弹框"));

        // the next start: the notice is not repeated, the reading evaluation of grade 4 follows
        Robolectric.buildActivity(MainActivity.class, new Intent(main, MainActivity.class)).setup();
        shown(AssessmentDialog.class);
        // Exactly one certificate dialog was ever shown across both starts, the one from the first
        // start.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TeacherAuthDialog).count());
    }

    @Test
    public void aNewSchoolGetsTheReviewNotice() throws Exception {
        // The createSchool extra makes the start-up chain show the review notice for the new
        // school.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("createSchool", true);
        start("13800000000", intent);
        // The notice is found by its exact class and its title.
        Dialog notice = shown(CommonTipsDialog.class);
        assertEquals("审核提醒", ((TextView) notice.findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void theStartChecksGoOnWhenNoVersionIsPublished() throws Exception {
        server.list("appVersions").clear(); // the version check answers with a failure code
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("createSchool", true);
        start("13800000000", intent);
        // Even with the version check failing, the chain reaches the same review notice as in the
        // test above.
        Dialog notice = shown(CommonTipsDialog.class);
        assertEquals("审核提醒", ((TextView) notice.findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void aTokenActionLogsTheTeacherOut() throws Exception {
        MainActivity main = start("13800000000", new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The activity listens on the local broadcast manager, so the broadcast is delivered
        // within the same process.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("TokenAction"));
        // The logout prompt is a plain AlertDialog, so it is found by that exact class.
        AlertDialog dialog = (AlertDialog) shown(AlertDialog.class);
        assertEquals(MainActivity.class.getName(), next(main).getComponent().getClassName()); // back to the main screen first
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the prompt leads to the code login screen.
        assertEquals(CodeLoginActivity.class.getName(), next(main).getComponent().getClassName());
        // The stored token is emptied, so the next start needs a new login.
        assertEquals("", SharedPrefs.getString("token", ""));
    }

    @Test
    public void theAdsServerHasNoBannerOrPopupSoTheHomeShowsItsDefaultImage() throws Exception {
        server.map("evalPopsShown").put("10003_7001", true); // nothing else to prompt: the chain ends at the pop-up ad
        MainActivity main = start("13700000000", new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // With no banner from the ads stub, the home shows the default image in place of the
        // banner.
        TestSupport.waitFor(() -> main.findViewById(R.id.default_img).isShown());
        assertFalse(main.findViewById(R.id.banner_container).isShown());
        // Gives any delayed pop-up ad 1.5 s to appear before checking that none did.
        TestSupport.idle(1500);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MainAdsDialog));
        // The first tab stays selected after the chain ends.
        assertTrue(((TextView) main.findViewById(R.id.tab1_tv)).isSelected());
    }
}
