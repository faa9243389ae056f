/*
 * Starts the app's launch activity under Robolectric and follows up to four screens. Each started
 * activity runs until it starts another activity or shows a new dialog. The visible texts of its
 * window, and of any new dialog, are then printed. Permissions the manifest requests are granted
 * first.
 */
package app.teacher.code;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start command (README): `mvn -B test -Dtest=Launch`. Runs the launcher activity and prints the screens it reaches. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // the host grants the permissions the manifest asks for
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        Dialog shown = null;
        // The walk ends when a screen starts nothing or after four screens.
        for (int step = 1; intent != null && step <= 4; step++) {
            // Class.forName requires the intent's component to name an Activity class on the test
            // classpath; setup runs the activity through create, start and resume.
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            // Polls at most 60 times and stops early when a next activity is started or a new
            // dialog is showing; shown holds the last dialog already reported.
            for (int i = 0; i < 60 && next == null && (ShadowDialog.getLatestDialog() == shown || !ShadowDialog.getLatestDialog().isShowing()); i++) {
                TestSupport.idle(50);
                // getNextStartedActivity removes the intent it returns, so the next poll sees only
                // later starts.
                next = shadowOf(a).getNextStartedActivity();
            }
            System.out.println("[launch] screen " + step + ": " + a.getClass().getName() + " " + texts(a.getWindow().getDecorView(), new ArrayList<>()));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != shown && d.isShowing()) {
                shown = d;
                System.out.println("[launch]   dialog " + d.getClass().getName() + " " + texts(d.getWindow().getDecorView(), new ArrayList<>()));
            }
            intent = next;
        }
    }

    private static List<String> texts(View v, List<String> out) {
        // Hidden views and their whole subtree are skipped; texts are collected depth-first in
        // child order.
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
