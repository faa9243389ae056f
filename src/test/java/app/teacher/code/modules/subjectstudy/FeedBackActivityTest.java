/*
 * Opens a theme lesson's teaching plan for a freshly seeded, logged-in teacher and follows its
 * title-bar right button to the feedback screen. It then drives the rating, tag and text inputs,
 * and reads the stub server's lessonFeedbacks list to see what was sent. The first test checks the
 * two refusals and the fields that get stored; the second checks that switching the rating drops
 * the tags picked before. fresh, start, intent, tap and next come from the shared static import.
 */
package app.teacher.code.modules.subjectstudy;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.lessonresource.TeachingPlanActivity;

import com.elrira.yuwen.teacher.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Feedback on a theme lesson's resources (from its teaching plan): a rating is required, then tags or text; the feedback is stored. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void feedbackWithoutARatingIsRefusedAndARatedOneIsStored() throws Exception {
        fresh("13800000000");
        // the theme lesson 8201 as the theme-study page's lesson list opens it
        TeachingPlanActivity plan = start(TeachingPlanActivity.class, intent(TeachingPlanActivity.class, "bagId", "8201", "from", "subject",
                "classTypeName", "精读课", "classTitle", "第1课 大青树下的小学", "unitName", "第一单元", "gradeName", "三年级", "shangxiaCeName", "上册",
                "name", "精读课第1课 大青树下的小学"));
        tap(plan.findViewById(R.id.iv_title_bar_right));
        // The plan only records the start, so the feedback screen is built from that intent and
        // gets the plan's extras.
        Intent next = next(plan);
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        FeedBackActivity a = start(FeedBackActivity.class, next);
        // The rating labels come from a server answer, so the test waits until the first label is
        // filled.
        TestSupport.waitFor(() -> "强烈推荐".contentEquals(a.rbStronRecommend.getText()));

        // Sending with no rating shows the rating prompt.
        tap(a.tv_comment);
        assertEquals(a.getString(R.string.comment_prompt), ShadowToast.getTextOfLatestToast());
        tap(a.rbStronRecommend);
        tap(a.tv_comment);
        // With a rating but no tag or text, a second prompt shows and nothing reaches the server.
        assertEquals(a.getString(R.string.please_clip_or_comment), ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.state().list("lessonFeedbacks").isEmpty());

        tap(((ViewGroup) a.flowlayout).getChildAt(2)); // 课堂效果好
        a.et_comment.setText("朗读音频很清晰");
        tap(a.tv_comment);
        TestSupport.waitFor(a::isFinishing);
        Map<String, Object> f = StubServer.state().list("lessonFeedbacks").get(0);
        // classId is the bagId the plan was opened with; the strongest rating is sent as score 5,
        // and the chosen tag ids are joined, each followed by a comma.
        assertEquals("8201", f.get("classId"));
        assertEquals("5", f.get("score"));
        assertEquals("9911,", f.get("tag"));
        assertEquals("朗读音频很清晰", f.get("content"));
    }

    /** Tags picked under one rating are not sent once another rating is chosen. */
    @Test
    public void changingTheRatingDropsTheTagsOfTheOldOne() throws Exception {
        fresh("13800000000");
        TeachingPlanActivity plan = start(TeachingPlanActivity.class, intent(TeachingPlanActivity.class, "bagId", "8201", "from", "subject",
                "classTypeName", "精读课", "classTitle", "第1课 大青树下的小学", "unitName", "第一单元", "gradeName", "三年级", "shangxiaCeName", "上册",
                "name", "精读课第1课 大青树下的小学"));
        tap(plan.findViewById(R.id.iv_title_bar_right));
        FeedBackActivity a = start(FeedBackActivity.class, next(plan));
        // The labels come from the server, so the test waits for the satisfied label before
        // tapping it.
        TestSupport.waitFor(() -> "满意".contentEquals(a.rbSatisfied.getText()));
        tap(a.rbSatisfied);
        tap(((ViewGroup) a.flowlayout).getChildAt(0)); // 设计新颖
        // Switching to the strongest rating after a tag was picked under the satisfied one.
        tap(a.rbStronRecommend);
        a.et_comment.setText("朗读音频很清晰");
        tap(a.tv_comment);
        TestSupport.waitFor(a::isFinishing);
        Map<String, Object> f = StubServer.state().list("lessonFeedbacks").get(0);
        assertEquals("5", f.get("score"));
        // The tag field is empty because the tag picked under the former rating was dropped; the
        // score follows the new rating.
        assertEquals("", f.get("tag"));
    }
}
