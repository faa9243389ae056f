/*
 * Robolectric tests drive PrepareLessonActivity against the stub server. screen() builds the
 * activity from an intent that carries the bag's extras and waits until its pager has an adapter,
 * so every test starts with the tabs loaded. The first test walks the PDF, video and
 * recorded-lesson tabs and then tears the screen down. Two audio tests hold back or fail the
 * shadow media player's preparation and check the player state afterwards. The last test marks the
 * school as cooperating and counts both the points toasts and the server's score records.
 */
package app.teacher.code.modules.preparelessons;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import app.teacher.code.TestSupport;
import rennelix.activity.LoginJumpActivity;

import com.elrira.yuwen.teacher.R;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/** A courseware bag opens with its resource tabs (PDF pages, audio and video, the recorded lesson) and the comment tab last; a co-school teacher gets points. */
@RunWith(RobolectricTestRunner.class)
public class PrepareLessonActivityTest {

    /** Bag 7501 as a row of the unit's bag list (BagInfoAdapter) opens it, with its tabs loaded. */
    static PrepareLessonActivity open() throws Exception {
        // The controller is dropped here, so a caller cannot pause or destroy the screen
        // afterwards; tests that need the lifecycle use screen() instead.
        return screen().get();
    }

    /** The same, as a screen the test can pause and leave. */
    static ActivityController<PrepareLessonActivity> screen() throws Exception {
        // intent() takes the extras as alternating key/value strings. setup() runs the activity
        // through create, start and resume before the controller is returned.
        ActivityController<PrepareLessonActivity> screen = Robolectric.buildActivity(PrepareLessonActivity.class, intent(PrepareLessonActivity.class, "name", "大青树下的小学", "bagId", "7501",
                "tagName", "传统", "collectCount", "3", "downloadCount", "12", "forwardPath", "备课", "reporter", "王老师", "classId", "6001",
                "source", "第1课 大青树下的小学", "from", "excellent")).setup();
        // The tabs are built only after the bag's data comes back from the server. Without this
        // wait the pager has no adapter yet, and later calls on getAdapter() would fail.
        TestSupport.waitFor(() -> screen.get().viewPager.getAdapter() != null);
        return screen;
    }

