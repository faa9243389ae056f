/*
 * Drives the chapter list of a teacher's own questions through the stub server: each test seeds
 * one chapter, opens it from the book page and checks what the list screen shows or allows. The
 * chapter row tap sets the screen's mode through the "from" extra, which the failed-review test
 * expects as FailureAudit and the plain test as myQuestion. The second test follows a fix through
 * the edit screen into the stored record. It then raises the chapter's edit count to three and
 * checks that the edit button refuses.
 */
package app.teacher.code.modules.makequestion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.teacher.code.TestSupport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/** Reviewing my questions of a chapter from the book's chapter page, and fixing the ones review failed. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionListActivityTest {

    /** Five questions of teacher 10001 in chapter 6102 with the first one's review state; the rest passed. */
    private static State chapter(String firstState) throws Exception {
        State st = TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // Numbers run 1 to 5 as longs, and only question 1 carries a review reason, so it is the
        // one question a failed review points at.
        for (long i = 1; i <= 5; i++)
            st.insert("madeQuestions", State.rec("teacherId", "10001", "bookId", "5002", "chapterId", "6102", "no", i, "questionType", "1",
                    "content", "题" + i, "option1", "甲", "option2", "乙", "option3", "丙", "option4", "丁", "rightAnswer", "A",
                    "difficultyId", "1", "abilityId", "1", "state", i == 1 ? firstState : "1", "reason", i == 1 ? "选项有误" : ""));
        return st;
    }

    /** Opens chapter 6102 from the 全部章节 tab of the book page; returns the list screen it starts. */
    private static MyQuestionListActivity openChapter(String from) throws Exception {
        MakeBookDetailActivity book = MakeQuestionActivityTest.bookPage();
        book.allChapterTv.performClick();
        TestSupport.idle(50);
        // Row 1 is the second chapter row, which the title check later expects to be 《第二章 小猪学本领》.
        MakeQuestionActivityTest.clickRow(book.mRecyclerView.getRecyclerView(), 1);
        Intent in = shadowOf(book).getNextStartedActivity();
        assertEquals(from, in.getStringExtra("from"));
        // Robolectric records the started intent but does not launch the activity, so the intent
        // is replayed here by hand.
        MyQuestionListActivity list = Robolectric.buildActivity(MyQuestionListActivity.class, in).setup().get();
        // Waits for the pager adapter so the page fragments exist before the tests look them up by
        // tag.
        TestSupport.waitFor(() -> list.mviewpager.getAdapter() != null);
        return list;
    }

    @Test
    public void listsMyQuestionsOfASubmittedChapter() throws Exception {
        chapter("3");
        MyQuestionListActivity list = openChapter("myQuestion");
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so
        // position 0 is the first page.
        MyQuestionFragment mine = (MyQuestionFragment) list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mviewpager + ":0");
        // All five rows are listed, including question 1, which is still in state 3.
        assertEquals(5, ((BaseQuickAdapter) mine.mRecyclerView.getAdapter()).getData().size());
        assertEquals("《第二章 小猪学本领》", list.title_tv.getText().toString());
    }

    @Test
    public void fixesTheFailedQuestionAndRefusesAFourthEdit() throws Exception {
        // State 2 on question 1 is the case that opens the chapter in FailureAudit mode with a 修改
        // button.
        State st = chapter("2");
        MyQuestionListActivity list = openChapter("FailureAudit");
        assertEquals("修改", list.done_button.getText().toString());
        // The edit click starts MakeQuestionActivity, and its intent is again launched by hand.
        list.done_button.performClick();
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        MakeQuestionActivity make = Robolectric.buildActivity(MakeQuestionActivity.class, toEdit).setup().get();
        String tag = "android:switcher:" + R.id.viewPager + ":0";
        TestSupport.waitFor(() -> make.getSupportFragmentManager().findFragmentByTag(tag) != null);
        MakeQuestionDetailFragment page = (MakeQuestionDetailFragment) make.getSupportFragmentManager().findFragmentByTag(tag);
        // The edit page opens already filled with the stored option, 甲.
        assertEquals("甲", page.optionAEt.getText().toString());
        MakeQuestionActivityTest.type(page.optionAEt, "小猪", false);
        TestSupport.idle(50);
        page.commitTv.performClick();
        TestSupport.waitFor(make::isFinishing);
        // After the save, the edit screen finishes and hands over to the success screen.
        assertEquals(MyQuestionSuccessActivity.class.getName(), shadowOf(make).getNextStartedActivity().getComponent().getClassName());
        // The stored record is changed in place: option A becomes 小猪 and the state moves from 2 to
        // 3.
        Map<String, Object> fixed = st.find("madeQuestions", "content", "题1");
        assertEquals("小猪", fixed.get("option1"));
        assertEquals("3", fixed.get("state"));

        // Putting state 2 back on the same map makes the chapter open in FailureAudit mode again.
        fixed.put("state", "2");
        // The questionModify map is keyed teacherId:chapterId, and a count of 3 is the limit the
        // toast below names.
        st.map("questionModify").put("10001:6102", 3L);
        MyQuestionListActivity again = openChapter("FailureAudit");
        again.done_button.performClick();
        assertEquals("此章您已修改过三次，不能继续修改了", ShadowToast.getTextOfLatestToast());
        // A refused edit starts nothing, so the shadow has no next activity.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
