/*
 * Tests how a course reaches its player. `LoginJumpActivity` gets the room token from the server
 * and starts the live, playback or replay player according to the intent's `isZb` flag and the
 * course end time. An unknown course finishes with a toast. The players hold on the no-wifi panel
 * until asked to play, drive `HtSdk`'s play state, go full-height on landscape, reload on a chosen
 * line, and open the course's resources in the teaching plan.
 */
package rennelix.activity;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.lessonresource.TeachingPlanActivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;
import app.teacher.code.modules.subjectstudy.ThemeStudyFragment3;
import app.teacher.code.modules.subjectstudy.ThemeUi;

import com.elrira.yuwen.teacher.R;
import com.talkfun.sdk.HtSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A course opens in the player its kind calls for, with the room token the server hands out; the player reports play state and holds on a mobile network until asked to play; its resources open in the teaching plan. */
@RunWith(RobolectricTestRunner.class)
public class LoginJumpActivityTest {

    @Test
    public void aRecordedCourseOfTheThemePagePlaysInThePlaybackPlayer() throws Exception {
        MainActivity m = ThemeUi.main(true);
        SubjectStudyPrefs.saveTheme("3", 3, 1, 6001); // a teacher who has chosen grade 3, unit 6001 before
        // The `tabName` extra switches the existing main screen to the theme tab instead of
        // starting a new one.
        ThemeUi.controller.newIntent(new Intent(m, MainActivity.class).putExtra("tabName", "yuwenTheme"));
        TestSupport.waitFor(() -> fragment(m, ThemeStudyFragment3.class) != null && texts(m.findViewById(R.id.framelayout)).contains("《花的学校》精讲"));
        GridView courses = fragment(m, ThemeStudyFragment3.class).getView().findViewById(R.id.gridViewResource);
        // Laying out the window makes the grid create its item views, so `getChildAt(0)` has a
        // view to click.
        layout(m.getWindow().getDecorView());
        courses.performItemClick(courses.getChildAt(0), 0, 0);

        // The grid click starts `LoginJumpActivity`, which then starts the player; the test
        // follows both hops.
        Intent player = next(start(LoginJumpActivity.class, next(m)));
        assertEquals(PlaybackNativeActivity.class.getName(), player.getComponent().getClassName());
        // The token carries the course id (9701) and the teacher id (10001).
        assertEquals("ht-pb-9701-10001", player.getStringExtra(LoginJumpActivity.TOKEN_PARAM));
        PlaybackNativeActivity p = start(PlaybackNativeActivity.class, player);
        assertEquals("《花的学校》精讲", p.tvResourceTitle.getText().toString());
        // on a mobile network (the host's) the player holds and asks first
        TestSupport.waitFor(() -> p.findViewById(R.id.rl_nowifi).getVisibility() == View.VISIBLE);
        // Idling proves that playback does not start on its own while the no-wifi panel is up.
        TestSupport.idle(200);
        assertFalse(HtSdk.getInstance().isPlaying());
        // Only the explicit "play now" starts playback, and the controller button pauses it again.
        tap(p.findViewById(R.id.tv_play_now));
        assertTrue(HtSdk.getInstance().isPlaying());
        tap(p.findViewById(R.id.controller_iv));
        assertFalse(HtSdk.getInstance().isPlaying());
        // 配套资源: the course's resources
        tap(p.findViewById(R.id.rl_kejian));
        TeachingPlanActivity plan = start(TeachingPlanActivity.class, next(p));
        TestSupport.waitFor(() -> ((ViewPager) plan.findViewById(R.id.viewPager)).getAdapter() != null);
        // Page 1 of the teaching plan is titled "视频".
        assertEquals("视频", ((ViewPager) plan.findViewById(R.id.viewPager)).getAdapter().getPageTitle(1));
    }

    @Test
    public void aComingLiveClassOpensTheLiveRoomAnEndedOneItsReplayAndAnUnknownOneNothing() throws Exception {
        fresh("13800000000");
        // as the live-course list opens a row
        Intent live = next(start(LoginJumpActivity.class, intent(LoginJumpActivity.class, "isZb", "1", "courseId", "9703", "courseEndTime", "2030-09-01 20:00:00")));
        // An end time still ahead selects the live room.
        assertEquals(LiveNativeActivity.class.getName(), live.getComponent().getClassName());
        LiveNativeActivity room = start(LiveNativeActivity.class, live);
        TestSupport.waitFor(() -> "直播中".equals(room.tvLiveStatus.getText().toString()));
        // The live room passes its token to the SDK directly rather than through the intent.
        assertEquals("ht-live-9703-10001", HtSdk.getInstance().getToken());

        // An end time already past selects the replay player, with a playback token for course
        // 9704.
        Intent replay = next(start(LoginJumpActivity.class, intent(LoginJumpActivity.class, "isZb", "1", "courseId", "9704", "courseEndTime", "2024-04-01 20:00:00")));
        assertEquals(ReviewNativeActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("ht-pb-9704-10001", replay.getStringExtra(LoginJumpActivity.TOKEN_PARAM));
        ReviewNativeActivity review = start(ReviewNativeActivity.class, replay);
        TestSupport.waitFor(() -> review.findViewById(R.id.rl_nowifi).getVisibility() == View.VISIBLE);
        tap(review.findViewById(R.id.tv_play_now));
        assertTrue(HtSdk.getInstance().isPlaying());
        assertEquals(View.GONE, review.findViewById(R.id.rl_nowifi).getVisibility());

        // With `isZb` "2" and an unknown course, nothing starts and the jump screen finishes after
        // a toast.
        LoginJumpActivity gone = start(LoginJumpActivity.class, intent(LoginJumpActivity.class, "isZb", "2", "courseId", "9999"));
        TestSupport.waitFor(gone::isFinishing);
        assertNull(shadowOf(gone).getNextStartedActivity());
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplayTurnedWithItsSpeedListOpenFillsTheScreen() throws Exception {
        fresh("13800000000");
        Intent replay = next(start(LoginJumpActivity.class, intent(LoginJumpActivity.class, "isZb", "1", "courseId", "9704", "courseEndTime", "2024-04-01 20:00:00")));
        ActivityController<ReviewNativeActivity> c = Robolectric.buildActivity(ReviewNativeActivity.class, replay).setup();
        // The speed list is opened first, so the rotation is checked while that list is showing.
        tap(c.get().findViewById(R.id.tv_speed));
        // The qualifier change alone does not reach the activity; `configurationChange` delivers
        // it.
        RuntimeEnvironment.setQualifiers("+land");
        c.configurationChange();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, c.get().getResources().getConfiguration().orientation);
        // In landscape the player area fills the full height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, c.get().findViewById(R.id.play_container).getLayoutParams().height);
    }

    @Test
    public void aLinePickedInTheReplayIsTheLineThePlayerReloadsOn() throws Exception {
        fresh("13800000000");
        Intent replay = next(start(LoginJumpActivity.class, intent(LoginJumpActivity.class, "isZb", "1", "courseId", "9704", "courseEndTime", "2024-04-01 20:00:00")));
        ReviewNativeActivity review = start(ReviewNativeActivity.class, replay);
        tap(review.findViewById(R.id.network_choice_iv));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(1, HtSdk.getInstance().getPlayLine());
    }
}
