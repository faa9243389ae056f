/*
 * Tests the daily reward question screens reached from the theme page: DaylyRewardActivity lists
 * today's question and colleagues' answers, and RewardAnwserActivity, MyAnswerListActivity,
 * QuestionCollectionActivity and AllRewardActivity follow from it. Each action is checked in
 * StubServer tables (awardPraises, awardAnswers, scoreRecords, awardProposals) as well as on
 * screen. The login number picks the teacher: 13800000000 shows up as teacher 10001, and
 * 13700000000 is the one who won a past question.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import static app.teacher.code.modules.subjectstudy.QuizUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.subjectstudy.dialog.RewardDialog;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DaylyRewardActivityTest {
    /** Today's question from the theme page: a colleague's answer is liked, an empty answer refused, an answer sent (and listed as mine), a question proposed. */
    @Test
    public void answersLikesAndProposes() throws Exception {
        State s = StubServer.state();
        MainActivity m = themePage("13800000000");
        click(m.findViewById(R.id.rl_reward));
        DaylyRewardActivity d = next(m, DaylyRewardActivity.class);
        RecyclerView list = d.ptrRecyclerView.getRecyclerView();
        // Row 0 holds today's question (its tv_reward_mine is used below) and answers start at row
        // 1; the like on row 1 targets answer 87103.
        TestSupport.waitFor(() -> row(list, 1) != null);
        click(row(list, 1).findViewById(R.id.tv_do_zan));
        // The like is sent asynchronously, so the test polls until the praise record exists.
        TestSupport.waitFor(() -> !s.where("awardPraises", "answerId", "87103").isEmpty());
        assertEquals("10001", s.where("awardPraises", "answerId", "87103").get(0).get("teacherId"));

        click(d.findViewById(R.id.rl_answer));
        RewardAnwserActivity a = next(d, RewardAnwserActivity.class);
        // Releasing with empty content must leave the screen open, which the isFinishing check
        // confirms after 300 ms.
        click(a.findViewById(R.id.tv_release));
        TestSupport.idle(300);
        assertFalse(a.isFinishing());
        a.etContent.setText("先读封面和目录，再猜故事");
        click(a.findViewById(R.id.tv_release));
        // A successful send opens QuestionCollectResultActivity.
        next(a, QuestionCollectResultActivity.class);
        assertEquals("先读封面和目录，再猜故事", s.where("awardAnswers", "teacherId", "10001").get(0).get("answer"));
        // Sending also adds a score record of type 4, the second one listed for this teacher.
        assertEquals("4", s.where("scoreRecords", "teacherId", "10001").get(1).get("type"));
        click(row(list, 0).findViewById(R.id.tv_reward_mine));
        MyAnswerListActivity mine = next(d, MyAnswerListActivity.class);
        TestSupport.waitFor(() -> row(mine.ptrRecyclerView.getRecyclerView(), 0) != null);
        assertEquals("王丽", ((TextView) row(mine.ptrRecyclerView.getRecyclerView(), 0).findViewById(R.id.tv_reward_name)).getText().toString());

        click(d.findViewById(R.id.iv_question_collect));
        QuestionCollectionActivity c = next(d, QuestionCollectionActivity.class);
        c.etContent.setText("怎样指导学生写读后感？");
        click(c.findViewById(R.id.tv_release));
        TestSupport.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("怎样指导学生写读后感？", s.list("awardProposals").get(0).get("question"));
    }

    /** When today's question can't be fetched (a lapsed login that can't be renewed) the screen offers to retry. */
    @Test
    public void aFailedLoadShowsTheNetworkError() throws Exception {
        MainActivity m = themePage("13800000000");
        // An expired token together with a wrong dtoken makes the load fail with no way to renew
        // the login.
        SharedPrefs.put("token", "expired");
        SharedPrefs.put("dtoken", "wrong");
        click(m.findViewById(R.id.rl_reward));
        DaylyRewardActivity d = next(m, DaylyRewardActivity.class);
        TestSupport.waitFor(() -> d.findViewById(R.id.message_info) != null && d.findViewById(R.id.message_info).isShown());
        assertEquals("网络不给力，请检查网络设置", ((TextView) d.findViewById(R.id.message_info)).getText().toString());
    }

    /** A winner of an ended question sees the reward dialog the first time only. */
    @Test
    public void theRewardDialogShowsAWinnerOnce() throws Exception {
        MainActivity m = themePage("13700000000");
        // The same path is walked twice: the first visit must show the reward dialog, the second
        // must not.
        for (int i = 0; i < 2; i++) {
            click(m.findViewById(R.id.moreTv_reward));
            AllRewardActivity all = next(m, AllRewardActivity.class);
            TestSupport.waitFor(() -> row(all.lvPtr.getRecyclerView(), 1) != null);
            assertEquals("怎样让学生爱上写日记？", ((TextView) row(all.lvPtr.getRecyclerView(), 1).findViewById(R.id.tv_title)).getText().toString());
            click(row(all.lvPtr.getRecyclerView(), 1));
            // Clearing the dialog record makes the latest dialog reflect this visit only.
            ShadowDialog.reset();
            DaylyRewardActivity d = next(all, DaylyRewardActivity.class);
            // The bottom bar turning GONE marks the ended question as loaded before dialogs are
            // checked.
            TestSupport.waitFor(() -> d.rlBottom.getVisibility() == View.GONE);
            if (i == 0) assertEquals("第1名", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_mingci)).getText().toString());
            else assertFalse(ShadowDialog.getLatestDialog() instanceof RewardDialog);
        }
    }
}
