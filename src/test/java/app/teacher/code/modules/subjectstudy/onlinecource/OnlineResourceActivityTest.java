/*
 * Tests OnlineResourceActivity opened with videoType "living", using the LessonUi helpers. On the
 * live tab, OnlineResourceFragment's booking button toggles a predates record for course 9703, and
 * the row's texts and count follow it. The recorded tab's ExcellentCourseFragment holds
 * ExcellentCourseFragmentInclude children told apart by their "position" argument, and tapping a
 * course starts LoginJumpActivity with that course's extras.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rennelix.activity.LoginJumpActivity;
import stubs.server.StubServer;

/** Online courses, as the theme-study page opens them: a coming live class is booked (and unbooked), a recorded course is opened. */
@RunWith(RobolectricTestRunner.class)
public class OnlineResourceActivityTest {

    @Test
    public void aLiveClassIsBookedAndUnbookedAndARecordedCourseOpens() throws Exception {
        fresh("13800000000");
        OnlineResourceActivity a = start(OnlineResourceActivity.class, intent(OnlineResourceActivity.class, "videoType", "living"));
        OnlineResourceFragment live = fragment(a, OnlineResourceFragment.class);
        TestSupport.waitFor(() -> row(live.recycleview.getRecyclerView(), 0) != null);
        View course = row(live.recycleview.getRecyclerView(), 0);
        // containsAll compares whole texts of the row: an unbooked course shows "预约" and a count
        // of 0.
        assertTrue(texts(course).containsAll(java.util.Arrays.asList("第一单元主题直播课", "预约", "预约人数 0人")));

        tap(course.findViewById(R.id.tv_order));
        // The row is rebound after the booking answer, so it is polled until it shows "已预约".
        TestSupport.waitFor(() -> texts(row(live.recycleview.getRecyclerView(), 0)).contains("已预约"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10001", StubServer.state().find("predates", "courseId", "9703").get("teacherId"));
        assertTrue(texts(row(live.recycleview.getRecyclerView(), 0)).contains("预约人数 1人"));

        tap(row(live.recycleview.getRecyclerView(), 0).findViewById(R.id.tv_order)); // booked: a second tap cancels
        // contains matches whole elements, so this waits for the plain "预约" label to come back
        // rather than matching "已预约".
        TestSupport.waitFor(() -> texts(row(live.recycleview.getRecyclerView(), 0)).contains("预约"));
        // Cancelling removes the booking record.
        assertTrue(StubServer.state().list("predates").isEmpty());

        tap(a.rlExcellent);
        ExcellentCourseFragment recorded = fragment(a, ExcellentCourseFragment.class);
        tap(recorded.rlConcept); // 理念解读
        // Only waits until some include child exists; the one with position 2 is then picked from
        // recorded's children.
        TestSupport.waitFor(() -> fragment(a, ExcellentCourseFragmentInclude.class) != null);
        ExcellentCourseFragmentInclude concept = (ExcellentCourseFragmentInclude) recorded.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("position") == 2).findFirst().get();
        TestSupport.waitFor(() -> row(concept.recycle.getRecyclerView(), 1) != null && texts(row(concept.recycle.getRecyclerView(), 1)).contains("《花的学校》精讲"));
        tap(row(concept.recycle.getRecyclerView(), 1)); // row 0 is the spacer header
        Intent open = next(a);
        assertEquals(LoginJumpActivity.class.getName(), open.getComponent().getClassName());
        // The opened course carries isZb "2" and courseId 9701.
        assertEquals("2", open.getStringExtra("isZb"));
        assertEquals("9701", open.getStringExtra("courseId"));
    }
}
