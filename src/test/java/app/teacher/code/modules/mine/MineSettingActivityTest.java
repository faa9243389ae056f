/*
 * Drives the settings screen under Robolectric: clearing the cache must show a success toast, and
 * confirming log-out must start CodeLoginActivity and leave neither user info nor a stored token
 * behind.
 */
package app.teacher.code.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.teacher.code.App;
import app.teacher.code.modules.login.CodeLoginActivity;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineSettingActivityTest {
    /** Clearing the cache, then logging out clears the login and opens CodeLoginActivity. */
    @Test
    public void logOutReturnsToLogin() throws Exception {
        // Resets the stub server and logs in, so there is a login and a token for the log-out to
        // clear.
        MineSteps.start("13800000000");
        MineSettingActivity s = MineSteps.open(MineSettingActivity.class, null);
        // MineSteps.click turns butterknife's debounce flag back on before clicking and idles the
        // main looper afterwards, so the toast already exists when the next line reads it.
        MineSteps.click(s, R.id.clear_chach_rl);
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());

        MineSteps.click(s, R.id.log_out);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button confirms the log-out; ShadowAlertDialog hands back the most
        // recent alert shown, which is the one log_out just opened.
        MineSteps.click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertNull(App.getInstance().getUserInfo());
        // getString falls back to the default "" here, so this passes whether the token entry was
        // removed or blanked.
        assertEquals("", SharedPrefs.getString("token", ""));
    }
}
