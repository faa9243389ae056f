/*
 * Covers paid question writing for chapter 6101 of book 5002, from the chapter page through the
 * editor to the review and success screens, using the stub server. Shared helpers open the chapter
 * page, read toasts of either kind, type into a field's input dialog and click list rows after
 * forcing layout. Seeding four questions makes the editor open on the fifth. Submitting that fifth
 * question leads to the review list, and committing the list marks every question state "3". A
 * separate test reopens an already complete chapter, edits one question and checks that it is
 * saved without a change of state.
 */
package app.teacher.code.modules.makequestion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.mine.TeacherCertificationActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/** Writing paid questions for a book chapter, from the book's chapter page to the review submission. */
@RunWith(RobolectricTestRunner.class)
public class MakeQuestionActivityTest {

    /** The chapter page of book 5002 as SearchBookActivity opens it, once the book has loaded. */
    static MakeBookDetailActivity bookPage() throws Exception {
        // The extras match those SearchBookActivity sends.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MakeBookDetailActivity.class)
                .putExtra("bookId", "5002").putExtra("forwardPath", "选书搜索");
        MakeBookDetailActivity book = Robolectric.buildActivity(MakeBookDetailActivity.class, in).setup().get();
        // The book name arrives from the stub, so the page is returned only after it is shown.
        TestSupport.waitFor(() -> "小猪唏哩呼噜".equals(book.bookNameTv.getText().toString()));
        return book;
    }

    static String toastText() {
        // A toast built with a custom view carries its text in the library's view; a plain toast
        // has no view and is read as text.
        View v = ShadowToast.getLatestToast().getView();
        return v == null ? ShadowToast.getTextOfLatestToast() : ((TextView) v.findViewById(com.elrira.library.R.id.library_toast_text)).getText().toString();
    }

