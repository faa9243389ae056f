/*
 * Checks the theme lesson-prep tab of the main screen against the stub server. A teacher of an
 * ordinary school gets only the ordinary prep tab. A co-school teacher must pick a grade in a
 * dialog; the tab then lists that grade's units and lessons, and the server stores the choice in
 * its themeGrades map. The later tests seed that map to skip the dialog, switch grade from the
 * title popup, and follow lesson bag rows and the strategy video to the screens they start.
 * ThemeUi's main resets the server and logs in for each test, and shown() lays out the window
 * before reading its texts.
 */
package app.teacher.code.modules.subjectstudy.beike;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static app.teacher.code.modules.subjectstudy.ThemeUi.dialog;
import static app.teacher.code.modules.subjectstudy.ThemeUi.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.preparelessons.PrepareLessonActivity;
import app.teacher.code.modules.subjectstudy.ThemeUi;
import app.teacher.code.modules.subjectstudy.SubjectWebViewActivity;

import com.elrira.yuwen.teacher.R;

import rennelix.activity.LoginJumpActivity;
import rennelix.activity.PlaybackNativeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.State;
import stubs.server.StubServer;

/** Theme lesson prep, the tab of co-school teachers only: a grade is chosen, its units and lessons show, their bags and strategy video open. */
@RunWith(RobolectricTestRunner.class)
public class BekieUniteFragmentV2Test {

