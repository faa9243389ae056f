/*
 * Checks the comment tab of a lesson bag, reached by tapping tv_feedback on the screen opened by
 * PrepareLessonActivityTest.open. A like on an existing comment is counted both on the server and
 * on its row. A teacher's first comment is refused without a star rating, and is then stored with
 * its score and listed. A tag picked under one star level is dropped once a different star level
 * is chosen. A teacher who has already commented sees no stars but must still write text. The
 * comment form is a PopupWindow, fetched through the application's shadow after comment_tv is
 * tapped.
 */
package app.teacher.code.modules.preparelessons;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.teacher.code.TestSupport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The comment tab of a bag lists its comments; a first comment needs a star rating, is stored and listed; a like is counted. */
@RunWith(RobolectricTestRunner.class)
public class PreLessonCommentFragmentTest {

    @Test
    public void aFirstCommentNeedsStarsThenIsListedAndALikeIsCounted() throws Exception {
        fresh("13800000000");
        PrepareLessonActivity a = PrepareLessonActivityTest.open();
        tap(a.tv_feedback);
        // tv_feedback moves the ViewPager to page 3, which holds the comment fragment found below.
        assertEquals(3, a.viewPager.getCurrentItem());
        PreLessonCommentFragment c = fragment(a, PreLessonCommentFragment.class);
        RecyclerView list = c.recycler_view.getRecyclerView();
        // The bag starts with one seeded comment; the list loads asynchronously.
        TestSupport.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);

        // the seed comment of 李强 (liked once): a like is counted on the server and on the row
        tap(row(list, 1).findViewById(R.id.zan_iv));
        TestSupport.waitFor(() -> texts(row(list, 1)).contains("2"));
        // The like is stored in the comment's likes list, which grows from one entry to two.
        assertEquals(2, ((List<?>) StubServer.state().find("lessonComments", "id", "7801").get("likes")).size());

        tap(c.comment_tv);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View p = pop.getContentView();
        ((EditText) p.findViewById(R.id.comment_et)).setText("生字教学环节设计得很好");
        tap(p.findViewById(R.id.updata_tv));
        // Sending text without a star only shows a toast; bag 7501 still has a single comment.
        assertEquals("请您进行评星", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.state().where("lessonComments", "bagId", "7501").size());

        // The stars act only after the rating levels have loaded, so the test idles first.
        TestSupport.idle(300); // the rating levels arrive
        tap(p.findViewById(R.id.star5));
        tap(p.findViewById(R.id.updata_tv));
        TestSupport.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment is stored with score "5" and classId "6001". It then appears as the row
        // at position 1, above the seeded comment, and the activity's count rises to 2.
        Map<String, Object> stored = StubServer.state().where("lessonComments", "teacherId", "10001").get(0);
        assertEquals("5", stored.get("score"));
        assertEquals("6001", stored.get("classId"));
        assertTrue(texts(row(list, 1)).containsAll(java.util.Arrays.asList("王丽", "生字教学环节设计得很好")));
        assertEquals("2", a.comment_count_tv.getText().toString());
    }

    @Test
    public void aTagPickedUnderAnotherStarIsNotSentWithTheStarChosenLast() throws Exception {
        fresh("13800000000");
        PrepareLessonActivity a = PrepareLessonActivityTest.open();
        tap(a.tv_feedback);
        PreLessonCommentFragment c = fragment(a, PreLessonCommentFragment.class);
        RecyclerView list = c.recycler_view.getRecyclerView();
        TestSupport.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        tap(c.comment_tv);
        View p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup tags = p.findViewById(R.id.flowlayout);
        // Tags for a star arrive asynchronously, so star5 is clicked again on each check until its
        // three tags are shown.
        TestSupport.waitFor(() -> {
            p.findViewById(R.id.star5).performClick();
            return tags.getChildCount() == 3;
        });
        tap(tags.getChildAt(0)); // 非常实用, then the teacher settles on four stars
        // Choosing four stars after the tag means the stored comment has score "4" and an empty
        // tag.
        tap(p.findViewById(R.id.star4));
        ((EditText) p.findViewById(R.id.comment_et)).setText("内容还可以");
        tap(p.findViewById(R.id.updata_tv));
        TestSupport.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        Map<String, Object> stored = StubServer.state().where("lessonComments", "teacherId", "10001").get(0);
        assertEquals("4", stored.get("score"));
        assertEquals("", stored.get("tag"));
    }

    @Test
    public void aTeacherWhoHasCommentedIsNotAskedForStarsAgainButStillForText() throws Exception {
        // This login belongs to a teacher who has already commented on bag 7501.
        fresh("13700000000"); // 李强 commented on this bag before
        PrepareLessonActivity a = PrepareLessonActivityTest.open();
        tap(a.tv_feedback);
        PreLessonCommentFragment c = fragment(a, PreLessonCommentFragment.class);
        RecyclerView list = c.recycler_view.getRecyclerView();
        TestSupport.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        tap(c.comment_tv);
        View p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A repeat commenter's form hides the star row, so no rating is asked for.
        assertEquals(View.GONE, p.findViewById(R.id.star_ll).getVisibility());
        tap(p.findViewById(R.id.updata_tv));
        // With the stars gone, empty text is still refused with a toast.
        assertEquals("请对资源进行评价", ShadowToast.getTextOfLatestToast());
        ((EditText) p.findViewById(R.id.comment_et)).setText("补充：课后练习可以再多一些");
        tap(p.findViewById(R.id.updata_tv));
        TestSupport.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        // The second comment stored for bag 7501 has an empty score, since no stars were given.
        assertEquals("", StubServer.state().where("lessonComments", "bagId", "7501").get(1).get("score"));
    }
}
