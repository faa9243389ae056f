/*
 * Robolectric tests of school picking against the stub server. tapRow() lays a list out, finds the
 * view showing a text and clicks its nearest clickable ancestor, retrying until the data has
 * loaded. next() waits for the next started intent and consumes it, and picked() asserts the
 * screen finished with RESULT_OK and returns the chosen schoolId. One test drills down through
 * province, city and district to a school; the other searches by keyword and opens the
 * school-not-found report.
 */
package app.teacher.code.modules.register;

import static app.teacher.code.modules.login.CodeLoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.teacher.code.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Pick a school by region drill-down or by name, or report that it is not found. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSchoolActivityTest {
    /** Lays the list out and taps the row (or footer) that shows the text. */
    static void tapRow(RecyclerView list, String text) throws Exception {
        // The list is measured and laid out again on each retry, because rows appear only after
        // the asynchronous load.
        TestSupport.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            View v = find(list, text);
            while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
            return v != null && v.performClick();
        });
    }

    /**
     * Depth-first search that returns the first view whose text equals the given text, or null
     * when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        View found = null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    static Intent next(Activity a) throws Exception {
        // Peeking waits without consuming the intent; the following get removes it, so the next
        // call sees the one after.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String picked(Activity a) {
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        return shadowOf(a).getResultIntent().getStringExtra("schoolId");
    }

    @Test
    public void drillsDownThreeLevelsAndPicksASchool() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13900000000");
        // An intent with no extras opens the top level, the provinces.
        ChooseSchoolActivity provinces = Robolectric.buildActivity(ChooseSchoolActivity.class, new Intent()).setup().get();
        tapRow(provinces.recyclerView, "广东省");
        Intent cities = next(provinces);
        // The tapped province's region code goes to the next level as "pid".
        assertEquals("440000", cities.getStringExtra("pid"));
        ChooseSchoolActivity city = Robolectric.buildActivity(ChooseSchoolActivity.class, cities).setup().get();
        tapRow(city.recyclerView, "广州市");
        ChooseSchoolActivity district = Robolectric.buildActivity(ChooseSchoolActivity.class, next(city)).setup().get();
        assertEquals("广东省广州市", district.name_tv.getText().toString());
        tapRow(district.recyclerView, "天河区");
        Intent schools = next(district);
        // Tapping a district opens the school search screen with that district's id, not another
        // region level.
        assertEquals(SearchSchoolActivity.class.getName(), schools.getComponent().getClassName());
        assertEquals("440106", schools.getStringExtra("districtId"));

        SearchSchoolActivity search = Robolectric.buildActivity(SearchSchoolActivity.class, schools).setup().get();
        assertEquals("广东省广州市天河区", search.cityName.getText().toString());
        tapRow(search.ptrRecyclerView.getRecyclerView(), "天河第一小学");
        assertEquals("1002", picked(search));
    }

    @Test
    public void findsASchoolByPartOfItsNameOrReportsItMissing() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13900000000");
        Intent intent = new Intent().putExtra("districtId", "440106").putExtra("name", "天河区");
        SearchSchoolActivity search = Robolectric.buildActivity(SearchSchoolActivity.class, intent).setup().get();
        // Tapping the keyword field shows the search panel.
        tap(search.keyWord_tv);
        assertEquals(View.VISIBLE, search.search_school_ll.getVisibility());
        search.etKeyWord.setText("南山");
        // A keyword that matches no school shows no_search_over_tv.
        TestSupport.waitFor(() -> search.no_search_over_tv.getVisibility() == View.VISIBLE);
        search.etKeyWord.setText("实验");
        tapRow(search.search_school_recycler, "天河实验小学");
        assertEquals("1001", picked(search));

        SearchSchoolActivity again = Robolectric.buildActivity(SearchSchoolActivity.class, intent).setup().get();
        // The toolbar's right action opens the school-not-found report.
        tap(again.toolbar.getRightTv());
        Intent none = next(again);
        assertEquals(FoundSchoolNoneActivity.class.getName(), none.getComponent().getClassName());
        FoundSchoolNoneActivity report = Robolectric.buildActivity(FoundSchoolNoneActivity.class, none).setup().get();
        // Opening the report stores a noSearchSchool row for user 10002 without any further tap.
        TestSupport.waitFor(() -> !StubServer.state().where("noSearchSchool", "userId", "10002").isEmpty());
        tap(report.phoneTv);
        Intent dial = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by the shown number.
        assertEquals("tel:" + report.phoneTv.getText(), dial.getDataString());
    }
}
