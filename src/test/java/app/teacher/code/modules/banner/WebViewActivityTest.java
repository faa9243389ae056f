/*
 * Exercises a WebView screen by calling its page-bridge methods directly, each on a separate
 * thread through bridge(). The tests then wait on the main looper for what those calls cause:
 * started activities, dialogs, popups, toasts and URLs loaded back into the page. open() gives
 * most tests a logged-in screen on a reset stub server. webView() finds the page's WebView in the
 * window, and pngDataUrl() builds a small image that is passed in as the page would pass it. The
 * stub server's recorded state lets a test check effects on the server side as well.
 */
package app.teacher.code.modules.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.dialog.LoadingDialog;
import app.teacher.code.modules.lessonresource.SharePopupWindow;
import app.teacher.code.modules.mine.MineSteps;
import app.teacher.code.modules.myclass.ClassStudentListActivity;
import app.teacher.code.view.dialog.RedBagDialog;
import app.teacher.code.view.dialog.ShareCardPopup;

import com.elrira.yuwen.teacher.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/** A page's calls into the native bridge "shareObj", made from a background thread as the WebView makes them. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Covers two bridge calls: one starts the class-student list with the class id, and one opens
     * a red envelope that the server then marks as opened.
     */
    @Test
    public void thePageOpensNativeScreensAndARedEnvelope() throws Exception {
        State server = TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        DatabaseHelper.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "http://wxteacher.yw.main.example/nwebapp/evaluation/index");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The screen appends a "?v=" query to the URL it was given, so only the prefix is
        // compared.
        assertTrue(shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl().startsWith("http://wxteacher.yw.main.example/nwebapp/evaluation/index?v="));

        bridge(() -> web.gotoClassStudentListActivity("2001", "三年级1班"));
        Intent[] next = {null};
        // The bridge call finishes off the main thread, but the start it causes happens later. The
        // one-element array lets the polled lambda keep the intent it found.
        TestSupport.waitFor(() -> (next[0] = shadowOf(web).getNextStartedActivity()) != null);
        assertEquals(ClassStudentListActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("2001", next[0].getStringExtra("classId"));

        bridge(() -> web.refreshRedBagById("9901"));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedBagDialog);
        Dialog bag = ShadowDialog.getLatestDialog();
        // Clicking open makes a server call, and the amount appears only after that call returns,
        // so the next line polls for the text.
        bag.findViewById(R.id.openIv).performClick();
        TestSupport.waitFor(() -> "1.88".equals(((TextView) bag.findViewById(R.id.mooneyTv)).getText().toString()));
        // The stub server's redEnvelopes record 9901 must have status "1" once the envelope has
        // been opened.
        assertEquals("1", server.find("redEnvelopes", "id", "9901").get("status"));
    }

    /**
     * The loader is shown and then dismissed, and it must end hidden after the queued work runs. A
     * second show must bring back the same dialog instance.
     */
    @Test
    public void theLoaderFromThePageShowsAndCloses() throws Exception {
        WebViewActivity web = open();
        bridge(web::showLoading);
        bridge(web::dissLoading);
        TestSupport.idle(200);
        // This is captured before the second show. The final assert therefore checks that the same
        // dialog is reused rather than a new one created.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof LoadingDialog);
        assertFalse(loader.isShowing());
        bridge(web::showLoading);
        TestSupport.idle(200);
        assertTrue(loader.isShowing());
    }

    /**
     * Sharing an image opens the share-card popup and leaves the loader closed. Showing the code
     * popup replaces it with a share popup.
     */
    @Test
    public void thePagesImageOpensTheSharePopups() throws Exception {
        WebViewActivity web = open();
        String image = pngDataUrl();
        bridge(() -> web.shareImg(image));
        // The popup appears only after work done off the bridge thread, so the test polls for it.
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ShareCardPopup);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof LoadingDialog && !loader.isShowing());

        bridge(() -> web.showCodePopup(image));
        TestSupport.idle(200);
        PopupWindow code = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(code instanceof SharePopupWindow && code.isShowing());
    }

    /**
     * Saving an image to the album shows the success toast. Sharing directly to QQ, which is not
     * installed under Robolectric, shows the not-installed toast.
     */
    @Test
    public void thePagesToastsShow() throws Exception {
        WebViewActivity web = open();
        String image = pngDataUrl();
        bridge(() -> web.saveBitmapToAlbum(image));
        bridge(() -> web.doShareDirectly("QQ", "http://wxt.yw.main.example/share/help", "标题", "", "描述", "", ""));
        // Both calls post their toasts, so they are checked only after the looper has run.
        TestSupport.idle(200);
        assertTrue(ShadowToast.showedToast("保存成功"));
        assertTrue(ShadowToast.showedToast("未安装QQ"));
    }

    /**
     * The camera is launched for result, and the activity is then recreated before the photo
     * returns. The test passes if the recreated screen accepts that result without throwing.
     */
    @Test
    public void aCameraPhotoComesBackAfterTheScreenIsRecreated() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // Sets up the camera so that the capture request can start.
        MineSteps.camera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "http://wxteacher.yw.main.example/nwebapp/evaluation/index");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity web = controller.get();
        bridge(() -> web.chooseImage(1, "camera", "", ""));
        IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // recreate() destroys the activity and builds a new one from its saved state. The result
        // is delivered to that new instance, not to the old one.
        WebViewActivity recreated = controller.recreate().get();
        shadowOf(recreated).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture that can't be read decodes to nothing, as on a device
    public void aFailedUploadClosesTheLoaderAndTellsThePage() throws Exception {
        WebViewActivity web = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        bridge(() -> web.uploadImages("1", ""));
        TestSupport.idle(200);
        IntentForResult picker = shadowOf(web).getNextStartedActivityForResult();
        // The path names no file, so the picture cannot be decoded.
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList("/no/such/picture.jpg"));
        // The picker's result carries its paths under "select_result", and the loader opens as
        // soon as that result arrives.
        shadowOf(web).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof LoadingDialog && loader.isShowing());
        WebView page = webView(web.getWindow().getDecorView());
        // The screen answers the page by loading a "javascript:" URL, so the callback is found in
        // the WebView's last loaded URL.
        TestSupport.waitFor(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:yml.chooseImageCancel("));
        assertFalse(loader.isShowing());
    }

    /**
     * Builds a 4x4 bitmap, encodes it as a PNG at quality 100, and returns it as a base64 data
     * URL. NO_WRAP keeps line breaks out of the URL.
     */
    private static String pngDataUrl() {
        Bitmap dot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        dot.compress(Bitmap.CompressFormat.PNG, 100, png);
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Resets the stub server, logs in, and opens the screen on the evaluation page. It does not
     * reset the database, unlike the first test.
     */
    private static WebViewActivity open() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "http://wxteacher.yw.main.example/nwebapp/evaluation/index");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Searches depth-first and returns the first WebView it meets. If the tree holds none, it
     * returns null.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /**
     * Runs the call on a thread named "JavaBridge" and joins it, so the call is complete before
     * the test goes on. An exception on that thread is caught by the handler and rethrown here as
     * an AssertionError with the original as its cause. Without that, the failure would stay on
     * the other thread and the test would not see it.
     */
    private static void bridge(Runnable call) throws Exception {
        Throwable[] failure = {null};
        Thread t = new Thread(call, "JavaBridge");
        t.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        t.start();
        t.join();
        if (failure[0] != null) throw new AssertionError("the bridge call failed", failure[0]);
    }
}
