/*
 * Follows exercise tasks from the task detail to the score list and the question report. A second
 * test builds a task through the app's own choose, knowledge and preview screens and publishes it,
 * then reads the report back. Robolectric records each screen change but does not launch it. Each
 * next activity is therefore built from the intent the previous one started, which fixes the order
 * the steps must run in. Hand-ins and a past end time are written into the published task, so the
 * report shows finished work.
 */
package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.modules.arrangehw.ChooseExerciseActivity;
import app.teacher.code.modules.arrangehw.Ui;
import app.teacher.code.modules.banner.WebViewActivity;

import com.elrira.yuwen.teacher.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckExerciseActivityTest {

    /** An exercise task: its reward, the class's scores, the question report and its "go to a computer" page. */
    @Test
    public void exerciseReport() throws Exception {
        CheckDetialNewActivity d = Rows.openTask("7004", CheckDetialNewActivity.class);
        // Tapping the first item fills the reward title and starts the exercise screen.
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        assertEquals("3小红花\"", d.jiangli_title.getText().toString());
        CheckExerciseActivity e = Rows.follow(d, CheckExerciseActivity.class);
        RecyclerView rv = e.mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(rv).size() == 3);
        assertEquals("80", Rows.text(Rows.row(rv, 0), R.id.exercise_title));
        assertEquals("2人完成", Rows.text(Rows.row(rv, 0), R.id.exercise_content));
        e.question_list.performClick();
        CheckWebVIewActivity w = Rows.follow(e, CheckWebVIewActivity.class);
        // The question report is a web page keyed by the item id, 7104.
        assertTrue(w.getIntent().getStringExtra("url").endsWith("taskReport/exercise?id=7104"));
        // The title bar's right button opens a second web page for the same id.
        w.title_bar.getRightButton().performClick();
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("taskReport/getCode?id=7104"));
    }

    /** An exercise published from the app with a reward: the preview shows each question's options; after the end the report shows the winner, then the scores, best first. */
    @Test
    public void publishedExerciseReport() throws Exception {
        // Called for its setup of the server and login. The list it returns is not used.
        Rows.checkList();
        ChooseExerciseActivity c = Robolectric.buildActivity(ChooseExerciseActivity.class, new Intent()).setup().visible().get();
        TestSupport.waitFor(() -> Ui.count(c.getWindow().getDecorView(), R.id.name_tv) == 3);
        // Taps the root view of the third exercise row.
        Ui.tap(c.findViewById(R.id.mRecyclerView), R.id.root, 2);
        ContainActivity k = Robolectric.buildActivity(ContainActivity.class, shadowOf(c).getNextStartedActivity()).setup().visible().get();
        TestSupport.waitFor(() -> Ui.count(k.getWindow().getDecorView(), R.id.name_tv) > 0);
        // Picks the first row of the first knowledge list, then confirms, which leads to the
        // preview.
        Ui.row((RecyclerView) Ui.all(k.getWindow().getDecorView(), R.id.knowledge_rv).get(0), 0);
        Ui.tap(k, R.id.confire_tv);
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, shadowOf(k).getNextStartedActivity()).setup().visible().get();
        // The preview's count text is polled, because the questions arrive from the server.
        TestSupport.waitFor(() -> "共选择2题".equals(((TextView) p.findViewById(R.id.check_question_num)).getText().toString()));
        assertEquals("A.   问先生\nB.   不懂装懂", ((TextView) Ui.all(p.getWindow().getDecorView(), R.id.question_option_tv).get(0)).getText().toString());
        Map<String, Object> task = Ui.publish(p, true);
        // The two hand-ins score 90 and 70, so the average shown below is (90 + 70) / 2 = 80.
        Rows.handIn(Rows.item(task, 0), "3002", "90");
        Rows.handIn(Rows.item(task, 0), "3001", "70");
        // An end time in the past makes the task count as ended, so the report shows the reward's
        // winner.
        task.put("endTime", "2020-01-01 08:00:00");
        CheckDetialNewActivity d = Rows.openPublished(task, CheckDetialNewActivity.class);
        RecyclerView items = d.check_detial_new_rv.getRecyclerView();
        Rows.tap(items, 0);
        assertEquals("2", Rows.text(Rows.row(items, 0), R.id.content_rv));
        assertEquals("1小红花\" 李小红", d.jiangli_title.getText() + " " + d.rewardDescription_tv.getText());
        assertEquals("0", ((Map<?, ?>) task.get("reward")).get("isRewarded") + "" + ((Map<?, ?>) task.get("reward")).get("endTime"));
        CheckExerciseActivity e = Rows.follow(d, CheckExerciseActivity.class);
        RecyclerView rv = e.mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(rv).size() == 3);
        assertEquals("80", Rows.text(Rows.row(rv, 0), R.id.exercise_title));
        assertEquals("2人完成", Rows.text(Rows.row(rv, 0), R.id.exercise_content));
        // Rows 1 and 2 follow the summary row and are ranked best first: 90 ahead of 70.
        View one = Rows.row(rv, 1), two = Rows.row(rv, 2);
        assertEquals("No.1 李小红 90分 No.2 张小明", Rows.text(one, R.id.exercise_no) + " " + Rows.text(one, R.id.exercise_name) + " "
                + Rows.text(one, R.id.exercise_score) + " " + Rows.text(two, R.id.exercise_no) + " " + Rows.text(two, R.id.exercise_name));
    }
}
