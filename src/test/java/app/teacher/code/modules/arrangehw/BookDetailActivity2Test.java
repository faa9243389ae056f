/*
 * Robolectric tests that drive the book detail screen against a stub server, which each test
 * starts, resets to its seed data and logs into before opening the screen. Loads are asynchronous,
 * so every check first polls with TestSupport.waitFor until a view or a stored record changes,
 * then asserts. The static helpers are open to build the screen for a book id, text to read a
 * view, and click and clickItem to press views and list rows; the other tests in this package call
 * them too. The tests cover showing and subscribing to a book, creating a class reading plan,
 * refusing classes that already have this book or five plans, and sending the duration picked in a
 * number dialog.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.modules.readplan.ReadPlanActivity;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.State;
import stubs.server.StubServer;

/** A book's details, and subscribing to a book without reading-plan resources. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivity2Test {
    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so the
     * returned screen has its content. Both extras are set on every open.
     */
    static BookDetailActivity2 open(String bookId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity2.class)
                .putExtra("bookId", bookId).putExtra("bookForwardPath", "首页展示");
        return Robolectric.buildActivity(BookDetailActivity2.class, i).setup().get();
    }

    /** A TextView's text, "" while the view is not in the content (a loading view stands in its place). */
    static String text(android.app.Activity a, int id) {
        // findViewById gives null while the loading view is in place. Returning "" lets waitFor
        // lambdas compare text without throwing during that time.
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    @Test
    public void showsTheBookAndSubscribes() throws Exception {
        // Server, reset and login come in this order in every test, so each test starts from the
        // seeded stub data with a teacher logged in.
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        BookDetailActivity2 a = open("5002");
        // The button gets this text only after the book has loaded, so waiting on it gates the
        // assertions that follow.
        TestSupport.waitFor(() -> "一键加入班级阅读计划".equals(text(a, R.id.recommendStudentTv)));
        assertEquals("小猪唏哩呼噜", text(a, R.id.book_name_tv));
        assertEquals("3章", text(a, R.id.tv_bookinfo_zhangjie));
        assertEquals("12千字", text(a, R.id.tv_bookinfo_zishu));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_sound).getVisibility());

        // a book whose resources come later says when
        long later = System.currentTimeMillis() + 5 * 86400000L;
        // The seeded startTime of book 5001 is rewritten before the screen opens, so its resources
        // count as not yet available.
        StubServer.state().find("books", "id", "5001").put("startTime", new java.text.SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new java.util.Date(later)));
        BookDetailActivity2 t = open("5001");
        TestSupport.waitFor(() -> "暂无资源，点击订阅".equals(text(t, R.id.recommendStudentTv)));
        // The expected text is built from the same date as the stored one, so the test passes on
        // any run day. A later date of 7 March gives "03月07日" followed by the fixed suffix.
        assertEquals(new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date(later)) + "上架配套资源", text(t, R.id.tv_start_date));
        assertEquals(View.GONE, t.findViewById(R.id.ll_have_resource).getVisibility());
        click(t.findViewById(R.id.recommendStudentTv));
        TestSupport.waitFor(() -> "已订阅".equals(text(t, R.id.recommendStudentTv)));
        // The click must leave a subscription record for the book on the stub server, not only
        // change the label.
        assertNotNull(StubServer.state().find("subscriptions", "bookId", "5001"));
    }

    /** Clicks a view and lets the main looper run (butterknife re-enables its clicks through it). */
    static void click(View v) {
        v.performClick();
        // Idling runs whatever the click posted to the main thread, so the caller's next check
        // sees its effects.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the item at a position of a RecyclerView, laying it out first when nothing has. */
    static void clickItem(RecyclerView rv, int position) {
        // Rows exist only after a layout pass, and a dialog's list may never have had one.
        // Measuring exactly 1080×1920 and laying out binds the rows that fit.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        // If the position does not fit in 1920 pixels, no holder is bound and this line throws
        // NullPointerException.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void createsAClassReadingPlan() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        BookDetailActivity2 a = open("5002");
        TestSupport.waitFor(() -> "一键加入班级阅读计划".equals(text(a, R.id.recommendStudentTv)));
        click(a.findViewById(R.id.recommendStudentTv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_arrange_container).getVisibility());
        // With no class chosen yet, confirming only shows the toast checked next.
        click(a.findViewById(R.id.confire_arrange_tv));
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.ll_arrange_class));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.class_rv);
        // The stub seed gives this teacher two classes. Rows are clicked only after both are in
        // the adapter.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        clickItem(rv, 0);
        click(d.findViewById(R.id.confire_add_class_tv));
        // The default duration of seven days shows once a class is confirmed.
        TestSupport.waitFor(() -> "7天".equals(text(a, R.id.time_tv)));
        assertEquals("三年级1班", text(a, R.id.class_name_tv));
        click(a.findViewById(R.id.confire_arrange_tv));
        TestSupport.waitFor(() -> !StubServer.state().list("readPlans").isEmpty());
        Map<String, Object> plan = StubServer.state().list("readPlans").get(0);
        assertEquals("2001", plan.get("classId"));
        // String.valueOf lets the check pass whether the stored duration is a number or a string.
        assertEquals("7", String.valueOf(plan.get("planDuration")));
        // The success dialog opens only after the server answers, so it is awaited, not read at
        // once.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ArrangeCreateSuccessDialog);
        Dialog ok = ShadowDialog.getLatestDialog();
        assertEquals("小猪唏哩呼噜", ((TextView) ok.findViewById(R.id.tv_book_name)).getText().toString());
        click(ok.findViewById(R.id.close_iv));
        // Closing the success dialog both finishes this screen and starts the plan list.
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadPlanActivity.class.getName(), next.getComponent().getClassName());
        // the new plan is listed there
        ReadPlanActivity plans = Robolectric.buildActivity(ReadPlanActivity.class, next).setup().get();
        RecyclerView list = ((app.teacher.code.view.ptr.PtrRecyclerView) plans.findViewById(R.id.mRecyclerView)).getRecyclerView();
        TestSupport.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
    }

    /** Opens the plan panel of book 5002 and the class dialog with its classes loaded. */
    private static Dialog classDialog(BookDetailActivity2 a) throws Exception {
        TestSupport.waitFor(() -> "一键加入班级阅读计划".equals(text(a, R.id.recommendStudentTv)));
        click(a.findViewById(R.id.recommendStudentTv));
        click(a.findViewById(R.id.ll_arrange_class));
        Dialog d = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> ((RecyclerView) d.findViewById(R.id.class_rv)).getAdapter().getItemCount() == 2);
        return d;
    }

    @Test
    public void refusesClassesWithThisBookOrFivePlans() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // The seeded plans start today at 09:00 and last seven days, so all of them are still
        // running when the dialog checks the classes.
        String start = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 09:00:00";
        // Class 2001 already has a plan for book 5002, the book opened below.
        StubServer.state().insert("readPlans", State.rec("teacherId", "10001", "classId", "2001", "bookId", "5002", "startTime", start, "planDuration", 7L));
        for (int i = 0; i < 5; i++)
            StubServer.state().insert("readPlans", State.rec("teacherId", "10001", "classId", "2002", "bookId", "50" + i, "startTime", start, "planDuration", 7L));
        BookDetailActivity2 a = open("5002");
        Dialog d = classDialog(a);
        clickItem(d.findViewById(R.id.class_rv), 0);
        assertEquals("三年级1班 已布置此书的阅读计划", ShadowToast.getTextOfLatestToast());
        clickItem(d.findViewById(R.id.class_rv), 1);
        assertEquals("三年级2班已经有5个阅读计划了，等计划结束再布置新的吧", ShadowToast.getTextOfLatestToast());
        // Both rows were refused, so confirming picks nothing.
        click(d.findViewById(R.id.confire_add_class_tv));
        assertEquals("选择班级", text(a, R.id.class_name_tv));
        // The count stays at the six seeded plans: no plan was created.
        assertEquals(6, StubServer.state().list("readPlans").size());
    }

    @Test
    public void sendsTheDaysPickedInTheDurationDialog() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        BookDetailActivity2 a = open("5002");
        Dialog d = classDialog(a);
        // Row 1 is class 2002, the class checked in the stored plan.
        clickItem(d.findViewById(R.id.class_rv), 1);
        click(d.findViewById(R.id.confire_add_class_tv));
        TestSupport.waitFor(() -> "7天".equals(text(a, R.id.time_tv)));
        // The start date is read before the duration changes, because the end time and the stored
        // startTime are both derived from it.
        String start = text(a, R.id.start_time_tv);
        click(a.findViewById(R.id.ll_arrange_days));
        android.app.AlertDialog days = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.NumberPicker picker = picker(days.getWindow().getDecorView());
        // The book has three chapters (shown earlier as 3章), which matches this minimum.
        assertEquals(3, picker.getMinValue()); // one day per chapter at least
        picker.setValue(10);
        click(days.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("10天", text(a, R.id.time_tv));
        // The end is the start plus the picked ten days, with the same 09:00:00 time. A start on
        // the 1st gives an end on the 11th.
        assertEquals(com.common.code.utils.DateUtils.formatDate(com.common.code.utils.DateUtils.addDays(start, 10), "yyyy-MM-dd") + " 09:00:00",
                text(a, R.id.end_time_tv));
        click(a.findViewById(R.id.confire_arrange_tv));
        TestSupport.waitFor(() -> !StubServer.state().list("readPlans").isEmpty());
        Map<String, Object> plan = StubServer.state().list("readPlans").get(0);
        assertEquals("2002", plan.get("classId"));
        assertEquals("10", String.valueOf(plan.get("planDuration")));
        // The start view shows the date only, and the stored plan adds the fixed 09:00:00.
        assertEquals(start + " 09:00:00", plan.get("startTime"));
    }

    /**
     * Searches the view tree depth first, looking for a view by type rather than by id. It returns
     * the first NumberPicker in child order, or null when none exists.
     */
    private static android.widget.NumberPicker picker(View v) {
        if (v instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.NumberPicker p = picker(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }
}
