/*
 * Tests the PREPARE tab of MainActivity with the LessonUi helpers and two local ones. prepareTab
 * opens the tab and waits for the unit pager, and unit taps a unit and waits for its shown page
 * fragment. Each test calls fresh for a phone first; server records may be edited after that and
 * before the screen opens, as the internal-staff test does. The grade is picked from a dialog or
 * from a popup under the title, and the choice is stored in LessonCache.
 */
package app.teacher.code.modules.lessonresource;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.preparelessons.PrepareLessonActivity;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The PREPARE tab lists the units of the teacher's grade; a unit not yet published shows the booking panel unless the teacher is internal staff. */
@RunWith(RobolectricTestRunner.class)
public class ChooseExcellentResourcesFragmentTest {

    /** The PREPARE tab of the main screen once its units are loaded. */
    static ChooseExcellentResourcesFragment prepareTab() throws Exception {
        // A new MainActivity is started on each call, so a second call shows what the app kept,
        // not the first screen's state.
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        tap(main.findViewById(R.id.prepare_lessons_rl));
        ChooseExcellentResourcesFragment f = fragment(main, ChooseExcellentResourcesFragment.class);
        // The pager adapter appears only once the units have loaded, so its presence marks the
        // load as done.
        TestSupport.waitFor(() -> f.viewPager.getAdapter() != null);
        return f;
    }

    static ChooseExcellentResourcesUnitFragment unit(ChooseExcellentResourcesFragment f, int position) throws Exception {
        // Tapping a unit row moves the pager to the same index at once.
        tap(row(f.unitRecyclerView, position));
        assertEquals(position, f.viewPager.getCurrentItem());
        ChooseExcellentResourcesUnitFragment[] u = {null};
        // The pager keeps neighbouring pages alive, so several unit fragments can be resumed at
        // once. The user-visible hint and an attached adapter single out the page shown with its
        // data loaded.
        TestSupport.waitFor(() -> {
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c.isResumed() && c.getUserVisibleHint() && ((ChooseExcellentResourcesUnitFragment) c).mRecyclerView.getAdapter() != null) u[0] = (ChooseExcellentResourcesUnitFragment) c;
            }
            return u[0] != null;
        });
        return u[0];
    }

    @Test
    public void theTeachersGradeOpensOnItsNewUnitAndAnUnpublishedUnitOnlyOffersBooking() throws Exception {
        fresh("13800000000");
        ChooseExcellentResourcesFragment f = prepareTab();
        assertTrue(f.tvPartTitleName.getText().toString().startsWith("三年级"));
        assertEquals(3, f.viewPager.getAdapter().getCount());
        assertEquals(1, f.viewPager.getCurrentItem()); // 第二单元 is new

        ChooseExcellentResourcesUnitFragment first = unit(f, 0);
        assertEquals(View.VISIBLE, first.ll_root_content.getVisibility());
        // Row 0 of the unit list holds a nested list of bags; its first bag is the one checked and
        // opened.
        View bagRow = row(((android.support.v7.widget.RecyclerView) row(first.ptrRecyclerView.getRecyclerView(), 0).findViewById(R.id.bagRecycle)), 0);
        assertTrue(texts(bagRow).contains("大青树下的小学"));
        tap(bagRow);
        // The bag id travels to PrepareLessonActivity as a string extra.
        Intent open = next(f.getActivity());
        assertEquals(PrepareLessonActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7501", open.getStringExtra("bagId"));

        // Unit 2 is unpublished, so the booking panel replaces the content and the notice names
        // the unit.
        ChooseExcellentResourcesUnitFragment third = unit(f, 2);
        assertEquals(View.VISIBLE, third.yuyue_ll.getVisibility());
        assertEquals(View.GONE, third.ll_root_content.getVisibility());
        assertEquals("第三单元资源将于开学后上线，扫码预约上线提醒", third.publishInfo_tv.getText().toString());
    }

    @Test
    public void internalStaffSeeTheUnpublishedUnitsResources() throws Exception {
        fresh("13800000000");
        // The teacher record is flagged before the screen opens, so the tab loads with the staff
        // flag and the unpublished unit shows its resources.
        StubServer.state().find("teachers", "id", "10001").put("internalStaff", "1");
        ChooseExcellentResourcesUnitFragment third = unit(prepareTab(), 2);
        assertEquals(View.GONE, third.yuyue_ll.getVisibility());
        assertTrue(texts(row(third.ptrRecyclerView.getRecyclerView(), 0)).contains("那一定会很好"));
    }

    @Test
    public void theTabReopensOnTheUnitLastShown() throws Exception {
        fresh("13800000000");
        // Shows unit 2 in one MainActivity, then opens the tab in a new one, which must restore
        // index 2.
        unit(prepareTab(), 2);
        assertEquals(2, prepareTab().viewPager.getCurrentItem());
    }

    @Test
    public void aTeacherWithoutClassesMustPickAGradeAndCanSwitchItFromTheTitle() throws Exception {
        // This phone's teacher has no classes, so opening the tab raises the grade picker.
        fresh("13600000000");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        tap(main.findViewById(R.id.prepare_lessons_rl));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GradeSelectorDialog);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.onBackPressed();
        assertTrue(picker.isShowing()); // no way out but a grade
        // Row 3 of the picker is the grade whose title starts 四年级 and which has one unit.
        tap(row((RecyclerView) picker.findViewById(R.id.recyclerView), 3));
        assertFalse(picker.isShowing());
        ChooseExcellentResourcesFragment f = fragment(main, ChooseExcellentResourcesFragment.class);
        TestSupport.waitFor(() -> f.viewPager.getAdapter() != null && f.tvPartTitleName.getText().toString().startsWith("四年级"));
        assertEquals(1, f.viewPager.getAdapter().getCount());

        // The title opens a popup of grades, and its row 2 is 三年级 with three units. That choice is
        // stored, so LessonCache.load returns 3.
        tap(f.tvPartTitleName);
        PopupWindow grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(row((RecyclerView) grades.getContentView().findViewById(R.id.recyclerView), 2));
        TestSupport.waitFor(() -> f.viewPager.getAdapter().getCount() == 3);
        assertTrue(f.tvPartTitleName.getText().toString().startsWith("三年级"));
        assertEquals("3", new app.teacher.code.modules.main.cache.LessonCache().load());
    }
}