    @Test
    public void aTeacherOfAnOrdinarySchoolHasNoThemeLessonTab() throws Exception {
        // main(false) leaves the seed school ordinary, so the theme tab stays hidden.
        MainActivity m = main(false);
        assertEquals(View.GONE, m.findViewById(R.id.theme_lessons_rl).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.prepare_lessons_rl).getVisibility());
    }

    @Test
    public void aCoSchoolTeacherChoosesAGradeAndSeesItsUnitsLessonsAndUnpublishedNotice() throws Exception {
        MainActivity m = main(true);
        tap(m.findViewById(R.id.theme_lessons_rl));
        ChooseGradeDialog grades = dialog(ChooseGradeDialog.class);
        // Back does not dismiss the grade dialog.
        grades.onBackPressed(); // no way round the choice
        assertTrue(grades.isShowing());
        RecyclerView list = grades.findViewById(R.id.recyclerView);
        // The rows appear only after the grades load, so the test waits for the third row.
        TestSupport.waitFor(() -> row(list, 2) != null);
        assertEquals("三年级", texts(row(list, 2)).get(0));
        TestSupport.idle(1000); // the first grade loads behind the dialog while the teacher reads it
        // Tapping the third grade closes the dialog and loads that grade's units.
        tap(row(list, 2));
        assertFalse(grades.isShowing());

        BekieUniteFragmentV2 f = fragment(m, BekieUniteFragmentV2.class);
        TestSupport.waitFor(() -> shown(m).contains("第1课 大青树下的小学"));
        assertTrue(texts(f.unitRecyclerView).containsAll(java.util.Arrays.asList("第一单元", "第二单元")));
        assertTrue(shown(m).contains("[课时策略]第一单元"));
        // The choice is stored under the key 10001, with grade 3.
        assertEquals("3", ((Map<?, ?>) StubServer.state().map("themeGrades").get("10001")).get("grade"));

        // The strategy header of the unit include opens the PDF page and passes the unit id as
        // UnidId.
        tap(fragment(m, BeikeUniteFragmentV2Include.class).getView().findViewById(R.id.rl_celue));
        Intent pdf = next(m);
        assertEquals(SubjectWebViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("8101", pdf.getStringExtra("UnidId"));

        tap(row(f.unitRecyclerView, 1)); // the second unit is not published yet
        // The notice comes from the server's answer for the unpublished unit, hence the wait.
        TestSupport.waitFor(() -> shown(m).contains("第二单元资源将于下周上线"));
    }

    @Test
    public void theTitleSwitchesAReturningTeacherToAnotherGradesUnits() throws Exception {
        MainActivity m = main(true);
        // A stored record makes the tab load grade 3 straight away, with no dialog.
        StubServer.state().map("themeGrades").put("10001", State.rec("grade", "3", "periodId", "1289882956081153")); // chosen before
        tap(m.findViewById(R.id.theme_lessons_rl));
        TestSupport.waitFor(() -> shown(m).contains("第1课 大青树下的小学"));
        BekieUniteFragmentV2 f = fragment(m, BekieUniteFragmentV2.class);
        // The title opens a popup list of grades rather than the dialog.
        tap(f.tvChooseGrade);
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> row(list, 3) != null);
        assertEquals("四年级上册", texts(row(list, 3)).get(0));
        // Row 3 is the first term of the fourth grade; picking it loads its lessons and overwrites
        // the stored grade with 4.
        tap(row(list, 3));
        TestSupport.waitFor(() -> shown(m).contains("第1课 古诗三首"));
        assertEquals("4", ((Map<?, ?>) StubServer.state().map("themeGrades").get("10001")).get("grade"));
    }

    @Test
    public void aGradePickedInTheTitleOutlivesTheGradeALinkOpenedTheTabWith() throws Exception {
        MainActivity m = main(true);
        // The deep link opens the tab with grade 3 and a semester id passed as extras.
        ThemeUi.controller.newIntent(new Intent(m, MainActivity.class).putExtra("tabName", "prepareLession")
                .putExtra("gradeId", "3").putExtra("semesterid", "1289882956081153"));
        TestSupport.waitFor(() -> shown(m).contains("第1课 大青树下的小学"));
        tap(fragment(m, BekieUniteFragmentV2.class).tvChooseGrade);
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> row(list, 3) != null);
        tap(row(list, 3)); // 四年级上册
        TestSupport.waitFor(() -> shown(m).contains("第1课 古诗三首"));
        tap(m.findViewById(R.id.tab1));
        // Leaving for tab1 and clearing the map makes the return to the tab store its grade again.
        StubServer.state().map("themeGrades").clear();
        tap(m.findViewById(R.id.theme_lessons_rl)); // back to the tab, which reloads its grade
        TestSupport.waitFor(() -> StubServer.state().map("themeGrades").containsKey("10001"));
        // The grade stored again is 4 from the title pick, not 3 from the link's extras.
        assertEquals("4", ((Map<?, ?>) StubServer.state().map("themeGrades").get("10001")).get("grade"));
    }

    @Test
    public void aLessonsBagRowsOpenTheBagAndTheStrategyVideoPlays() throws Exception {
        MainActivity m = main(true);
        // Seeding grade 3 skips the dialog, so the tab shows its lessons at once.
        StubServer.state().map("themeGrades").put("10001", State.rec("grade", "3", "periodId", "1289882956081153"));
        tap(m.findViewById(R.id.theme_lessons_rl));
        TestSupport.waitFor(() -> shown(m).contains("第1课 大青树下的小学"));
        BeikeUniteFragmentV2Include unit = fragment(m, BeikeUniteFragmentV2Include.class);
        tap(unit.getView().findViewById(R.id.rl_video)); // the unit's strategy video
        // The video goes through the login-jump screen, which is built here so that it starts the
        // playback screen with a token.
        Intent player = next(start(LoginJumpActivity.class, next(m)));
        assertEquals(PlaybackNativeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("ht-pb-9703-10001", player.getStringExtra(LoginJumpActivity.TOKEN_PARAM));

        unit.contentRecycle.scrollToPosition(1); // below the strategy header
        // row() lays out the list, so the lesson's view holder exists before its texts are read.
        View lesson = row(unit.contentRecycle, 1);
        assertTrue(texts(lesson).containsAll(java.util.Arrays.asList("大青树下的小学", "下载量12", "精读")));
        // The lesson's first bag row starts the lesson-prep screen for that bag.
        tap(row(lesson.findViewById(R.id.bagRecycle), 0));
        PrepareLessonActivity bag = start(PrepareLessonActivity.class, next(m));
        // The pager's adapter is set once the bag's content has loaded.
        TestSupport.waitFor(() -> ((ViewPager) bag.findViewById(R.id.viewPager)).getAdapter() != null);
        // The title joins the lesson name and the lesson title with no separator.
        assertEquals("大青树下的小学第1课 大青树下的小学", ((TextView) bag.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(texts(row(lesson.findViewById(R.id.themebagRecycle), 0)).contains("下载量12")); // the theme bag's download count
        tap(row(lesson.findViewById(R.id.themebagRecycle), 0));
        PrepareLessonActivity theme = start(PrepareLessonActivity.class, next(m));
        // The theme bag opens with the theme lesson's bagId.
        assertEquals("8201", theme.getIntent().getStringExtra("bagId"));
        TestSupport.waitFor(() -> ((ViewPager) theme.findViewById(R.id.viewPager)).getAdapter() != null);
    }

    /**
     * Lays out the whole window so that rows below the fold get bound, then returns the texts
     * under the main frame.
     */
    private static java.util.List<String> shown(MainActivity m) {
        layout(m.getWindow().getDecorView());
        return texts(m.findViewById(R.id.framelayout));
    }

}
