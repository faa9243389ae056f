package app.teacher.code.modules.checkwork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.entity.CheckGetHistoryResult.CheckGetHistoryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.State;
import stubs.server.StubServer;

/** Helpers of the check-homework tests: reach a screen as the app does, reach a list row. */
@SuppressWarnings("unchecked")
final class Rows {
    private Rows() {
    }

    static Intent intent(Class<?> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Fresh seed, the seed teacher logged in, the check list opened from the home screen and loaded. */
    static CheckListNewActivity checkList() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        return checkList(intent(CheckListNewActivity.class, "themeCheckHomeworkEntrance", "首页检查入口"));
    }

    static CheckListNewActivity checkList(Intent i) throws Exception {
        CheckListNewActivity a = start(CheckListNewActivity.class, i);
        TestSupport.waitFor(() -> data(a.mRecyclerView.getRecyclerView()).size() > 0);
        return a;
    }

    /** Taps the task's row in the check list and returns the report screen it opens. */
    static <T extends Activity> T openTask(String taskId, Class<T> expected) throws Exception {
        return openTask(checkList(), taskId, expected);
    }

    static <T extends Activity> T openTask(CheckListNewActivity a, String taskId, Class<T> expected) throws Exception {
        for (RecyclerView rv : new RecyclerView[]{a.mRecyclerView.getRecyclerView(), a.mHeaderRecyclerView}) {
            List<?> d = data(rv);
            for (int i = 0; i < d.size(); i++) {
                if (taskId.equals(((CheckGetHistoryEntity) d.get(i)).getId())) {
                    tap(rv, i);
                    return follow(a, expected);
                }
            }
        }
        throw new AssertionError("no row of task " + taskId);
    }

    /** The check list's row of the task. */
    static View taskRow(CheckListNewActivity a, String taskId) {
        for (RecyclerView rv : new RecyclerView[]{a.mRecyclerView.getRecyclerView(), a.mHeaderRecyclerView}) {
            List<?> d = data(rv);
            for (int i = 0; i < d.size(); i++)
                if (taskId.equals(((CheckGetHistoryEntity) d.get(i)).getId())) return row(rv, i + ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount());
        }
        throw new AssertionError("no row of task " + taskId);
    }

    /** The report screen of a task the app published, from the check list (the seed kept). */
    static <T extends Activity> T openPublished(Map<String, Object> task, Class<T> expected) throws Exception {
        return openTask(checkList(intent(CheckListNewActivity.class)), (String) task.get("id"), expected);
    }

    /** Moves a published task's start the given days back, as if they had passed. */
    static void started(Map<String, Object> task, int daysAgo) {
        task.put("startTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - daysAgo * 86400000L)));
    }

    /** The id of a published task's n-th item (over its parts too). */
    static String item(Map<String, Object> task, int n) {
        List<Map<String, Object>> l = new java.util.ArrayList<>((List<Map<String, Object>>) task.getOrDefault("items", new java.util.ArrayList<>()));
        for (Map<String, Object> p : (List<Map<String, Object>>) task.getOrDefault("parts", new java.util.ArrayList<>())) l.addAll((List<Map<String, Object>>) p.get("items"));
        return String.valueOf(l.get(n).get("id"));
    }

    /** A student's work on an item, as the student app hands it in (key, value pairs added). */
    static void handIn(String itemId, String studentId, String score, Object... more) {
        Map<String, Object> r = State.rec("itemId", itemId, "studentId", studentId, "score", score, "useTime", "600", "submitTime", "2026-01-05 18:00:00");
        r.putAll(State.rec(more));
        StubServer.state().insert("checkResults", r);
    }

    /** The data index of the row whose student is the given one. */
    static int indexOf(RecyclerView rv, String studentName) throws Exception {
        List<?> d = data(rv);
        for (int i = 0; i < d.size(); i++) if (studentName.equals(d.get(i).getClass().getMethod("getStudentName").invoke(d.get(i)))) return i;
        throw new AssertionError("no row of " + studentName);
    }

    static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData();
    }

    /** Waits for the list's rows, then taps the row at the data index. */
    static void tap(RecyclerView rv, int index) throws Exception {
        TestSupport.waitFor(() -> data(rv).size() > index);
        row(rv, index + ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount()).performClick();
    }

    /** The next screen the activity started, built with the intent it was given. */
    static <T extends Activity> T follow(Activity a, Class<T> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        Assert.assertEquals(expected.getName(), i.getComponent().getClassName());
        return start(expected, i);
    }

    /** Lays the list out tall enough for every row and returns the row at the adapter position. */
    static View row(RecyclerView rv, int pos) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        rv.measure(w, View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Clicks a view of the screen, then runs the main looper so ButterKnife's click guard opens again for the next click. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
