/*
 * Tests the school-code dialog that ChooseHwContentActivity.updataSchoolView shows; enter opens a
 * fresh dialog each time, types a code and confirms. An empty code is refused with a toast. An
 * unknown code closes the dialog and leaves teacher 10001 in school 1001. TH1001 ends in
 * CodeSuccessDialog. The lower-case th1002 offers 天河第一小学, and choosing it moves the teacher to
 * school 1002 and updates the logged-in user's school name.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.view.dialog.CodeSuccessDialog;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateSchoolDialogTest {
    /** An empty or unknown school code is refused; another school's code moves the teacher there. */
    @Test
    public void bindsSchoolByCode() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ChooseHwContentActivity a = Robolectric.buildActivity(ChooseHwContentActivity.class, new Intent()).setup().visible().get();
        // The empty code keeps the dialog open, so it is closed by hand before the next code is
        // entered.
        Dialog d = enter(a, "");
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.close_iv).performClick();
        Dialog wrong = enter(a, "XX0000");
        TestSupport.waitFor(() -> !wrong.isShowing());
        // After the refusal, the stub record still shows school 1001.
        assertEquals("请先完善学校信息", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", StubServer.state().find("teachers", "id", "10001").get("schoolId"));
        enter(a, "TH1001");
        // This code is answered with CodeSuccessDialog rather than the school choice panel.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CodeSuccessDialog);
        // The code is typed in lower case and is still accepted.
        d = enter(a, "th1002");
        View choose = d.findViewById(R.id.choose_school_ll);
        TestSupport.waitFor(() -> choose.getVisibility() == View.VISIBLE);
        TextView school = d.findViewById(R.id.new_school_tv);
        assertEquals("天河第一小学", school.getText().toString());
        // Clicking the offered school binds it. The create-class panel showing marks the change as
        // done, after which the stub record reads 1002.
        school.performClick();
        View created = d.findViewById(R.id.create_class_ll);
        TestSupport.waitFor(() -> created.getVisibility() == View.VISIBLE);
        assertEquals("1002", StubServer.state().find("teachers", "id", "10001").get("schoolId"));
        // The change also reaches the user info cached in the App instance, not only the stub
        // server.
        assertTrue(app.teacher.code.App.getInstance().getUserInfo().getSchoolName().contains("天河第一"));
    }

    private static Dialog enter(ChooseHwContentActivity a, String code) throws Exception {
        // Each call shows a new dialog, taken as the latest one shown.
        a.updataSchoolView("");
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.code_et)).setText(code);
        d.findViewById(R.id.confire_tv).performClick();
        return d;
    }
}
