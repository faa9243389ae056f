/*
 * Tests DrawTitleActivity2's question writing: a grade is picked in gvGride, confirming draws a
 * chapter, SubmitQuestionFragment collects a question and its options through EditContentDialog,
 * and the submission lands in StubServer's zbSubmissions. MyExampleQuestionActivity and
 * MyQuestionDetailActivity then show the question under review. Each test resets the stub server
 * and logs in itself, because the screen is opened directly by intent. edit relies on the click
 * just before it having opened the dialog that is now the latest one.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import static app.teacher.code.modules.subjectstudy.QuizUi.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import com.elrira.yuwen.teacher.R;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DrawTitleActivity2Test {
    /** Started directly, as its H5 entry opens no native screen: a grade is required, a chapter drawn, its question written and sent for review. */
    @Test
    public void writesAQuestionForADrawnChapter() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        DrawTitleActivity2 d = open(DrawTitleActivity2.class, new Intent(RuntimeEnvironment.getApplication(), DrawTitleActivity2.class));
        // Two grid entries mean the grades have loaded.
        TestSupport.waitFor(() -> d.gvGride.getAdapter().getCount() == 2);
        // Confirming with no grade only shows a toast and draws nothing.
        click(d.tv_confirm);
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        // getView builds a row view from the adapter; clicking its btn1 picks grade 0 through the
        // listener the adapter attaches.
        click(d.gvGride.getAdapter().getView(0, null, d.gvGride).findViewById(R.id.btn1));
        click(d.tv_confirm);
        // The article starting with "早晨" is the drawn chapter, recorded below as chapterId 88001.
        TestSupport.waitFor(() -> d.tvArticle.getText().toString().startsWith("早晨"));

        SubmitQuestionFragment f = null;
        // Keeps the last SubmitQuestionFragment the manager holds.
        for (Fragment x : d.getSupportFragmentManager().getFragments()) if (x instanceof SubmitQuestionFragment) f = (SubmitQuestionFragment) x;
        click(f.tvQuestion);
        edit("小学生们走在什么样的小路上？", false);
        String[] options = {"开着绒球花和太阳花的小路", "柏油马路", "田埂"};
        for (int i = 0; i < 3; i++) {
            // Each option row opens its own edit dialog; only option 0 is marked right, which the
            // isCorrect value of 1 asserted below checks.
            click(f.mRvItems.getAdapter().getView(i, null, f.mRvItems));
            edit(options[i], i == 0);
        }
        click(f.getView().findViewById(R.id.commit_question));
        SubmitQuestionSuccessActivity s = next(d, SubmitQuestionSuccessActivity.class);
        // The reward of 5 matches the "审核通过可获得5元" line shown later in the review list.
        assertEquals("5", s.tv_reward_money.getText().toString());
        Map<String, Object> sent = StubServer.state().where("zbSubmissions", "chapterId", "88001").get(0);
        assertEquals("10001", sent.get("teacherId"));
        List<?> qs = (List<?>) sent.get("questions");
        assertEquals("小学生们走在什么样的小路上？", ((Map<?, ?>) qs.get(0)).get("title"));
        // Path: questions[0].options[0].isCorrect.
        assertEquals(1, ((Map<?, ?>) ((List<?>) ((Map<?, ?>) qs.get(0)).get("options")).get(0)).get("isCorrect"));

        MyExampleQuestionActivity mine = open(MyExampleQuestionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyExampleQuestionActivity.class));
        TestSupport.waitFor(() -> row(mine.checkIngRecycle, 0) != null);
        assertEquals("审核通过可获得5元", ((TextView) row(mine.checkIngRecycle, 0).findViewById(R.id.tv_msg)).getText().toString());
        click(row(mine.checkIngRecycle, 0));
        MyQuestionDetailActivity q = next(mine, MyQuestionDetailActivity.class);
        TestSupport.waitFor(() -> q.findViewById(R.id.mTitle) != null);
        assertEquals("小学生们走在什么样的小路上？", ((TextView) q.findViewById(R.id.mTitle)).getText().toString());
    }

    /** A second chapter drawn ("换一篇") before the guide is walked through shows that chapter's questions. */
    @Test
    public void anotherChapterBeforeTheGuideIsSeenShowsItsQuestions() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        DrawTitleActivity2 d = open(DrawTitleActivity2.class, new Intent(RuntimeEnvironment.getApplication(), DrawTitleActivity2.class));
        TestSupport.waitFor(() -> d.gvGride.getAdapter().getCount() == 2);
        click(d.gvGride.getAdapter().getView(0, null, d.gvGride).findViewById(R.id.btn1));
        click(d.tv_confirm);
        TestSupport.waitFor(() -> d.tvArticle.getText().toString().startsWith("早晨"));
        // The toolbar's right text asks for another chapter through a confirm dialog, and its
        // positive button draws it.
        click(((app.teacher.code.view.YMLToolbar) d.findViewById(R.id.toolbar)).getRightTv());
        click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> d.tvArticle.getText().toString().startsWith("当雷云"));
        // Lets the fragment take up the new chapter's example question before it is checked.
        TestSupport.idle(200);
        boolean shown = false;
        for (Fragment x : d.getSupportFragmentManager().getFragments())
            shown |= x instanceof SubmitQuestionFragment && "阵雨是在几月落下的？".equals(((SubmitQuestionFragment) x).examplesBean.getTitle());
        assertEquals(true, shown);
    }

    /** Types into the open edit dialog, marks the option right if asked, and closes it. */
    private static void edit(String text, boolean right) throws Exception {
        // The cast fails if the latest dialog is not an EditContentDialog.
        EditContentDialog e = (EditContentDialog) ShadowDialog.getLatestDialog();
        ((EditText) e.findViewById(R.id.contentEt)).setText(text);
        if (right) click(e.findViewById(R.id.setCorrentAnswerIvLl));
        // After dismissing, a short idle lets the main looper run what the dismissal posts before
        // the next click.
        e.dismiss();
        TestSupport.idle(50);
    }
}
