/*
 * Checks the forced-update flow from the version check on MainActivity's start through to the
 * install request. Three versions are seeded, but only one is for this app on Android. Its minimum
 * version forces the update, so the update screen hides its close button. The first press, made
 * without install permission, leads to the system's unknown-sources settings. Once permission is
 * granted, the package downloads to 100 %, and completing the download starts an install intent
 * for the downloaded file.
 */
package app.teacher.code.modules.main;

import static app.teacher.code.modules.main.MainActivityTest.next;
import static app.teacher.code.modules.main.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.mine.VersionInformationActivity;
import app.teacher.code.view.dialog.InstallPermissionDialog;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;
import stubs.server.StubServer;

/** A version above the installed one's minimum forces the update; its package downloads and installs. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {
    @Test
    public void aForcedUpdateDownloadsAndInstallsTheNewPackage() throws Exception {
        State server = TestSupport.server();
        StubServer.reset();
        // The Android teacher-app version, appType 2; its miniVersionCode of 2 is what makes the
        // update forced.
        server.list("appVersions").add(State.rec("versionCode", 2L, "versionName", "1.1", "miniVersionCode", 2L,
                "url", "https://dev.app.example/files/yuwen_teacher.apk", "versionReadme", "新学期功能更新", "deviceType", "android", "appType", 2L));
        server.list("appVersions").add(State.rec("versionCode", 3L, "versionName", "1.2", "miniVersionCode", 3L,
                "url", "https://dev.app.example/files/yuwen_teacher.ipa", "versionReadme", "iOS 版更新", "deviceType", "ios", "appType", 2L)); // not for this device
        server.list("appVersions").add(State.rec("versionCode", 4L, "versionName", "5.0.0", "miniVersionCode", 4L,
                "url", "https://dev.app.example/files/student-5.0.0.apk", "versionReadme", "学生版更新", "deviceType", "android", "appType", 1L)); // another app
        // The version check is among the first start-up steps, so the update screen is the first
        // activity main starts.
        MainActivity main = start("13800000000", new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Intent intent = next(main);
        // The "key" extra must be present and false; its default of true would make this assertion
        // fail if it were missing.
        assertFalse(intent.getBooleanExtra("key", true));
        VersionInformationActivity update = Robolectric.buildActivity(VersionInformationActivity.class, intent).setup().get();
        assertEquals("新学期功能更新", ((TextView) update.findViewById(R.id.update_message)).getText().toString());
        assertFalse(update.findViewById(R.id.update_close).isShown()); // forced: no way to close

        update.findViewById(R.id.update_button).performClick(); // installing from this app not yet allowed
        // No request is made first, so the permission dialog is already the latest one when the
        // button returns.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof InstallPermissionDialog);
        ask.findViewById(R.id.tv_cofirm).performClick();
        // Confirming the dialog opens the system settings page where installs from this app can be
        // allowed.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(update).getNextStartedActivity().getAction());

        // Robolectric's package manager now reports that installs may be requested, so the second
        // press skips the dialog.
        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true); // the user allows it
        update.findViewById(R.id.update_button).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        // The download runs asynchronously; the progress text reaches "已下载100%" only when it
        // completes.
        TestSupport.waitFor(() -> "已下载100%".equals(((TextView) download.findViewById(R.id.tv_loaded_progress)).getText().toString()));
        download.findViewById(R.id.tv_load_complete).performClick();
        Intent install = next(update);
        // The install intent carries the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The path ends with the file name taken from the seeded URL.
        assertTrue(install.getData().getPath().endsWith("yuwen_teacher.apk"));
    }
}