    @Test
    public void theBagShowsItsPdfItsVideoAndItsRecordedLesson() throws Exception {
        fresh("13800000000");
        ActivityController<PrepareLessonActivity> screen = screen();
        PrepareLessonActivity a = screen.get();
        // The title is the "name" extra directly followed by the "source" extra, with no separator
        // between them.
        assertEquals("大青树下的小学第1课 大青树下的小学", a.title_tv.getText().toString());
        // The three resource tabs fill pages 0 to 2, so the comment tab sits at index 3.
        assertEquals(4, a.viewPager.getAdapter().getCount());
        assertEquals("评论", a.viewPager.getAdapter().getPageTitle(3));
        // the PDF stand-in reports the pages of the file the app downloaded from the server
        PreLessonPdfFragment pdf = fragment(a, PreLessonPdfFragment.class);
        TestSupport.waitFor(() -> pdf.pdfview.getPageCount() == 3);
        assertEquals(View.GONE, pdf.empty_view.getVisibility());

        // the video plays through the platform's player once mobile data is accepted
        a.viewPager.setCurrentItem(1);
        PreLessonVideoFragment media = fragment(a, PreLessonVideoFragment.class);
        // Child 0 of video_ll is the audio row, as the audio tests below use it, and child 1 is
        // the video row.
        View video = media.video_ll.getChildAt(1);
        assertTrue(texts(video).contains("课堂视频"));
        tap(video.findViewById(R.id.vedio_play));
        // The first tap on play shows the mobile-data prompt instead of playing; only the second
        // tap starts the player.
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_nowifi_ll).getVisibility());
        tap(video.findViewById(R.id.video_nowifi_play));
        VideoView player = video.findViewById(R.id.mvideo_view);
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        // VideoView keeps its source in the private field mUri, so the field is read by
        // reflection. The URI must carry the video's resource id.
        String uri = ReflectionHelpers.getField(player, "mUri").toString();
        assertTrue(uri, uri.contains("/courseware/loadResourceForApp?") && uri.contains("resourceId=9003"));

        a.viewPager.setCurrentItem(2);
        PreLessonResourceFragment lesson = fragment(a, PreLessonResourceFragment.class);
        assertEquals("《花的学校》精讲", lesson.tv_course_name.getText().toString());
        tap(lesson.getView().findViewById(R.id.rl_img));
        // next() returns the intent that the tap started, so its target and extras can be checked.
        Intent play = next(a);
        assertEquals(LoginJumpActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("9701", play.getStringExtra("courseId"));
        // leaving the bag with its audio player never used closes it without a crash
        // (the stand-in player is made as strict as a device's, where stop() while idle throws)
        shadowOf(ReflectionHelpers.<MediaPlayer>getField(fragment(a, PreLessonVideoFragment.class), "mediaplayer")).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // The full pause, stop, destroy order runs the fragment's teardown while the strict player
        // is still idle.
        screen.pause().stop().destroy();
    }

    @Test
    public void anAudioStillLoadingWhenTheBagIsLeftStaysSilent() throws Exception {
        fresh("13800000000");
        // The latch blocks the media-info provider, so preparation cannot finish until the test
        // releases it after the pause.
        CountDownLatch loaded = new CountDownLatch(1);
        // The provider is set statically on ShadowMediaPlayer and is asked for info when a source
        // is prepared. MediaInfo(3000, 0) gives a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                loaded.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        ActivityController<PrepareLessonActivity> screen = screen();
        screen.get().viewPager.setCurrentItem(1);
        PreLessonVideoFragment media = fragment(screen.get(), PreLessonVideoFragment.class);
        View audio = media.video_ll.getChildAt(0);
        tap(audio.findViewById(R.id.adio_play));
        tap(audio.findViewById(R.id.no_wifi_play)); // mobile data accepted
        // The fragment's player is read by reflection before the pause, so its state can still be
        // checked afterwards.
        MediaPlayer player = ReflectionHelpers.getField(media, "mediaplayer");
        screen.pause(); // while the audio is still loading
        loaded.countDown();
        // The wait ends whether preparation leaves the player prepared or starts it; then 200 ms
        // of idling lets any deferred start run before the check.
        TestSupport.waitFor(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.PREPARED || player.isPlaying());
        TestSupport.idle(200);
        assertFalse(player.isPlaying());
    }

    @Test
    public void anAudioThatFailsToLoadLeavesNoLoaderAndNothingPlaying() throws Exception {
        fresh("13800000000");
        // audioFails() makes preparing the audio fail before the screen opens.
        audioFails();
        PrepareLessonActivity a = open();
        a.viewPager.setCurrentItem(1);
        PreLessonVideoFragment media = fragment(a, PreLessonVideoFragment.class);
        View audio = media.video_ll.getChildAt(0);
        tap(audio.findViewById(R.id.adio_play));
        tap(audio.findViewById(R.id.no_wifi_play)); // mobile data accepted
        // currPosition goes back to -1 once the failure is handled, which marks that no row is
        // playing.
        TestSupport.waitFor(() -> ReflectionHelpers.<Integer>getField(media, "currPosition") == -1);
        // A null loadingDialog field shows that the loader was dismissed and also cleared.
        assertNull(ReflectionHelpers.getField(a, "loadingDialog"));
    }

    @Test
    public void aCoSchoolTeacherGetsTheLessonPrepPointsOnce() throws Exception {
        TestSupport.server();
        StubServer.reset();
        // isCooperation set to 1 on school 1001 turns on the lesson-prep points for this run.
        StubServer.state().find("schools", "id", "1001").put("isCooperation", 1);
        TestSupport.login("13800000000");
        PrepareLessonActivity a = open();
        tap(a.download_ll);
        TestSupport.waitFor(() -> points() == 1);
        // Adding to the list is a second download-type action on the same bag and day, so it must
        // not earn points again.
        tap(a.add_list_tv); // earns no second time
        // The count badge shows only after the add request returns, so any second points toast
        // would already be due by now.
        TestSupport.waitFor(() -> a.download_count_tv.getVisibility() == View.VISIBLE);
        // Idling 500 ms more gives a late toast time to appear before the count is checked.
        TestSupport.idle(500);
        assertEquals(1, points());
        // Exactly one score record of type "1" must exist for teacher 10001 whose date starts with
        // today's yyyy-MM-dd.
        assertEquals(1, StubServer.state().where("scoreRecords", "teacherId", "10001").stream().filter(r -> "1".equals(r.get("type"))
                && String.valueOf(r.get("date")).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))).count());
    }

    /** The points notices shown. */
    static long points() {
        // Only toasts with a custom view are counted, and only when that view's text is the points
        // notice. Plain text toasts have a null view and are skipped.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().filter(t -> t.getView() != null
                && "下载备课资源\n+2敬业积分".equals(((TextView) t.getView().findViewById(com.elrira.library.R.id.library_toast_text)).getText().toString())).count();
    }
}
