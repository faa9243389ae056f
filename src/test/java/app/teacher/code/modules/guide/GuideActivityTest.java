/*
 * Seeds the FIRSTUSE preference as true, builds GuideActivity and checks it page by page through
 * its pager, login button and page fragments, all read directly from fields. The tap helper comes
 * from CodeLoginActivityTest so the bound click listener fires.
 */
package app.teacher.code.modules.guide;

import static app.teacher.code.modules.login.CodeLoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.login.CodeLoginActivity;

import com.elrira.library.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-run guide pages through four images, marks the guide as seen and leaves for the code login. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Test
    public void lastPageLeadsToCodeLogin() throws Exception {
        // Seeded true, so reading false right after setup shows that creating the screen cleared
        // it. The default passed to getBoolean is also true, so a missing key would fail too.
        SharedPrefs.putBoolean("FIRSTUSE", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent()).setup().get();
        assertFalse(SharedPrefs.getBoolean("FIRSTUSE", true));
        assertEquals(4, guide.viewpager.getAdapter().getCount());
        assertNotEquals(View.VISIBLE, guide.loginTv.getVisibility());

        // Index 3 is the last of four pages. Idling lets the page change run before the login
        // button is checked.
        guide.viewpager.setCurrentItem(3);
        TestSupport.idle(100);
        assertEquals(View.VISIBLE, guide.loginTv.getVisibility());
        // Index 3 of the fragment manager's list is taken as the last page's fragment.
        ImageFragment last = (ImageFragment) guide.getSupportFragmentManager().getFragments().get(3);
        assertEquals("整本书阅读计划", last.title_tv1.getText().toString());

        tap(guide.loginTv);
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
