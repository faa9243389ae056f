/*
 * Helpers that let Robolectric windows be searched and clicked like a device. layout sizes the
 * window, all and count gather visible views by id, and the tap variants click them with idle time
 * around. publish runs the publish screen with these helpers, and themePreview builds a
 * theme-reading preview intent. Every lookup lays the window out first, because RecyclerView rows
 * exist only after layout.
 */
package app.teacher.code.modules.arrangehw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import android.content.Intent;
import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.datasource.entity.YuwenChapterListResult;
import app.teacher.code.view.dialog.ArrangeSubmitDialog;
import com.elrira.yuwen.teacher.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;

/** View helpers for the arrange-homework tests: lay the window out, find views, click as a user. */
public final class Ui {
    private Ui() {
    }

    /** Measures and lays out the whole window so list rows exist. */
    public static void layout(View root) {
        // Width is fixed at 1080. Height is measured AT_MOST 20000, and the layout height is at
        // least 1920. For example, content measuring 3000 is laid out at 3000, and content
        // measuring 800 at 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, Math.max(1920, root.getMeasuredHeight()));
    }

    public static List<View> all(View root, int id) {
        // The whole window is laid out even when root is a sub-view. Collection then runs
        // depth-first in child order, and that order defines the n used by tap and tapRow.
        layout(root.getRootView());
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // A view that is not visible drops its whole subtree, so ids inside a hidden container are
        // not counted.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    public static int count(View root, int id) {
        return all(root, id).size();
    }

    /** Clicks the n-th visible view with this id (after butterknife's debounce has cleared). */
    public static void tap(View root, int id, int n) throws Exception {
        // Idling before and after lets earlier click handling settle and posted work run; get(n)
        // throws IndexOutOfBoundsException when fewer than n+1 matches are visible.
        TestSupport.idle(60);
        all(root, id).get(n).performClick();
        TestSupport.idle(60);
    }

    public static void tap(Activity a, int id) throws Exception {
        // Clicks the first visible match anywhere in the activity's window.
        tap(a.getWindow().getDecorView(), id, 0);
    }

    /** Clicks the list row holding the n-th visible view with this id. */
    public static void tapRow(View root, int id, int n) throws Exception {
        View v = all(root, id).get(n);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Unlike tap, there is no idle before the click, only after it.
        v.performClick();
        TestSupport.idle(60);
    }

    /** Clicks row pos (adapter position) of a list. */
    public static void row(RecyclerView rv, int pos) throws Exception {
        // The window is laid out first. Then the list alone is forced to 1080 by 8000 so lower
        // rows get view holders; findViewHolderForAdapterPosition returns null for unbound rows.
        layout(rv.getRootView());
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        TestSupport.idle(60);
    }

    /**
     * From a preview, publishes at once to the classes the publish page offers (with the reward list's first reward when asked);
     * answers the task stored for class 2001.
     */
    public static Map<String, Object> publish(ContainActivity preview, boolean reward) throws Exception {
        // Counting tasks beforehand lets the search below skip tasks that existed before this
        // publish.
        int before = StubServer.state().list("tasks").size();
        tap(preview, R.id.arrange_atonce_tv);
        ContainActivity a = Robolectric.buildActivity(ContainActivity.class, shadowOf(preview).getNextStartedActivity()).setup().visible().get();
        RecyclerView classes = a.findViewById(R.id.class_rv);
        // The class list fills asynchronously; two classes must be present before anything is
        // confirmed.
        TestSupport.waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);
        if (reward) {
            // The reward screen is built from its intent, its first reward row is picked and
            // confirmed, and its result is handed back with receiveResult, since Robolectric does
            // not return it.
            tap(a, R.id.reward_rl);
            Intent toReward = shadowOf(a).getNextStartedActivity();
            ContainActivity r = Robolectric.buildActivity(ContainActivity.class, toReward).setup().visible().get();
            TestSupport.waitFor(() -> count(r.getWindow().getDecorView(), R.id.reward_name_tv) == 3);
            tapRow(r.getWindow().getDecorView(), R.id.reward_name_tv, 0);
            tap(r, R.id.confire_arrange_tv);
            shadowOf(a).receiveResult(toReward, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        }
        tap(a, R.id.confire_arrange_tv);
        // An ArrangeSubmitDialog appearing marks the submit as answered, so the new tasks are
        // stored by then.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ArrangeSubmitDialog);
        // Only tasks added since the earlier count are scanned, and the first with classId 2001 is
        // returned; if there is none, the AssertionError fails the calling test.
        for (Map<String, Object> t : StubServer.state().list("tasks").subList(before, StubServer.state().list("tasks").size()))
            if ("2001".equals(t.get("classId"))) return t;
        throw new AssertionError("no task for class 2001");
    }

    /** The preview of theme-reading chapters (unit 9101 of book 9001) as YuwenSelectedChapterListAcitivity opens it. */
    public static Intent themePreview(String... ids) {
        // Every id maps to its own entity, but each carries unit id 9101 and the name 美好的校园; the
        // map keys are the chapter ids passed in.
        HashMap<String, YuwenChapterListResult.YuwenChapterListEntity> map = new HashMap<>();
        for (String id : ids) {
            YuwenChapterListResult.YuwenChapterListEntity e = new YuwenChapterListResult.YuwenChapterListEntity();
            e.setId("9101");
            e.setName("美好的校园");
            map.put(id, e);
        }
        // mQuestionCount equals the number of ids; the id list and map travel as serializable
        // extras.
        return new Intent(RuntimeEnvironment.getApplication(), ContainActivity.class).putExtra("targetPage", PreviewFragment.class.getName())
                .putExtra("currClassTbookId", "9001").putExtra("currGradeId", "3").putExtra("currClassBookName", "语文主题学习三年级上册")
                .putExtra("mQuestionCount", ids.length).putExtra("yuwenChapterIdList", new ArrayList<>(Arrays.asList(ids))).putExtra("yuwenchooseMap", map);
    }
}
