package app.teacher.code.modules.subjectstudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.main.MainActivity;
import com.elrira.yuwen.teacher.R;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;

/** Steps of the quiz tests: the theme-study page of a co-school teacher, clicks, list rows, delays. */
public final class QuizUi {
    private QuizUi() {
    }

    /** Fresh seed, school 1001 co-operating, the phone's teacher logged in with a theme class; the THEME tab opened by a deep link. */
    public static MainActivity themePage(String phone) throws Exception {
        TestSupport.server();
        StubServer.reset();
        StubServer.state().find("schools", "id", "1001").put("isCooperation", 1);
        TestSupport.login(phone);
        DatabaseHelper.reset();
        SubjectStudyPrefs.setThemeClassId(8201);
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        c.newIntent(new Intent().putExtra("tabName", "yuwenTheme"));
        MainActivity m = c.get();
        TestSupport.waitFor(() -> m.findViewById(R.id.rl_reward) != null && m.findViewById(R.id.rl_reward).getVisibility() == View.VISIBLE);
        return m;
    }

    public static <A extends Activity> A open(Class<A> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The screen of class c that the app starts next (a stray start, such as a late answer of an earlier test's request, is passed over). */
    public static <A extends Activity> A next(Activity from, Class<A> c) throws Exception {
        Intent[] i = {null};
        TestSupport.waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null && c.getName().equals(i[0].getComponent().getClassName()));
        return open(c, i[0]);
    }

    /** A click; ButterKnife's click guard, closed by the click before until its post runs, is opened first. */
    public static void click(View v) throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (posted delays). */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The row of adapter position pos, laid out as on screen. */
    public static View row(RecyclerView rv, int pos) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }
}
