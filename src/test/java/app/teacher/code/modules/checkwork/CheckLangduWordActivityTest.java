package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckLangduWordActivityTest {


    /** A word read-aloud task: the class report, a student who did nothing refused, a student's words, one word's detail. */
    @Test
    public void wordReport() throws Exception {
        CheckDetialNewActivity d = Rows.openTask("7003", CheckDetialNewActivity.class);
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        CheckLangduWordActivity w = Rows.follow(d, CheckLangduWordActivity.class);
        TestSupport.waitFor(() -> Rows.data(w.m_recyclerview).size() == 3);
        assertEquals("完成情况2/3", w.finish_tv.getText().toString());
        assertEquals("待提升2", w.improve_tv.getText().toString());
        assertEquals("100", w.progress_tv.getText().toString());
        Rows.tap(w.m_recyclerview, Rows.indexOf(w.m_recyclerview, "赵小刚"));
        assertEquals("该同学尚未完成任务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(w).getNextStartedActivity());
        Rows.tap(w.m_recyclerview, Rows.indexOf(w.m_recyclerview, "张小明"));
        CheckLangduWordStudentActivity s = Rows.follow(w, CheckLangduWordStudentActivity.class);
        TestSupport.waitFor(() -> Rows.data(s.word_rv).size() == 3);
        assertEquals("达标率90%", s.dabiao_tv.getText().toString());
        assertEquals("达标3题/共3题", s.question_count_tv.getText().toString());
        Rows.tap(s.word_rv, 1);
        ReadAloudReportDetailActivity r = Rows.follow(s, ReadAloudReportDetailActivity.class);
        assertEquals("认读生字2/3", r.title_tv.getText().toString());
        assertEquals("荒", Rows.text(r.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mviewpager + ":1").getView(), R.id.just_word_tv));
    }
}
