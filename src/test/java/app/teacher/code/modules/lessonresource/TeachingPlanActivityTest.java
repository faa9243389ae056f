/*
 * Opens TeachingPlanActivity for lesson bag 8401 with the extras the book detail passes. The
 * network shadow is set to connected Wi-Fi before the screen is built. The first test covers the
 * PDF page, the video page and the PC download dialog with its copy action, then takes the screen
 * down to destroy. The second edits the bag's server record so an audio comes first on the video
 * page and fails to load. Fragments are found with LessonUi.fragment, and private fields are read
 * with ReflectionHelpers.
 */
package app.teacher.code.modules.lessonresource;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/** A book's guide-lesson teaching plan (as the book detail's 导读课 button opens it): PDF, video, PC download. */
@RunWith(RobolectricTestRunner.class)
public class TeachingPlanActivityTest {

    @Test
    public void theGuideLessonShowsItsPdfPlaysItsVideoOnWifiAndGivesAPcCode() throws Exception {
        fresh("13800000000");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before the activity is built, so any connectivity check the screen makes sees
        // connected Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The controller is kept, unlike with start(), so the lifecycle can be driven down to
        // destroy at the end.
        ActivityController<TeachingPlanActivity> screen = Robolectric.buildActivity(TeachingPlanActivity.class, intent(TeachingPlanActivity.class,
                "bagId", "8401", "from", "bookresource", "bookName", "小猪唏哩呼噜", "resourceType", "阅读导读课")).setup();
        TeachingPlanActivity a = screen.get();
        TestSupport.waitFor(() -> a.viewPager.getAdapter() != null);
        // The title wraps bookName in 《》 and appends resourceType.
        assertEquals("《小猪唏哩呼噜》阅读导读课", ((TextView) a.findViewById(R.id.tv_title_bar_title)).getText().toString());
        assertEquals("视频", a.viewPager.getAdapter().getPageTitle(1));
        PdfFileViewFragment pdf = fragment(a, PdfFileViewFragment.class);
        // Two rendered pages show the PDF file arrived; the empty view stays hidden.
        TestSupport.waitFor(() -> pdf.pdfview.getPageCount() == 2);
        assertEquals(View.GONE, pdf.empty_view.getVisibility());

        a.viewPager.setCurrentItem(1);
        // Child 0 of video_ll is the first resource's item view, holding both its play button and
        // its VideoView.
        View video = fragment(a, TeachingVideoFragment.class).video_ll.getChildAt(0);
        tap(video.findViewById(R.id.vedio_play));
        VideoView player = video.findViewById(R.id.mvideo_view);
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        // what the player streams: the video file, for this teacher's token
        HttpURLConnection c = (HttpURLConnection) new URL(ReflectionHelpers.getField(player, "mUri").toString()).openConnection();
        // The headers the VideoView was given are replayed on a plain connection. A video/mp4
        // reply shows the server accepts that URI with those headers.
        for (Map.Entry<String, String> h : ReflectionHelpers.<Map<String, String>>getField(player, "mHeaders").entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        assertEquals("video/mp4", c.getContentType());

        // The download button opens a chooser, and its PC entry then opens a dialog showing a
        // code.
        tap(a.download_ll);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownLoadDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pc_ll));
        Dialog pc = ShadowDialog.getLatestDialog();
        assertTrue(pc instanceof PcDownLoadDialog);
        String code = ((TextView) pc.findViewById(R.id.code_tv)).getText().toString();
        // The server's lessonCodes map is keyed by each issued code, and what holds the bag it was
        // issued for.
        assertEquals("8401", ((Map<?, ?>) StubServer.state().map("lessonCodes").get(code)).get("what"));
        tap(pc.findViewById(R.id.copy_tv));
        String copied = ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The copied text holds both the download link and the code, separated by a newline.
        assertTrue(copied, copied.contains("下载链接：dev.app.example\n提取码：" + code));
        // leaving the screen with its audio player never used closes it without a crash
        // (the stand-in player is made as strict as a device's, where stop() while idle throws)
        shadowOf(ReflectionHelpers.<MediaPlayer>getField(fragment(a, TeachingVideoFragment.class), "mediaplayer")).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // Pause, stop and destroy run in order, taking the screen through its full teardown.
        screen.pause().stop().destroy();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAudioThatFailsToLoadLeavesNoLoaderAndNothingPlaying() throws Exception {
        fresh("13800000000");
        // the guide lesson's video tab gets the reading audio first
        ((List<Object>) ((Map<?, ?>) ((List<?>) StubServer.state().find("lessonBags", "id", "8401").get("kinds")).get(1)).get("resources")).add(0, "9002");
        // audioFails comes from LessonUi. It is called after the record edit and before the screen
        // is built.
        audioFails();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TeachingPlanActivity a = start(TeachingPlanActivity.class, intent(TeachingPlanActivity.class,
                "bagId", "8401", "from", "bookresource", "bookName", "小猪唏哩呼噜", "resourceType", "阅读导读课"));
        TestSupport.waitFor(() -> a.viewPager.getAdapter() != null);
        a.viewPager.setCurrentItem(1);
        TeachingVideoFragment media = fragment(a, TeachingVideoFragment.class);
        // adio_play is the audio play button of that first item.
        tap(media.video_ll.getChildAt(0).findViewById(R.id.adio_play));
        // A position of -1 means nothing is playing. The loading dialog field must then be null,
        // not merely hidden.
        TestSupport.waitFor(() -> media.getCurrPosition() == -1);
        assertNull(ReflectionHelpers.getField(a, "loadingDialog"));
    }
}
