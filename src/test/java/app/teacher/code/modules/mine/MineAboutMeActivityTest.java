/*
 * Checks the About screen, reached from settings, against the stub server. It covers the hotline
 * the screen shows, an update offer for a newer version, dialing support through a confirm dialog
 * and opening the WeChat service dialog.
 */
package app.teacher.code.modules.mine;

import static app.teacher.code.modules.mine.MineSteps.click;
import static app.teacher.code.modules.mine.MineSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.subjectstudy.dialog.WechatServiceDialog;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineAboutMeActivityTest {
    /** From settings, About shows the server's hotline and a newer version; support dials it; the WeChat QR opens. */
    @Test
    public void hotlineDialsAndNewerVersionOffersUpdate() throws Exception {
        MineSteps.start("13800000000");
        // The app takes a versionCode of 999999 as newer than its own, which the visible 更新 label
        // checks.
        StubServer.state().list("appVersions").add(State.rec("versionCode", 999999L, "versionName", "9.9", "url", "https://dev.app.example/files/new.apk"));
        MineSettingActivity s = MineSteps.open(MineSettingActivity.class, null);
        click(s, R.id.about_me_rl);
        MineAboutMeActivity a = MineSteps.open(MineAboutMeActivity.class, shadowOf(s).getNextStartedActivity());
        // The hotline text comes from the server, so the test waits for it instead of reading it
        // at once.
        TestSupport.waitFor(() -> text(a, R.id.phone_number).equals("400-000-0000"));
        TestSupport.waitFor(() -> a.findViewById(R.id.updata_tv).getVisibility() == View.VISIBLE);
        assertEquals("更新", text(a, R.id.updata_tv));

        click(a, R.id.rl_kefu);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The dial intent is read from the application's shadow, not from the activity's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the hotline exactly as displayed, dashes included.
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(a, R.id.rl_wechat);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WechatServiceDialog);
    }
}
