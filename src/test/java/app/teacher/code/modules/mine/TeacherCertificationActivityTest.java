/*
 * Tests teacher certification by camera photo. Both tests set teacher 10004's certificateState to
 * -1 before logging in, open the screen and start the camera with two taps. They then write a PNG
 * where the camera would and return RESULT_OK by hand. The first test checks the capture intent,
 * where its file lives and the stored certificate. The second recreates the screen while the
 * camera is out, to show the photo path survives.
 */
package app.teacher.code.modules.mine;

import static app.teacher.code.modules.mine.MineSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.teacher.code.TestSupport;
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
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TeacherCertificationActivityTest {
    /** The camera's photo of the certificate is uploaded and submitted; the screen shows the server's review state. */
    @Test
    public void photoIsSubmittedAndUnderReview() throws Exception {
        TestSupport.server();
        StubServer.reset();
        StubServer.state().find("teachers", "id", "10004").put("certificateState", -1L);
        TestSupport.login("13600000000");
        MineSteps.camera();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TeacherCertificationActivity.class).putExtra("forwardPath", "我的");
        TeacherCertificationActivity a = MineSteps.open(TeacherCertificationActivity.class, i);
        TestSupport.idle(300);
        // The first tap opens the upload options and the second starts the camera; both are
        // needed, in this order.
        click(a, R.id.updata_ll);
        click(a, R.id.updata_rl);
        IntentForResult cam = shadowOf(a).getNextStartedActivityForResult();
        // The camera must be started with the system image-capture action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        File photo = new File(((Uri) cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The output file must lie in the app's own folder on external storage; the path is the
        // failure message.
        assertTrue(photo.getPath(), photo.getPath().startsWith(Environment.getExternalStorageDirectory().getPath() + "/Android/data/"));
        // Writes the PNG before the result returns, as a real camera would.
        MineSteps.photo(photo);
        // The result carries no data, so the screen has to find the photo through the output path
        // it chose itself.
        shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, new Intent());

        TestSupport.waitFor(() -> MineSteps.text(a, R.id.underreview_tv).contains("审核中"));
        Map<String, Object> c = StubServer.state().find("certificates", "teacherId", "10004");
        // The submitted certificate is stored with state "0" and points at an attachment that
        // exists.
        assertEquals("0", c.get("state"));
        assertNotNull(StubServer.state().find("attachments", "id", c.get("attachmentId")));
    }

    /** Recreated while the camera was open, the screen still uploads the photo the camera took. */
    @Test
    public void photoIsSubmittedAfterRecreation() throws Exception {
        TestSupport.server();
        StubServer.reset();
        StubServer.state().find("teachers", "id", "10004").put("certificateState", -1L);
        TestSupport.login("13600000000");
        MineSteps.camera();
        ActivityController<TeacherCertificationActivity> ac = Robolectric.buildActivity(TeacherCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherCertificationActivity.class)).setup();
        TestSupport.idle(300);
        click(ac.get(), R.id.updata_ll);
        click(ac.get(), R.id.updata_rl);
        IntentForResult cam = shadowOf(ac.get()).getNextStartedActivityForResult();
        // The photo is written before recreation, while the screen is away at the camera.
        MineSteps.photo(new File(((Uri) cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // recreate builds a new instance, which must still know the camera's output path.
        TeacherCertificationActivity a = ac.recreate().get();
        // The result goes to the new instance, which must then upload and submit the photo.
        shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, new Intent());
        TestSupport.waitFor(() -> MineSteps.text(a, R.id.underreview_tv).contains("审核中"));
    }
}
