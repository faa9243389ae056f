package app.teacher.code.modules.subjectstudy;

import android.app.Dialog;
import android.content.Intent;

import app.teacher.code.TestSupport;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Helpers of the theme-study and course-player tests: the main screen of a (co-school) teacher, shown dialogs. */
public final class ThemeUi {
    private ThemeUi() {
    }

    /** Fresh seed; school 1001 made a co-school when asked; teacher 王丽 logged in; her main screen. */
    public static MainActivity main(boolean coSchool) throws Exception {
        TestSupport.server();
        StubServer.reset();
        if (coSchool) StubServer.state().find("schools", "id", "1001").put("isCooperation", 1);
        TestSupport.login("13800000000");
        DatabaseHelper.reset();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        return controller.get();
    }

    /** The main screen of the last main(), as the live MainActivity gets a deep link, push or web route. */
    public static ActivityController<MainActivity> controller;

    public static <D extends Dialog> D dialog(Class<D> type) throws Exception {
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()));
        return type.cast(ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).get());
    }
}
