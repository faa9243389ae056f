/*
 * Creates a question in a private book's chapter from end to end: it seeds four questions, opens
 * the chapter from the book page, fills the fifth page and commits twice. The first commit lacks a
 * right answer and must leave the store at four rows. The second commit must store a fifth row
 * with rightAnswer C. After delayed work on the main looper runs, the screen then finishes into
 * PrivateMakeQuestionSuccessActivity.
 */
package app.teacher.code.modules.makequestion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.State;
import stubs.server.StubServer;

/** Writing the fifth question of a private book's chapter, opened from the book's page; a missing right answer is refused. */
@RunWith(RobolectricTestRunner.class)
public class PrivateMakeQuestionActivityTest {

    @Test
    public void refusesAQuestionWithoutRightAnswerThenSavesItAndFinishes() throws Exception {
        State st = TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // Stub ids come back as strings, which is why the id is parsed to a long for the bookId
        // extra below.
        Map<String, Object> b = st.insert("ugcBooks", State.rec("teacherId", "10001", "name", "我的小书", "author", "王丽"));
        Map<String, Object> c = st.insert("ugcChapters", State.rec("bookId", b.get("id"), "name", "第一章"));
        // Four existing questions with seq 1 to 4 make the new question the fifth, with seq 5.
        for (long i = 1; i <= 4; i++)
            st.insert("ugcQuestions", State.rec("teacherId", "10001", "bookId", b.get("id"), "chapterId", c.get("id"), "seq", i, "content", "题" + i,
                    "option1", "甲", "option2", "乙", "option3", "丙", "option4", "丁", "rightAnswer", "A", "difficultyId", "1", "abilityId", "1"));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PrivateBookDetailActivity.class).putExtra("bookId", Long.parseLong((String) b.get("id")));
        PrivateBookDetailActivity book = Robolectric.buildActivity(PrivateBookDetailActivity.class, in).setup().get();
        TestSupport.waitFor(() -> "我的小书".equals(book.bookNameTv.getText().toString()));
        book.allChapterTv.performClick();
        TestSupport.idle(50);
        // Row 0 is the seeded chapter, the only one this book has.
        MakeQuestionActivityTest.clickRow(book.mRecyclerView.getRecyclerView(), 0);
        Intent toMake = shadowOf(book).getNextStartedActivity();
        assertEquals(PrivateMakeQuestionActivity.class.getName(), toMake.getComponent().getClassName());

        // Robolectric only records the started intent, so it is replayed here by hand.
        PrivateMakeQuestionActivity make = Robolectric.buildActivity(PrivateMakeQuestionActivity.class, toMake).setup().get();
        // Position 4 is the fifth page, and the wait below also checks that the pager opened on
        // it, after the four filled pages.
        String tag = "android:switcher:" + R.id.viewPager + ":4";
        TestSupport.waitFor(() -> make.viewPager.getCurrentItem() == 4 && make.getSupportFragmentManager().findFragmentByTag(tag) != null);
        PrivateMakeQuestionDetailFragment page = (PrivateMakeQuestionDetailFragment) make.getSupportFragmentManager().findFragmentByTag(tag);
        MakeQuestionActivityTest.type(page.questionStemEt, "小书讲了什么？", false);
        MakeQuestionActivityTest.type(page.optionAEt, "友情", false);
        MakeQuestionActivityTest.type(page.optionBEt, "勇气", false);
        MakeQuestionActivityTest.type(page.optionCEt, "成长", false);
        MakeQuestionActivityTest.type(page.optionDEt, "家", false);
        android.support.v4.app.FragmentManager child = page.getChildFragmentManager();
        // Picks one row on each child AbilityFragment page, found by their FragmentPagerAdapter
        // position tags; the stored abilityId later comes out as 2.
        MakeQuestionActivityTest.clickRow(((AbilityFragment) child.findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")).mRecyclerView.getRecyclerView(), 0);
        MakeQuestionActivityTest.clickRow(((AbilityFragment) child.findFragmentByTag("android:switcher:" + R.id.viewPager + ":1")).mRecyclerView.getRecyclerView(), 1);
        TestSupport.idle(50);
        page.commitTv.performClick();
        // No right answer has been set yet, so the commit is refused with a toast.
        assertEquals("未设置正确答案", MakeQuestionActivityTest.toastText());
        // The store still holds four rows, so the refused commit stored nothing.
        assertEquals(4, st.where("ugcQuestions", "chapterId", c.get("id")).size());

        // Retyping option C with the flag set to true is what leaves C as the stored right answer.
        MakeQuestionActivityTest.type(page.optionCEt, "成长", true);
        TestSupport.idle(50);
        page.commitTv.performClick();
        TestSupport.waitFor(() -> st.where("ugcQuestions", "chapterId", c.get("id")).size() == 5);
        // seq is matched as a long, the same type the loop stored.
        Map<String, Object> fifth = st.find("ugcQuestions", "seq", 5L);
        assertEquals("C", fifth.get("rightAnswer"));
        assertEquals("2", fifth.get("abilityId"));
        // Moves the main looper clock 1.1 s ahead so that work posted with a delay of up to that
        // long runs before the wait for the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestSupport.waitFor(make::isFinishing);
        assertEquals(PrivateMakeQuestionSuccessActivity.class.getName(), shadowOf(make).getNextStartedActivity().getComponent().getClassName());
    }
}
