package app.teacher.code.modules.preparelessons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.teacher.code.TestSupport;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.server.StubServer;

/** Helpers of the lesson-resource tests: fresh seed and login, taps, list rows, texts, next screens. */
public final class LessonUi {
    private LessonUi() {
    }

    public static void fresh(String phone) throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login(phone);
    }

    /** A tap as a user makes it: ButterKnife's one-click-per-frame guard is re-armed first, the looper runs after. */
    public static void tap(View v) throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        v.performClick();
        TestSupport.idle(50);
    }

    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Row pos of a list, laid out. */
    public static View row(RecyclerView rv, int pos) {
        layout(rv.getRootView());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    /** The shown texts under a view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    public static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    public static Intent intent(Class<?> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    public static Intent next(Activity a) throws Exception {
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The fragment of this type anywhere in the activity's fragment tree. */
    public static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The audio player fails on every source as a device's does when the server answers 404 or the connection drops: with an IOException. */
    public static void audioFails() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> LessonUi.<RuntimeException>rethrow(new IOException("Prepare failed.: status=0x1")));
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> ShadowMediaPlayer.MediaInfo rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
