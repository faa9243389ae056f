package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.entity.CheckYuwenListEntity;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckYuwenFragmentTest {

    /** A theme-study task: each student's score, the mind map tab, and who drew the mind map; a student who did nothing opens nothing. */
    @Test
    public void themeReport() throws Exception {
        CheckDetialNewActivity d = Rows.openTask("7001", CheckDetialNewActivity.class);
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        CheckYuwenFragment y = Rows.follow(d, CheckYuwenFragment.class);
        TestSupport.waitFor(() -> Rows.data(y.check_mind_rv.getRecyclerView()).size() == 1);
        assertEquals("2人完成", y.pepocount_score_tv.getText().toString());
        assertEquals("89", y.yuwen_title.getText().toString());
        int idle = 0;
        for (Object o : Rows.data(y.check_yuwen_rv.getRecyclerView())) if (((CheckYuwenListEntity) o).getSubmitTime().isEmpty()) idle = Rows.data(y.check_yuwen_rv.getRecyclerView()).indexOf(o);
        assertEquals("赵小刚", ((CheckYuwenListEntity) Rows.data(y.check_yuwen_rv.getRecyclerView()).get(idle)).getStudentName());
        Rows.tap(y.check_yuwen_rv.getRecyclerView(), idle);
        assertNull(shadowOf(y).getNextStartedActivity());
        Rows.click(y, R.id.mind_map_work);
        Rows.tap(y.check_mind_rv.getRecyclerView(), 0);
        CheckYuwenMindListActivity m = Rows.follow(y, CheckYuwenMindListActivity.class);
        TestSupport.waitFor(() -> Rows.data(m.check_mind_rv.getRecyclerView()).size() == 1);
        assertEquals("共1人完成", m.people_count.getText().toString());
        assertEquals("花的学校", m.mind_title.getText().toString());
    }
}
