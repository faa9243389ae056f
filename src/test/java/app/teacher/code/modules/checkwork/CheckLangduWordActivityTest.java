/*
 * Robolectric tests walk a word read-aloud task's reports the way a teacher would: from the check
 * list to the task's detail, then the class report, then one student's words, then one word's or
 * paragraph's page. Screens are chained rather than opened directly. Each tap records an intent on
 * the current activity's shadow, and Rows.follow builds the next screen from that intent, so every
 * step depends on the tap before it. Both tests start with Rows.checkList(), which reseeds the
 * stub server and logs in. Anything written to the server afterwards, such as an edited level or
 * handed-in work, is what the screens opened later load.
 */
package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.modules.arrangehw.ChooseHwContentActivity;
import app.teacher.code.modules.arrangehw.ReadTextActivity;
import app.teacher.code.modules.arrangehw.Ui;

import com.elrira.yuwen.teacher.R;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckLangduWordActivityTest {


    /** A word read-aloud task: the class report, best level first, a student who did nothing refused, a student's words, one word's detail. */
    @Test
    public void wordReport() throws Exception {
        // This call must come first: it reseeds the server, so if it ran after the level edit
        // below, that edit would be wiped.
        CheckListNewActivity a = Rows.checkList();
        // The seeded result is edited before the detail screen opens, because the report loads the
        // results only when it is opened.
        StubServer.state().find("checkResults", "id", "7506").put("level", 3);
        CheckDetialNewActivity d = Rows.openTask(a, "7003", CheckDetialNewActivity.class);
        // The index is a data index. Rows.tap waits for the rows and adds the adapter's header
        // count.
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        CheckLangduWordActivity w = Rows.follow(d, CheckLangduWordActivity.class);
        // Three rows means the whole class is listed, including the student who handed nothing in.
        TestSupport.waitFor(() -> Rows.data(w.m_recyclerview).size() == 3);
        View one = Rows.row(w.m_recyclerview, 0), two = Rows.row(w.m_recyclerview, 1);
        // The first two rows' rank, name and result are joined into one string, so a single
        // assertion checks both the order and the labels.
        assertEquals("No.1 李小红 优秀 No.2 张小明 全对", Rows.text(one, R.id.exercise_no) + " " + Rows.text(one, R.id.name_tv) + " " + Rows.text(one, R.id.result_tv)
                + " " + Rows.text(two, R.id.exercise_no) + " " + Rows.text(two, R.id.name_tv) + " " + Rows.text(two, R.id.result_tv));
        // The count 2/3 is two students who handed in work, out of the three listed.
        assertEquals("完成情况2/3", w.finish_tv.getText().toString());
        assertEquals("待提升2", w.improve_tv.getText().toString());
        assertEquals("100", w.progress_tv.getText().toString());
        // Rows.indexOf finds the row by calling getStudentName reflectively, so the assertion does
        // not depend on where that student is sorted.
        Rows.tap(w.m_recyclerview, Rows.indexOf(w.m_recyclerview, "赵小刚"));
        assertEquals("该同学尚未完成任务", ShadowToast.getTextOfLatestToast());
        // The toast takes the place of navigation: no intent was recorded.
        assertNull(shadowOf(w).getNextStartedActivity());
        // The footer has no field on the activity, so it is reached through the root view of a
        // view that does.
        w.improve_tv.getRootView().findViewById(R.id.footer_all_ll).performClick();
        assertEquals("http://wxteacher.yw.main.example/nwebapp/task/readWordReport?taskTBookReadId=7103", shadowOf(w).getNextStartedActivity().getStringExtra("url"));
        Rows.tap(w.m_recyclerview, Rows.indexOf(w.m_recyclerview, "张小明"));
        CheckLangduWordStudentActivity s = Rows.follow(w, CheckLangduWordStudentActivity.class);
        TestSupport.waitFor(() -> Rows.data(s.word_rv).size() == 3);
        assertEquals("达标率90%", s.dabiao_tv.getText().toString());
        assertEquals("达标2题/共3题", s.question_count_tv.getText().toString());
        // Data index 1 is the second word, which is why the title below reads 2/3.
        Rows.tap(s.word_rv, 1);
        ReadAloudReportDetailActivity r = Rows.follow(s, ReadAloudReportDetailActivity.class);
        assertEquals("认读生字2/3", r.title_tv.getText().toString());
        // The tag follows FragmentPagerAdapter's android:switcher:<pager id>:<position> scheme, so
        // position 1 is the page of the tapped word.
        assertEquals("荒", Rows.text(r.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mviewpager + ":1").getView(), R.id.just_word_tv));
    }

    /** A word and text task published from the app: a student's words with what the word page shows, and the chosen paragraphs' texts, one unread and without grades. */
    @Test
    public void publishedWordTextReport() throws Exception {
        // Only the reseed and login are needed here; the returned list is not used.
        Rows.checkList();
        ReadTextActivity t = Robolectric.buildActivity(ReadTextActivity.class, new Intent().putExtra("type", ChooseHwContentActivity.READ_TASK3)).setup().visible().get();
        TestSupport.waitFor(() -> Ui.count(t.getWindow().getDecorView(), R.id.name_tv) == 3);
        // Tapping the first content row starts the preview, which is then built as a
        // ContainActivity from the recorded intent.
        Ui.tap(t.findViewById(R.id.mRecyclerView), R.id.root, 0);
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, shadowOf(t).getNextStartedActivity()).setup().visible().get();
        // The preview counts as loaded once it reports four chosen questions.
        TestSupport.waitFor(() -> "共选择4题".equals(((TextView) p.findViewById(R.id.check_question_num)).getText().toString()));
        Map<String, Object> task = Ui.publish(p, false);
        // The work goes on the first item: two words, one at level 3 and one at level 0, plus one
        // paragraph record whose recording url is empty.
        Rows.handIn(Rows.item(task, 0), "3001", "88", "level", 2, "words", Arrays.asList(State.rec("wordId", "60011", "level", 3), State.rec("wordId", "60012", "level", 0)),
                "paragraphs", Arrays.asList(State.rec("id", "7701", "detailId", "60012", "score", "85", "level", 2, "studentUrl", "")));
        // openPublished reopens the list without reseeding, so the published task and the
        // handed-in work are kept.
        CheckDetialNewActivity d = Rows.openPublished(task, CheckDetialNewActivity.class);
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        CheckLangduWordActivity w = Rows.follow(d, CheckLangduWordActivity.class);
        TestSupport.waitFor(() -> Rows.data(w.m_recyclerview).size() == 3);
        // The count is 1/3 because only one student handed in work for the new task.
        assertEquals("完成情况1/3", w.finish_tv.getText().toString());
        Rows.tap(w.m_recyclerview, Rows.indexOf(w.m_recyclerview, "张小明"));
        CheckLangduWordStudentActivity s = Rows.follow(w, CheckLangduWordStudentActivity.class);
        // Both lists are waited for, because the totals checked below count their rows together.
        TestSupport.waitFor(() -> Rows.data(s.word_rv).size() == 2 && Rows.data(s.text_rv).size() == 2);
        // The total of 4 is the 2 word rows plus the 2 text rows.
        assertEquals("达标2题/共4题", s.question_count_tv.getText().toString());
        Rows.tap(s.word_rv, 0);
        // Page 0 is the first word, the one at level 3.
        View word = Rows.follow(s, ReadAloudReportDetailActivity.class).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mviewpager + ":0").getView();
        assertEquals("日部首 组词:早晨、晨光 11画：竖、横折、横、横、横、撇、横、横、竖提、撇、捺", Rows.text(word, R.id.radicals_tv) + " " + Rows.text(word, R.id.words_tv)
                + " " + Rows.text(word, R.id.strokeOrder_tv));
        Rows.tap(s.text_rv, 1);
        // The fragment manager is kept in a variable because two pages are read from it.
        android.support.v4.app.FragmentManager texts = Rows.follow(s, ReadAloudReportDetailActivity.class).getSupportFragmentManager();
        View unread = texts.findFragmentByTag("android:switcher:" + R.id.mviewpager + ":0").getView();
        // One string joins page 0's text, page 1's text and page 0's result line; the result line
        // names the criteria with no grades after them.
        assertEquals("早晨，从山坡上，从坪坝里，从一条条开着绒球花和太阳花的小路上，走来了许多小学生。 大家来到学校，向老师问好，向国旗敬礼。 完整度，流利度",
                Rows.text(unread, R.id.content_tv) + " " + Rows.text(texts.findFragmentByTag("android:switcher:" + R.id.mviewpager + ":1").getView(), R.id.content_tv)
                + " " + Rows.text(unread, R.id.result_tv));
    }
}
