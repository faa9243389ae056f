package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.banner.WebViewActivity;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckExerciseActivityTest {

    /** An exercise task: its reward, the class's scores, the question report and its "go to a computer" page. */
    @Test
    public void exerciseReport() throws Exception {
        CheckDetialNewActivity d = Rows.openTask("7004", CheckDetialNewActivity.class);
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        assertEquals("3小红花\"", d.jiangli_title.getText().toString());
        CheckExerciseActivity e = Rows.follow(d, CheckExerciseActivity.class);
        RecyclerView rv = e.mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(rv).size() == 3);
        assertEquals("80", Rows.text(Rows.row(rv, 0), R.id.exercise_title));
        assertEquals("2人完成", Rows.text(Rows.row(rv, 0), R.id.exercise_content));
        e.question_list.performClick();
        CheckWebVIewActivity w = Rows.follow(e, CheckWebVIewActivity.class);
        assertTrue(w.getIntent().getStringExtra("url").endsWith("taskReport/exercise?id=7104"));
        w.title_bar.getRightButton().performClick();
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("taskReport/getCode?id=7104"));
    }
}