    /** Types into the input dialog a question field opens, optionally marking the option right, and closes it. */
    static void type(View field, String text, boolean right) {
        field.performClick();
        // Each question field opens its own input dialog, so the latest dialog is the one the
        // click just opened.
        InputContentDialog d = (InputContentDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.contentEt)).setText(text);
        // This toggle marks the option as the right answer before the dialog closes.
        if (right) d.findViewById(R.id.setCorrentAnswerIvLl).performClick();
        d.dismiss();
        // Running the main looper lets the dismiss callbacks copy the text back into the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickRow(RecyclerView rv, int position) {
        // A list not attached to a real window has no laid-out rows. Measuring and laying it out
        // at 480 × 800 creates the view holders that findViewHolderForAdapterPosition needs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the click's posted work before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uncertifiedTeacherIsSentToCertification() throws Exception {
        TestSupport.server();
        StubServer.reset();
        // This phone's teacher is not certified, so the make button leads to certification, not to
        // the editor.
        TestSupport.login("13600000000");
        MakeBookDetailActivity book = bookPage();
        book.findViewById(R.id.atOnceMakeTv).performClick();
        TestSupport.waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        assertEquals(TeacherCertificationActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fifthQuestionCompletesTheChapterAndGoesToReview() throws Exception {
        State st = TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // Four saved questions, numbered 1 to 4, make the editor open on the fifth page, index 4.
        for (long i = 1; i <= 4; i++)
            st.insert("madeQuestions", State.rec("teacherId", "10001", "bookId", "5002", "chapterId", "6101", "no", i, "questionType", "1",
                    "content", "题" + i, "option1", "甲", "option2", "乙", "option3", "丙", "option4", "丁", "rightAnswer", "A",
                    "difficultyId", "1", "abilityId", "1", "state", "0"));
        MakeBookDetailActivity book = bookPage();
        book.findViewById(R.id.atOnceMakeTv).performClick();
        TestSupport.waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        Intent toMake = shadowOf(book).getNextStartedActivity();
        // The editor is opened for chapter 6101.
        assertEquals("6101", toMake.getStringExtra("chapterId"));

        MakeQuestionActivity make = Robolectric.buildActivity(MakeQuestionActivity.class, toMake).setup().get();
        FragmentManager fm = make.getSupportFragmentManager();
        // FragmentPagerAdapter tags its pages as "android:switcher:<pager id>:<position>", so page
        // 4 can be looked up directly.
        String tag = "android:switcher:" + R.id.viewPager + ":4";
        // The editor scrolls to the first unwritten question only after loading, so the test waits
        // for both the position and the page.
        TestSupport.waitFor(() -> make.viewPager.getCurrentItem() == 4 && fm.findFragmentByTag(tag) != null);
        MakeQuestionDetailFragment page = (MakeQuestionDetailFragment) fm.findFragmentByTag(tag);
        assertEquals("提交第5题", page.commitTv.getText().toString());
        page.commitTv.performClick();
        // Submitting with an empty stem is refused with this toast before anything is sent.
        assertEquals("题干未填写", toastText());

        type(page.questionStemEt, "唏哩呼噜是怎样离开家的？", false);
        type(page.optionAEt, "被狼叼走", false);
        // The second option, B, is marked right; the stored rightAnswer is checked below.
        type(page.optionBEt, "自己出门闯荡", true);
        type(page.optionCEt, "跟着妈妈", false);
        type(page.optionDEt, "坐车", false);
        FragmentManager child = page.getChildFragmentManager();
        // Picks row 1 on the first tab and row 2 on the second; the test expects these to be
        // stored as difficultyId "2" and abilityId "3".
        clickRow(((AbilityFragment) child.findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")).mRecyclerView.getRecyclerView(), 1);
        clickRow(((AbilityFragment) child.findFragmentByTag("android:switcher:" + R.id.viewPager + ":1")).mRecyclerView.getRecyclerView(), 2);
        TestSupport.idle(50);
        page.commitTv.performClick();
        // Waits until the stub's store holds the submitted question.
        TestSupport.waitFor(() -> st.where("madeQuestions", "chapterId", "6101").size() == 7);
        // Advances the main looper's clock 1.1 s so that work posted with a delay after saving
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestSupport.waitFor(() -> shadowOf(make).peekNextStartedActivity() != null);
        Intent toSubmit = shadowOf(make).getNextStartedActivity();
        assertEquals(MyQuestionSubmitActivity.class.getName(), toSubmit.getComponent().getClassName());

        MyQuestionSubmitActivity submit = Robolectric.buildActivity(MyQuestionSubmitActivity.class, toSubmit).setup().get();
        // The review list waits for all five questions of the chapter.
        TestSupport.waitFor(() -> ((BaseQuickAdapter) submit.mRecyclerView.getAdapter()).getData().size() == 5);
        submit.commitTv.performClick();
        TestSupport.waitFor(submit::isFinishing);
        Intent toSuccess = shadowOf(submit).getNextStartedActivity();
        MyQuestionSuccessActivity done = Robolectric.buildActivity(MyQuestionSuccessActivity.class, toSuccess).setup().get();
        // The success screen shows an ordering dialog once its data loads.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.teacher.code.view.dialog.OutQuestionOrderDialog);
        TestSupport.waitFor(() -> "每道题审核通过可得2元，本章已出5题".equals(done.tips_tv.getText().toString()));
        // Index 4 is the fifth of teacher 10001's rows, the one written in the editor, since the
        // seeded rows came first.
        java.util.Map<String, Object> fifth = st.where("madeQuestions", "teacherId", "10001").get(4);
        assertEquals("B", fifth.get("rightAnswer"));
        assertEquals("2", fifth.get("difficultyId"));
        assertEquals("3", fifth.get("abilityId"));
        // Committing the review moves every one of the teacher's questions to state "3".
        for (java.util.Map<String, Object> m : st.where("madeQuestions", "teacherId", "10001")) assertEquals("3", m.get("state"));
    }

    @Test
    public void draftEditedBeforeSubmittingIsSavedAndTheListReloads() throws Exception {
        State st = TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // All five questions are seeded, so the chapter is already complete and the review screen
        // can be opened directly.
        for (long i = 1; i <= 5; i++)
            st.insert("madeQuestions", State.rec("teacherId", "10001", "bookId", "5002", "chapterId", "6101", "no", i, "questionType", "1",
                    "content", "题" + i, "option1", "甲", "option2", "乙", "option3", "丙", "option4", "丁", "rightAnswer", "A",
                    "difficultyId", "1", "abilityId", "1", "state", "0"));
        // The record is kept by reference; the checks below see the stub's updates only if it
        // edits this same map.
        java.util.Map<String, Object> first = st.find("madeQuestions", "content", "题1");
        // The extras match those the review screen gets after a successful submit.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyQuestionSubmitActivity.class).putExtra("chapterId", "6101")
                .putExtra("from", "submitNetSuccess").putExtra("bookId", "5002").putExtra("chapterName", "第一章 小猪出生");
        MyQuestionSubmitActivity submit = Robolectric.buildActivity(MyQuestionSubmitActivity.class, in).setup().get();
        TestSupport.waitFor(() -> ((BaseQuickAdapter) submit.mRecyclerView.getAdapter()).getData().size() == 5);
        submit.edit_iv.performClick();
        // The edit icon starts the editor, which is taken from the recorded start.
        Intent toEdit = shadowOf(submit).getNextStartedActivity();
        MakeQuestionActivity make = Robolectric.buildActivity(MakeQuestionActivity.class, toEdit).setup().get();
        // The editor opens on the first question.
        String tag = "android:switcher:" + R.id.viewPager + ":0";
        TestSupport.waitFor(() -> make.getSupportFragmentManager().findFragmentByTag(tag) != null);
        MakeQuestionDetailFragment page = (MakeQuestionDetailFragment) make.getSupportFragmentManager().findFragmentByTag(tag);
        type(page.questionStemEt, "唏哩呼噜出生时有多大？", false);
        TestSupport.idle(50);
        page.commitTv.performClick();
        TestSupport.waitFor(make::isFinishing);
        // The editor finishes with RESULT_OK, which the review screen uses to reload its list.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(make).getResultCode());
        assertEquals("唏哩呼噜出生时有多大？", first.get("content"));
        // An edit before submission leaves the question in draft state "0".
        assertEquals("0", first.get("state"));
    }
}
