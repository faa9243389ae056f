package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckHanjiaActivityTest {

    /** A holiday task: the parts open so far, who finished them, a student's parts, and a part's items; an undone item opens nothing. */
    @Test
    public void holidayProgress() throws Exception {
        CheckHanjiaActivity h = Rows.openTask("7007", CheckHanjiaActivity.class);
        CheckHanjiaFragment f = (CheckHanjiaFragment) h.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        TestSupport.waitFor(() -> Rows.data(f.mrecyclerview).size() == 3);
        assertEquals("2", f.taskprogress_tv.getText().toString());
        assertEquals("/3", f.taskcount_tv.getText().toString());
        assertEquals("已完成前2份练习的学生数(1/3)", f.student_finish_count.getText().toString());
        Rows.tap(f.mrecyclerview, Rows.indexOf(f.mrecyclerview, "李小红"));
        CheckHanjiaStudentActivity s = Rows.follow(h, CheckHanjiaStudentActivity.class);
        RecyclerView parts = s.mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(parts).size() == 2);
        assertEquals("70", Rows.text(Rows.row(parts, 0), R.id.exercise_title));
        Rows.tap(parts, 0);
        CheckHanjiaStudentDetailActivity d = Rows.follow(s, CheckHanjiaStudentDetailActivity.class);
        RecyclerView items = d.mRecyclerView.getRecyclerView();
        Rows.tap(items, 1);
        assertNull(shadowOf(d).getNextStartedActivity());
        Rows.tap(items, 0);
        assertTrue(shadowOf(d).getNextStartedActivity().getStringExtra("url").endsWith("taskReport/studentExercise?id=7110&studentId=3002"));
    }
}
