package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.entity.CheckGetHistoryResult.CheckGetHistoryEntity;

import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckListNewActivityTest {

    private static List<String> ids(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (Object o : Rows.data(rv)) l.add(((CheckGetHistoryEntity) o).getId());
        return l;
    }

    private static String sorted(RecyclerView rv) {
        List<String> l = ids(rv);
        Collections.sort(l);
        return l.toString();
    }

    /** Running tasks in the list, ended ones above, coming ones below; deleting a running one removes it here and on the server. */
    @Test
    public void listsAndDeletesTasks() throws Exception {
        CheckListNewActivity a = Rows.checkList();
        RecyclerView main = a.mRecyclerView.getRecyclerView();
        assertEquals("[7002, 7004, 7006, 7007, 7008]", sorted(main));
        assertEquals("[7001, 7003]", sorted(a.mHeaderRecyclerView));
        assertEquals("[7009]", sorted(a.mFooterRecyclerView));
        Rows.row(main, ids(main).indexOf("7004") + 1).findViewById(R.id.delete_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done_button).performClick();
        TestSupport.waitFor(() -> !ids(main).contains("7004"));
        assertNull(StubServer.state().find("tasks", "id", "7004"));
    }

    /** A reload after every running task was removed elsewhere shows none of them any more. */
    @Test
    public void reloadDropsRunningTasksRemovedElsewhere() throws Exception {
        CheckListNewActivity a = Rows.checkList();
        RecyclerView main = a.mRecyclerView.getRecyclerView();
        List<String> running = ids(main);
        synchronized (StubServer.state().lock()) {
            StubServer.state().list("tasks").removeIf(t -> running.contains(String.valueOf(t.get("id"))));
        }
        a.onActivityResult(1, android.app.Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> ids(main).isEmpty());
        assertEquals("[7001, 7003]", sorted(a.mHeaderRecyclerView));
    }

    /** Each task type opens its own report; a task that has not begun opens nothing. */
    @Test
    public void routesByType() throws Exception {
        CheckListNewActivity a = Rows.checkList();
        RecyclerView main = a.mRecyclerView.getRecyclerView();
        String want = "{64=CheckQiMoActivity, 128=CheckHanjiaActivity, 16=CheckDetialNewActivity, 8=CheckDetialNewActivity, 4=CheckBookActivity}";
        for (int i = 0; i < 5; i++) {
            Rows.tap(main, i);
            String type = ((CheckGetHistoryEntity) Rows.data(main).get(i)).getType();
            String screen = shadowOf(a).getNextStartedActivity().getComponent().getClassName().replaceAll(".*\\.", "");
            assertEquals(true, want.contains(type + "=" + screen));
        }
        Rows.tap(a.mFooterRecyclerView, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The checked list holds the checked tasks, filters them by class, and opens a whole-book task's report. */
    @Test
    public void checkedList() throws Exception {
        CheckListNewActivity a = Rows.checkList();
        Rows.click(a, R.id.checked_tv);
        CheckedListActivity c = Rows.follow(a, CheckedListActivity.class);
        RecyclerView rv = c.mRecyclerView.getRecyclerView();
        TestSupport.waitFor(() -> ids(rv).size() == 2 && Rows.data(c.class_recyclerview).size() == 3);
        Rows.tap(rv, ids(rv).indexOf("7005"));
        assertEquals(CheckBookDetialActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        Rows.tap(c.class_recyclerview, 2);
        TestSupport.waitFor(() -> ids(rv).equals(Collections.singletonList("7010")));
    }

    /** A task not yet begun is deleted through the timing list; a holiday task shows its parts and a final review its day. */
    @Test
    public void comingTasksAndRowTexts() throws Exception {
        CheckListNewActivity a = Rows.checkList();
        RecyclerView main = a.mRecyclerView.getRecyclerView();
        View qimo = Rows.row(main, ids(main).indexOf("7008") + 1);
        assertEquals("第2天/共5天", Rows.text(qimo, R.id.done_num) + Rows.text(qimo, R.id.send_num));
        assertEquals("完成专项练习：字词专项,句子专项", Rows.text(qimo, R.id.task_title_tv));
        assertEquals("完成3份练习，含同步练习和朗读课文", Rows.text(Rows.row(main, ids(main).indexOf("7007") + 1), R.id.task_title_tv));
        Rows.row(a.mFooterRecyclerView, 0).findViewById(R.id.delete_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done_button).performClick();
        TestSupport.waitFor(() -> ids(a.mFooterRecyclerView).isEmpty());
        assertNull(StubServer.state().find("tasks", "id", "7009"));
    }

    /** A task whose start comes without a time of day is still listed, its dates line showing the end alone. */
    @Test
    public void startWithoutTimeOfDayStillListed() throws Exception {
        TestSupport.server();
        StubServer.reset();
        StubServer.state().find("tasks", "id", "7004").put("startTime", "2024-03-01");
        TestSupport.login("13800000000");
        CheckListNewActivity a = Rows.checkList(Rows.intent(CheckListNewActivity.class, "themeCheckHomeworkEntrance", "首页检查入口"));
        assertTrue(Rows.text(Rows.taskRow(a, "7004"), R.id.data_tv).startsWith(" - "));
    }
}
