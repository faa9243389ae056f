package app.teacher.code.modules.subjectstudy;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.lessonresource.TeachingPlanActivity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.subjectstudy.onlinecource.OnlineResourceActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.wheelview.WheelView;

import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The theme-study home, opened by a deep link (tabName=yuwenTheme): a first visit picks grade and unit, then the unit's page. */
@RunWith(RobolectricTestRunner.class)
public class JudgeFragmentTest {

    @Test
    public void aDeepLinkOpensTheGradePickerThenTheChosenUnitsThemePage() throws Exception {
        MainActivity m = ThemeUi.main(true);
        ThemeUi.controller.newIntent(new Intent(m, MainActivity.class).putExtra("tabName", "yuwenTheme"));
        TestSupport.waitFor(() -> fragment(m, ChooseYourGradeFragment.class) != null && fragment(m, ChooseYourGradeFragment.class).wheel_view_class.getSelectedItem() != null);
        ChooseYourGradeFragment grade = fragment(m, ChooseYourGradeFragment.class);
        drag(grade.wheel_view_class, 1); // 二年级, 三年级: the grades with units this term
        TestSupport.waitFor(() -> "第1课 大青树下的小学".equals(grade.wheel_view_unit.getSelectedItem()));
        tap(grade.tvConfirm);

        TestSupport.waitFor(() -> shown(m).contains("第一单元主题直播课"));
        List<String> page = shown(m);
        assertTrue(page.toString(), page.containsAll(java.util.Arrays.asList("第1课 大青树下的小学", "《花的学校》精讲", "在线课程", "检查作业")));
        ThemeStudyFragment3 theme = fragment(m, ThemeStudyFragment3.class);
        tap(row(theme.myrecycleviewResource, 0));
        Intent plan = next(m);
        assertEquals(TeachingPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("8201", plan.getStringExtra("bagId"));
        tap(theme.rlOnlineCourse);
        Intent online = next(m);
        assertEquals(OnlineResourceActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("living", online.getStringExtra("videoType"));
        theme.bindData(null); // a page answer without data leaves the page as it is
        assertTrue(shown(m).contains("第一单元主题直播课"));
    }

    @Test
    public void everyFullFortnightMovesTheThemePageOnByOneUnit() throws Exception {
        MainActivity m = ThemeUi.main(true);
        SubjectStudyPrefs.saveTheme("3", 3, 1, 6001); // grade 3, its first unit, chosen 30 days ago
        long day = 24 * 3600 * 1000L, stamp = System.currentTimeMillis() - 30 * day;
        SharedPrefs.putString(SubjectStudyPrefKeys.THEME_TIME_STAMP_KEY, stamp + "");
        ThemeUi.controller.newIntent(new Intent(m, MainActivity.class).putExtra("tabName", "yuwenTheme"));
        TestSupport.waitFor(() -> SubjectStudyPrefs.getThemeUnitId() == 6003); // two units on: 第3课
        assertEquals(stamp + 28 * day, Long.parseLong(SharedPrefs.getString(SubjectStudyPrefKeys.THEME_TIME_STAMP_KEY, "")));
        // the page loaded for the old unit may answer last; the tab, shown again, follows the stored unit
        ThemeUi.controller.newIntent(new Intent(m, MainActivity.class).putExtra("tabName", "yuwenTheme"));
        TestSupport.waitFor(() -> !shown(m).contains("第1课 大青树下的小学") && shown(m).contains("第一单元主题直播课")); // 6003 has no theme lessons
    }

    /** A finger drags the wheel up by the given number of rows and lets go. */
    static void drag(WheelView w, int rows) throws Exception {
        float h = 40 * w.getResources().getDisplayMetrics().density, y = 300;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, y - rows * h, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y - rows * h, 0));
        TestSupport.idle(300);
    }

    static List<String> shown(MainActivity m) {
        layout(m.getWindow().getDecorView());
        return texts(m.findViewById(R.id.framelayout));
    }
}
