/*
 * Checks the menu gates on the MY tab of MainActivity. The monthly report toasts its reason for a
 * teacher without classes; the whole-book report opens a WebViewActivity without a title bar for a
 * teacher with classes; the debug page checks a typed URL and passes it on. myTab builds a fresh
 * main screen for each phone, and mains lets both myTab and tearDown destroy the screens built
 * earlier.
 */
package app.teacher.code.modules.mine;

import static app.teacher.code.modules.mine.MineSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.teacher.code.TestSupport;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.main.MainActivity;
import com.elrira.yuwen.teacher.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * Controllers of the main screens this test built; they are destroyed before the next login
     * and again after the test.
     */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /** On the MY tab the whole-book report opens for a teacher with classes, the gate toasts its reason for one without; the debug page opens a typed URL. */
    @Test
    public void reportsOpenBehindTheMenuGates() throws Exception {
        MainActivity m = myTab("13600000000");
        // The click sits inside the condition, so each check clicks again until the tab has loaded
        // and the gate shows its toast.
        TestSupport.waitFor(() -> {
            click(m, R.id.month_baogao);
            return "您还没有班级，请先创建班级".equals(ShadowToast.getTextOfLatestToast());
        });
        // next drains every started activity of other classes; a null here means no web view was
        // started.
        assertNull(MineSteps.next(WebViewActivity.class));

        MainActivity m2 = myTab("13800000000");
        // A one-element array lets the lambda keep the intent it found.
        Intent[] web = {null};
        TestSupport.waitFor(() -> {
            click(m2, R.id.totalBook_report_tv);
            // next drops the non-matching intents it passes over, so each check looks only at
            // activities started since the previous one.
            return (web[0] = MineSteps.next(WebViewActivity.class)) != null;
        });
        assertTrue(web[0].getStringExtra("url").contains("bookReport/show"));
        // The default is true, so false shows the extra was explicitly set to hide the title bar.
        assertFalse(web[0].getBooleanExtra("titleBarShow", true));

        click(m2, R.id.debug_rl);
        // Other activities started in the meantime are skipped, and the debug page is opened from
        // its own intent.
        WebDebugActivity d = MineSteps.open(WebDebugActivity.class, MineSteps.next(WebDebugActivity.class));
        click(d, R.id.done_button);
        assertEquals("请填写跳转URL", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.edit_tv)).setText("http://webt.dev.example/x");
        click(d, R.id.done_button);
        // The typed URL is passed on unchanged in the "url" extra.
        assertEquals("http://webt.dev.example/x", shadowOf(d).getNextStartedActivity().getStringExtra("url"));
    }

    private MainActivity myTab(String phone) throws Exception {
        // Ends the previous main screen before the app switches teacher.
        for (ActivityController<MainActivity> c : mains) c.pause().stop().destroy();
        mains.clear();
        MineSteps.start(phone);
        DatabaseHelper.reset();
        mains.add(Robolectric.buildActivity(MainActivity.class).setup());
        // tab3 selects the MY tab; the click also idles the looper so the tab is in place when it
        // returns.
        click(mains.get(0).get(), R.id.tab3);
        return mains.get(0).get();
    }

    /** Ends the main screens, so their receivers don't outlive the test. */
    @After
    public void tearDown() {
        // Destroying each main screen also unregisters its receivers.
        for (ActivityController<MainActivity> c : mains) c.pause().stop().destroy();
    }
}
