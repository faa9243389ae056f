/*
 * Exercises the user-info screen against the stub server. The tests cover picking and cropping an
 * avatar through SelectPicPopupWindow, that picker surviving recreation while the camera is out,
 * renaming through UpdateNameActivity, and changing school through the slide dialog. Robolectric
 * does not run the activities a screen starts. Each started screen is therefore opened from the
 * captured intent, and its outcome is fed back by hand with receiveResult. Server effects are read
 * from StubServer.state() after waiting, because the uploads and updates finish asynchronously.
 */
package app.teacher.code.modules.mine;

import static app.teacher.code.modules.mine.MineSteps.click;
import static app.teacher.code.modules.mine.MineSteps.open;
import static app.teacher.code.modules.mine.MineSteps.photo;
import static app.teacher.code.modules.mine.MineSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.register.dialog.AbstractDialogSlideView;
import com.elrira.yuwen.teacher.R;
import java.io.File;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineUserInfoAcitvityTest {
    /** An album photo, cropped, becomes the avatar on the server; a certified teacher's name row takes no tap. */
    @Test
    public void avatarFromAlbumIsUploadedAndCertifiedNameIsLocked() throws Exception {
        MineSteps.start("13800000000");
        MineUserInfoAcitvity a = open(MineUserInfoAcitvity.class, null);
        // The teacher this phone logs in as (10001 on the server) is certified.
        assertEquals("已认证", text(a, R.id.certificate_state_tv));
        // tap sends a real down and up touch rather than performClick, so a row without a click
        // handler stays inert; nothing started proves the row is locked.
        MineSteps.tap(a.findViewById(R.id.name_rl));
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a, R.id.head_iv);
        // The picker is started for a result, and this captured intent is reused later to deliver
        // the picker's outcome back to the info screen.
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        SelectPicPopupWindow p = open(SelectPicPopupWindow.class, pick.intent);
        p.findViewById(R.id.btn_album).performClick();
        IntentForResult album = shadowOf(p).getNextStartedActivityForResult();
        // Choosing the album must ask for the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.intent.getData());
        File img = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png"));
        // Answers the album request with a file URI pointing to a real 8x8 PNG, which the picker
        // then passes to the cropper.
        shadowOf(p).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        IntentForResult crop = shadowOf(p).getNextStartedActivityForResult();
        // The cropper itself never runs, so the PNG is written where the crop intent's
        // EXTRA_OUTPUT says a cropper would write it.
        photo(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(p).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The picker reports a finished crop with result code 1, not RESULT_OK (-1), and that same
        // code is passed on to the info screen below.
        assertEquals(1, shadowOf(p).getResultCode());
        shadowOf(a).receiveResult(pick.intent, 1, shadowOf(p).getResultIntent());

        Map<String, Object> t = StubServer.state().find("teachers", "id", "10001");
        // The upload finishes asynchronously, so the test waits until the teacher record's avatar
        // is non-empty.
        TestSupport.waitFor(() -> !State.str(t.get("avatar")).isEmpty());
        // The stub server stores the upload as its first attachment, and the avatar must be that
        // attachment's URL.
        assertEquals(StubServer.state().list("attachments").get(0).get("url"), t.get("avatar"));
    }

    /** A picker recreated while the camera was open still crops the photo the camera took. */
    @Test
    public void cameraPhotoSurvivesRecreatedPicker() throws Exception {
        MineSteps.start("13800000000");
        // Grants the CAMERA permission and registers the MineSteps.Media provider under the media
        // store authority, which the camera intent needs.
        MineSteps.camera();
        MineUserInfoAcitvity a = open(MineUserInfoAcitvity.class, null);
        click(a, R.id.head_iv);
        ActivityController<SelectPicPopupWindow> pc = Robolectric.buildActivity(SelectPicPopupWindow.class, shadowOf(a).getNextStartedActivityForResult().intent).setup();
        pc.get().findViewById(R.id.btn_camera).performClick();
        IntentForResult cam = shadowOf(pc.get()).getNextStartedActivityForResult();
        // recreate throws the picker away and builds a new instance, so the camera's output path
        // must reach the new instance for the crop below to find it.
        SelectPicPopupWindow p = pc.recreate().get();
        shadowOf(p).receiveResult(cam.intent, Activity.RESULT_OK, new Intent());
        // The crop must start from the exact file the camera was told to write: the crop's data
        // URI equals the camera's EXTRA_OUTPUT.
        assertEquals(cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), shadowOf(p).getNextStartedActivityForResult().intent.getData());
    }

    /** An uncertified teacher renames; an empty name is refused. */
    @Test
    public void uncertifiedTeacherRenames() throws Exception {
        // This phone logs in as teacher 10004, who is not certified, so the name row opens the
        // rename screen.
        MineSteps.start("13600000000");
        MineUserInfoAcitvity a = open(MineUserInfoAcitvity.class, null);
        MineSteps.tap(a.findViewById(R.id.name_rl));
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        UpdateNameActivity u = open(UpdateNameActivity.class, next.intent);
        // Completing with the field still empty must only toast and must not submit.
        click(u, R.id.step2_complete_tv);
        assertEquals(u.getString(R.string.please_input_real_name), ShadowToast.getTextOfLatestToast());
        ((EditText) u.findViewById(R.id.name_et)).setText("赵晓敏");
        click(u, R.id.step2_complete_tv);
        // The screen finishes only after the rename went through; the server record is checked
        // next.
        TestSupport.waitFor(u::isFinishing);
        assertEquals("赵晓敏", StubServer.state().find("teachers", "id", "10004").get("name"));
        // Passes the rename screen's own result code back with no data, and the info screen then
        // shows the new name.
        shadowOf(a).receiveResult(next.intent, shadowOf(u).getResultCode(), null);
        assertEquals("赵晓敏", text(a, R.id.user_name));
    }

    /** The school picked in the school dialog becomes the teacher's school on the server, and the Me tab is told. */
    @Test
    public void changesSchool() throws Exception {
        MineSteps.start("13800000000");
        MineUserInfoAcitvity a = open(MineUserInfoAcitvity.class, null);
        // A one-element array lets the anonymous receiver set a flag that the lambda in waitFor
        // can read.
        boolean[] told = {false};
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                told[0] = true;
            }
        };
        // The screen announces a school change with a local broadcast whose action is
        // "changeSchool"; this receiver watches for it.
        LocalBroadcastManager.getInstance(a).registerReceiver(r, new IntentFilter("changeSchool"));
        click(a, R.id.unbind_school);
        // The done button of the first dialog leads on to the school picker, which becomes the
        // latest dialog and is fetched next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.done_button));
        Dialog d = ShadowDialog.getLatestDialog();
        // slides and names pair by index, covering province, city, district and then school.
        int[] slides = {R.id.provinceSchoolSlide, R.id.citySchoolSlide, R.id.countrySchoolSlide, R.id.SchoolSlide};
        String[] names = {"广东省", "广州市", "天河区", "天河第一小学"};
        for (int i = 0; i < slides.length; i++)
            MineSteps.tapRow(((AbstractDialogSlideView) d.findViewById(slides[i])).getRecyclerView().getRecyclerView(), names[i]);
        TestSupport.waitFor(() -> told[0]);
        // Unregisters the receiver so it does not outlive the test.
        LocalBroadcastManager.getInstance(a).unregisterReceiver(r);
        assertEquals("1002", StubServer.state().find("teachers", "id", "10001").get("schoolId"));
        assertEquals("天河第一小学", text(a, R.id.user_school));
        assertEquals(View.VISIBLE, a.findViewById(R.id.vip_iv).getVisibility());
    }
}
