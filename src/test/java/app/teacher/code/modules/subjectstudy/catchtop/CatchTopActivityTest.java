/*
 * Drives a quiz round from the theme page through CatchTopActivity, CountDownTimeActivity and
 * AnswerQuestionActivity to CatchTopResultActivity, and checks both what the screens show and what
 * StubServer records. Each test logs in through themePage and moves from screen to screen with
 * next, which takes the activity the previous one started. choose waits for the pager to sit on
 * the given question before it taps an option, so answers must be given in question order. Tests
 * seed or read StubServer.state() tables such as quizCards, quizRounds and quizResults around the
 * UI steps.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import static app.teacher.code.modules.subjectstudy.QuizUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import com.elrira.yuwen.teacher.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CatchTopActivityTest {
    /** From the theme page into the running round; a wrong answer is revived by a shared card (once), the rest answered, the round passed. */
    @Test
    public void aRevivalCardCarriesOneWrongAnswerThroughTheRound() throws Exception {
        MainActivity m = themePage("13800000000");
        click(m.findViewById(R.id.ll_catch_top));
        CatchTopActivity c = next(m, CatchTopActivity.class);
        // The round data arrives asynchronously, so the button is polled until it exists and is
        // visible; clicking earlier would hit a null or hidden view.
        TestSupport.waitFor(() -> c.findViewById(R.id.tv_goto_answer) != null && c.findViewById(R.id.tv_goto_answer).getVisibility() == View.VISIBLE);
        click(c.findViewById(R.id.tv_goto_answer));
        // The countdown screen is only passed through: the next line reads the
        // AnswerQuestionActivity that the countdown itself starts.
        CountDownTimeActivity cd = next(c, CountDownTimeActivity.class);
        AnswerQuestionActivity a = next(cd, AnswerQuestionActivity.class);

        // Option 1 of question 0 is a wrong answer, as the visible failed panel asserted next
        // shows.
        choose(a, 0, 1);
        assertEquals(View.VISIBLE, a.failed.getVisibility());
        click(a.tvShare);
        // The share dialog's private shareListener is read by reflection from the latest popup
        // window and its onResult is called with WEIXIN, which simulates a finished WeChat share
        // and grants the revival.
        Field f = CatchTopShareDialog.class.getDeclaredField("shareListener");
        f.setAccessible(true);
        ((UMShareListener) f.get(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow())).onResult(SHARE_MEDIA.WEIXIN);
        // The revival moves the pager on to question 1 instead of ending the round.
        TestSupport.waitFor(() -> a.viewpager.getCurrentItem() == 1);
        // Asking for the card again now returns the used-card message, so the card for round 86002
        // is spent.
        assertEquals("本期复活卡已使用", TestSupport.first(SubjectStudyRepository.getInstance().fetchRevivalCard("86002", "4", "")).msg);

        choose(a, 1, 0);
        choose(a, 2, 0);
        CatchTopResultActivity r = next(a, CatchTopResultActivity.class);
        assertEquals("答对的人均分200", r.tv_prompt.getText().toString());
        assertEquals("1", r.tv_succamount.getText().toString());
        // The passed round is stored with status 1, and failIds keeps 86101, the question that was
        // answered wrong and then revived.
        Map<String, Object> res = StubServer.state().where("quizResults", "answerId", "86002").get(0);
        assertEquals("10001", res.get("teacherId"));
        assertEquals(1, ((Number) res.get("status")).intValue());
        assertEquals("86101", res.get("failIds"));
    }

    /** With the round's card already spent a wrong answer ends the round: the next round's pass book is offered; the ranking lists past winners, not the teacher. */
    @Test
    public void withoutACardAWrongAnswerFailsTheRound() throws Exception {
        MainActivity m = themePage("13800000000");
        // Marks the card under key 10001:86002 (the logged-in teacher and this round) as used
        // before the round is entered, so the wrong answer below has nothing to revive it.
        StubServer.state().map("quizCards").put("10001:86002", "1");
        click(m.findViewById(R.id.ll_catch_top));
        CatchTopActivity c = next(m, CatchTopActivity.class);
        TestSupport.waitFor(() -> c.findViewById(R.id.tv_goto_answer) != null && c.findViewById(R.id.tv_goto_answer).getVisibility() == View.VISIBLE);
        click(c.findViewById(R.id.tv_goto_answer));
        AnswerQuestionActivity a = next(next(c, CountDownTimeActivity.class), AnswerQuestionActivity.class);
        choose(a, 0, 2);
        CatchTopResultActivity r = next(a, CatchTopResultActivity.class);
        assertEquals("查看下期通关秘籍", r.tv_share.getText().toString());
        // A failed round is stored with status 3, against status 1 for the passed round in the
        // first test.
        assertEquals(3, ((Number) StubServer.state().where("quizResults", "answerId", "86002").get(0).get("status")).intValue());
        click(r.tv_share);
        // The pass book link carries id 86003, the round after 86002.
        assertEquals("http://wxt.yw.main.example/share/million/passBook?id=86003", shadowOf(r).getNextStartedActivity().getStringExtra("url"));

        // c is still in the stack, so its ranking entry can be clicked after the result screen.
        click(c.findViewById(R.id.rl_rank));
        RankingTopActivity k = next(c, RankingTopActivity.class);
        // "--" as the teacher's own place shows the teacher is not among the ranked winners.
        TestSupport.waitFor(() -> "--".equals(k.tv_ranking.getText().toString()));
        assertEquals("李强", ((android.widget.TextView) k.findViewById(R.id.tv_first)).getText().toString());
        assertEquals("陈静", ((android.widget.TextView) k.findViewById(R.id.tv_second)).getText().toString());
    }

    /** A round that ends in over two days counts down with its days and a "天" that the fragment finds and sizes. */
    @Test
    public void aRoundEndingInDaysCountsDownWithItsDays() throws Exception {
        MainActivity m = themePage("13800000000");
        TestSupport.waitFor(() -> !StubServer.state().find("quizRounds", "id", "86002").containsKey("endMin")); // the server has dated the seed round
        // Worked number: (2 * 24 + 12) * 3600 + 37 * 60 = 218220 seconds, so 218220000 ms from
        // now, that is 2 days 12 h 37 min.
        long end = System.currentTimeMillis() + ((2 * 24 + 12) * 3600 + 37 * 60) * 1000L;
        StubServer.state().find("quizRounds", "id", "86002").put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)));
        click(m.findViewById(R.id.ll_catch_top));
        CatchTopActivity c = next(m, CatchTopActivity.class);
        TestSupport.waitFor(() -> c.findViewById(R.id.tv_common_text) != null && c.<TextView>findViewById(R.id.tv_common_text).getText().length() > 0);
        CharSequence t = c.<TextView>findViewById(R.id.tv_common_text).getText();
        // The format drops milliseconds and time passes before the text is drawn, so the remainder
        // is just under 2 d 12 h 37 min and the minutes read 36; the seconds are matched loosely.
        assertTrue(t.toString(), t.toString().matches("2天12:36:\\d\\d"));
        // Index 1 to 2 is the "天" after the single-digit day, and exactly one AbsoluteSizeSpan
        // must cover it.
        assertEquals(1, ((Spanned) t).getSpans(1, 2, AbsoluteSizeSpan.class).length);
    }

    /** A second tap on an answered question is ignored: the round moves on by one question, not two. */
    @Test
    public void aSecondTapOnAnAnsweredQuestionSkipsNoQuestion() throws Exception {
        MainActivity m = themePage("13800000000");
        click(m.findViewById(R.id.ll_catch_top));
        CatchTopActivity c = next(m, CatchTopActivity.class);
        TestSupport.waitFor(() -> c.findViewById(R.id.tv_goto_answer) != null && c.findViewById(R.id.tv_goto_answer).getVisibility() == View.VISIBLE);
        click(c.findViewById(R.id.tv_goto_answer));
        AnswerQuestionActivity a = next(next(c, CountDownTimeActivity.class), AnswerQuestionActivity.class);
        TestSupport.waitFor(() -> page(a, 0) != null && row(page(a, 0).rv_question, 0) != null);
        // Two taps on the same row with no time advanced between them.
        click(row(page(a, 0).rv_question, 0));
        click(row(page(a, 0).rv_question, 0));
        later(600);
        // After 600 ms the pager must be on question 1; a second accepted tap would have put it on
        // 2.
        assertEquals(1, a.viewpager.getCurrentItem());
    }

    /** A countdown left before it ends (screen destroyed) opens no answer screen afterwards. */
    @Test
    public void aCountdownLeftBeforeItEndsOpensNoAnswerScreen() throws Exception {
        TestSupport.server();
        app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean b = new app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean();
        // An answer start time of 1 gives the countdown a start to work from before the screen is
        // torn down.
        b.setAnswerStartTime(1);
        org.robolectric.android.controller.ActivityController<CountDownTimeActivity> c = org.robolectric.Robolectric.buildActivity(CountDownTimeActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), CountDownTimeActivity.class).putExtra("NowAnswerBean", b)).setup();
        // The screen is taken through pause, stop and destroy straight after setup, before its
        // countdown can finish.
        c.pause().stop().destroy();
        // 2.5 s of idle time lets anything the countdown had posted run.
        TestSupport.idle(2500);
        assertEquals(null, shadowOf(c.get()).getNextStartedActivity());
    }

    /** Taps option o of question q and lets the half-second check run. */
    private static void choose(AnswerQuestionActivity a, int q, int o) throws Exception {
        // Also waits for the page and the option row to exist, because they appear only after the
        // pager moves and the list binds.
        TestSupport.waitFor(() -> a.viewpager.getCurrentItem() == q && page(a, q) != null && row(page(a, q).rv_question, o) != null);
        click(row(page(a, q).rv_question, o));
        later(600);
    }

    /**
     * Picks the fragment whose "position" argument equals q and whose view is built; it returns
     * null otherwise, which the waitFor conditions treat as not ready yet.
     */
    private static AnswerQuestionFragment page(AnswerQuestionActivity a, int q) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof AnswerQuestionFragment && f.getArguments().getInt("position") == q && f.getView() != null) return (AnswerQuestionFragment) f;
        return null;
    }
}
