/*
 * Drives the profile-completion screen with Robolectric against the in-process stub server. Each
 * test opens the screen for a freshly reset, logged-in teacher and picks a region through the
 * school dialog's province, city and district slides. It then picks or adds a school and checks
 * the screen's labels, the next started activity, and the teacher and school records the stub
 * server holds. open() must run first in each test, because it resets the stub state that
 * teacher() later reads; the dialog that chooseRegion() returns is the one the school-slide taps
 * then use.
 */
package app.teacher.code.modules.register;

import static app.teacher.code.modules.login.CodeLoginActivityTest.tap;
import static app.teacher.code.modules.register.ChooseSchoolActivityTest.next;
import static app.teacher.code.modules.register.ChooseSchoolActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.data.entity.SchoolEntity;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.myclass.HellowTeacherActivity;
import app.teacher.code.modules.register.dialog.AbstractDialogSlideView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The new teacher gives a real name, region and school; the server stores the profile. */
@RunWith(RobolectricTestRunner.class)
public class PerfectinformationActivityTest {
    /**
     * Starts the stub server, clears its state and logs the phone in before the activity is built,
     * so the screen's first requests already see a logged-in teacher without a school; setup()
     * runs create, start and resume.
     */
    private PerfectinformationActivity open(Intent intent) throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13900000000");
        return Robolectric.buildActivity(PerfectinformationActivity.class, intent).setup().get();
    }

    /** Opens ChooseSchoolDialog and taps province, city and district. */
    private Dialog chooseRegion(PerfectinformationActivity p, String... names) throws Exception {
        // The latest dialog is read right after the tap, so if none opened, a dialog shown earlier
        // in the same test would be returned instead.
        tap(p.chooseSchoolTV);
        Dialog d = ShadowDialog.getLatestDialog();
        // Slide ids in pick order: names[0] goes to the province slide, names[1] to the city slide
        // and names[2] to the district slide; passing more than three names would run past this
        // array.
        int[] slides = {R.id.provinceSchoolSlide, R.id.citySchoolSlide, R.id.countrySchoolSlide};
        for (int i = 0; i < names.length; i++) {
            // Each slide wraps a view whose own getRecyclerView() holds the rows; tapRow picks a
            // row by its text.
            tapRow(((AbstractDialogSlideView) d.findViewById(slides[i])).getRecyclerView().getRecyclerView(), names[i]);
        }
        return d;
    }

    /**
     * Reads the stored record of the phone that open() logged in, so it shows what the screen sent
     * to the server.
     */
    private Map<String, Object> teacher() {
        return StubServer.state().find("teachers", "mobile", "13900000000");
    }

    @Test
    public void bindsTheChosenSchoolAndGoesOnToTheFirstClass() throws Exception {
        // The forwardPath extra marks the sign-up flow, which here leads on to the first-class
        // screen rather than the main screen.
        PerfectinformationActivity p = open(new Intent().putExtra("forwardPath", "注册"));
        p.nameEt.setText("张老师");
        Dialog d = chooseRegion(p, "广东省", "广州市", "天河区");
        // The school slide only fills once a district is chosen, so it is tapped after
        // chooseRegion.
        tapRow(((AbstractDialogSlideView) d.findViewById(R.id.SchoolSlide)).getRecyclerView().getRecyclerView(), "天河第一小学");
        // The location label joins the three region names, each followed by one space, which is
        // why the text ends in a space.
        assertEquals("广东省 广州市 天河区 ", p.locationTv.getText().toString());
        assertEquals("天河第一小学", p.chooseSchoolTV.getText().toString());

        tap(p.completeTv);
        // Completing only shows a confirm dialog; the profile is sent when its confirm button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.confire).performClick();
        assertEquals(HellowTeacherActivity.class.getName(), next(p).getComponent().getClassName());
        assertEquals("张老师", teacher().get("name"));
        assertEquals("1002", teacher().get("schoolId"));
    }

    @Test
    public void addsASchoolThatIsNotListed() throws Exception {
        PerfectinformationActivity p = open(new Intent());
        // With the name still empty, the screen refuses to complete and shows the real-name
        // prompt.
        tap(p.completeTv);
        assertEquals(p.getString(R.string.please_input_real_name), ShadowToast.getTextOfLatestToast());

        p.nameEt.setText("张老师");
        Dialog d = chooseRegion(p, "江苏省", "南京市", "秦淮区");
        // The row carrying the not-found label turns the dialog to a name input instead of picking
        // a school.
        tapRow(((AbstractDialogSlideView) d.findViewById(R.id.SchoolSlide)).getRecyclerView().getRecyclerView(), p.getString(R.string.reg_not_found_your_school));
        ((EditText) d.findViewById(R.id.editNameEt)).setText("秦淮新小学");
        // This is the dialog's own complete button, which shares the id name with the screen's
        // button.
        d.findViewById(R.id.completeTv).performClick();
        tap(p.completeTv);
        ShadowDialog.getLatestDialog().findViewById(R.id.confire).performClick();

        Intent main = next(p);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The createSchool extra tells the main screen that a school was added during sign-up.
        assertTrue(main.getBooleanExtra("createSchool", false));
        Map<String, Object> school = StubServer.state().find("schools", "name", "秦淮新小学");
        // The new school is stored under the district picked above, and its generated id is what
        // the teacher record points to.
        assertEquals("320104", school.get("districtId"));
        assertEquals(school.get("id"), teacher().get("schoolId"));
    }

    @Test
    public void anotherCityDropsTheDistrictOfTheFormerOne() throws Exception {
        PerfectinformationActivity p = open(new Intent());
        Dialog d = chooseRegion(p, "广东省", "广州市", "天河区");
        // Clicking the city header goes back to the city slide.
        d.findViewById(R.id.cityLl).performClick();
        tapRow(((AbstractDialogSlideView) d.findViewById(R.id.citySchoolSlide)).getRecyclerView().getRecyclerView(), "深圳市");
        d.findViewById(R.id.close_iv).performClick();
        // Only province and city remain, because choosing another city clears the district picked
        // under the former one.
        assertEquals("广东省 深圳市 ", p.locationTv.getText().toString());
    }

    /**
     * Joins the adapter's school names with spaces; the trailing space is trimmed, so a single row
     * yields just its name.
     */
    private static String names(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        for (Object s : ((BaseQuickAdapter) list.getAdapter()).getData()) b.append(((SchoolEntity) s).getName()).append(' ');
        return b.toString().trim();
    }

    @Test
    public void schoolListOffersCooperationSchoolsFirstThenAllThenByName() throws Exception {
        PerfectinformationActivity p = open(new Intent());
        Dialog d = chooseRegion(p, "广东省", "广州市", "天河区");
        RecyclerView list = ((AbstractDialogSlideView) d.findViewById(R.id.SchoolSlide)).getRecyclerView().getRecyclerView();
        // Before more schools are asked for, the list holds only the district's cooperation
        // school.
        TestSupport.waitFor(() -> "天河第一小学".equals(names(list)));
        tap(d.findViewById(R.id.help_iv)); // what the cooperation schools' V sign means
        Dialog v = ShadowDialog.getLatestDialog();
        TextView close = v.findViewById(R.id.close_iv);
        // The help dialog's text sits in the first child of the close label's parent.
        assertEquals(p.getString(R.string.dlg_school_v), ((TextView) ((ViewGroup) close.getParent()).getChildAt(0)).getText().toString());
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        assertFalse(v.isShowing());
        // The more-schools label loads every school of the district, with the cooperation one
        // still among them.
        d.findViewById(R.id.more_school_tv).performClick();
        TestSupport.waitFor(() -> names(list).contains("天河实验小学") && names(list).contains("天河第一小学"));
        ((EditText) d.findViewById(R.id.keyWord_tv)).setText("实验");
        TestSupport.waitFor(() -> "天河实验小学".equals(names(list)));
        // A row of the keyword-filtered list still sets the screen's school label.
        tapRow(list, "天河实验小学");
        assertEquals("天河实验小学", p.chooseSchoolTV.getText().toString());
    }
}
