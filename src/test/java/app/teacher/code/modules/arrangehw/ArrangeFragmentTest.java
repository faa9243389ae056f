/*
 * Drives the publish flow for theme-reading chapters across real screens. Each test starts, resets
 * and logs into the stub server, opens a preview in ContainActivity, taps publish, and then builds
 * a second ContainActivity from the intent the preview started. The helpers arrange, pick and
 * collect reach the publish page, set the date-time dialog, and find its pickers. Results are
 * checked both on screen and in the tasks and classes that StubServer.state() holds. A call to
 * waitFor comes before each step that depends on loading from the server.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.modules.checkwork.CheckListNewActivity;
import app.teacher.code.view.dialog.ArrangeSubmitDialog;
import app.teacher.code.view.dialog.DateTimeDialog;
import app.teacher.code.view.dialog.GradeAndClassDialog;
import com.elrira.yuwen.teacher.R;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ArrangeFragmentTest {
    /** Publishing without a class is refused; with one class the server stores the task and the check list opens. */
    @Test
    public void publishesThemeReadingToChosenClass() throws Exception {
        // Each test repeats this order: start the server and clear leftover statics, reset the
        // stub server, then log in. The login therefore runs against the state this test starts
        // from.
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, Ui.themePreview("9301", "9302")).setup().visible().get();
        // Two question titles, one for each of the two chapter ids, show that the preview has
        // loaded before publishing is tapped.
        TestSupport.waitFor(() -> Ui.count(p.getWindow().getDecorView(), R.id.question_title_tv) == 2);
        Ui.tap(p, R.id.arrange_atonce_tv);
        Intent next = shadowOf(p).getNextStartedActivity();
        // The started intent names the fragment in its "targetPage" extra, so building a
        // ContainActivity from it opens the publish page.
        assertEquals(ArrangeFragment.class.getName(), next.getStringExtra("targetPage"));
        ContainActivity a = Robolectric.buildActivity(ContainActivity.class, next).setup().visible().get();
        RecyclerView classes = a.findViewById(R.id.class_rv);
        // Waits until the seed teacher's two classes are in the class list before any choice is
        // made.
        TestSupport.waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);
        Ui.tap(a, R.id.choose_arrange_class_rl);
        Ui.row(classes, 0);
        Ui.row(classes, 1);
        Ui.tap(a, R.id.confire_add_class_tv);
        Ui.tap(a, R.id.confire_arrange_tv);
        // After this first round of choosing and confirming, the test expects no class to be
        // chosen, so publishing is refused with the arrangeClassNotEmpty toast and nothing is
        // sent.
        assertEquals(a.getString(R.string.arrangeClassNotEmpty), ShadowToast.getTextOfLatestToast());
        Ui.tap(a, R.id.choose_arrange_class_rl);
        // The second round taps only row 1 before confirming, which leaves exactly one class
        // chosen, and publishing then goes through.
        Ui.row(classes, 1);
        Ui.tap(a, R.id.confire_add_class_tv);
        Ui.tap(a, R.id.confire_arrange_tv);
        // The submit dialog appears only after the server has answered, so the stored task can be
        // read right after this wait.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ArrangeSubmitDialog);
        List<Map<String, Object>> tasks = StubServer.state().where("tasks", "name", "语文主题学习 我们的学校");
        assertEquals(1, tasks.size());
        // Compares the classId with chapterNames minus its first five characters; for example, a
        // classId of 2002 and names ending in "我们的学校,操场上" give the expected string.
        assertEquals("2002 我们的学校,操场上", tasks.get(0).get("classId") + " " + ((String) tasks.get(0).get("chapterNames")).substring(5));
        Dialog d = ShadowDialog.getLatestDialog();
        // Closing the submit dialog is what starts the check list, so the next started activity is
        // read only after this click.
        d.findViewById(R.id.close_iv).performClick();
        assertEquals(CheckListNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A class created inline (GradeAndClassDialog) is stored and joins the class choice. */
    @Test
    public void createsClassInline() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // The publish page is for chapter 9301, with the two seed classes already loaded.
        ContainActivity a = arrange("9301");
        RecyclerView classes = a.findViewById(R.id.class_rv);
        Ui.tap(a, R.id.choose_arrange_class_rl);
        Ui.tap(a, R.id.add_class_tv);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GradeAndClassDialog);
        // Confirms the dialog without changing any of its choices, so the new class takes the
        // dialog's initial grade and number.
        ShadowDialog.getLatestDialog().findViewById(R.id.done_iv).performClick();
        // The count rising from 2 to 3 shows that the server stored the new class and the list
        // reloaded it.
        TestSupport.waitFor(() -> classes.getAdapter().getItemCount() == 3);
        // Index 2 is the third class stored for teacher 10001, the one just created.
        assertEquals("三年级3班", StubServer.state().where("classes", "teacherId", "10001").get(2).get("name"));
    }

    /** A start and end picked in DateTimeDialog publish a timed task for those times. */
    @Test
    public void publishesAtPickedTimes() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        ContainActivity a = arrange("9304");
        Ui.tap(a, R.id.start_time_rl);
        // Start picker: day index 1, hour 8; end picker below: day index 0, hour 20. The expected
        // times put both on the date 24 hours from now, so both indexes are expected to land on
        // that same day.
        pick(1, 8);
        Ui.tap(a, R.id.end_time_rl);
        pick(0, 20);
        Ui.tap(a, R.id.confire_arrange_tv);
        // No submit dialog is waited for in this test; the check-list start is the sign that
        // publishing finished.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Map<String, Object> t = StubServer.state().where("tasks", "name", "语文主题学习 校园的早晨").get(0);
        // Adds 86,400,000 ms (24 hours) to the current time and formats only the date, giving the
        // day both picked times should fall on.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        // Expects start at 08:00:00 and end at 20:00:00 on that day, with minutes and seconds zero
        // because pick sets minute 0.
        assertEquals(day + " 08:00:00 " + day + " 20:00:00", t.get("startTime") + " " + t.get("endTime"));
        assertEquals(CheckListNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The publish page for a theme-reading chapter, reached from its preview, with the classes loaded. */
    private static ContainActivity arrange(String chapterId) throws Exception {
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, Ui.themePreview(chapterId)).setup().visible().get();
        // One chapter gives one question title; publishing is tapped only once it shows.
        TestSupport.waitFor(() -> Ui.count(p.getWindow().getDecorView(), R.id.question_title_tv) == 1);
        Ui.tap(p, R.id.arrange_atonce_tv);
        ContainActivity a = Robolectric.buildActivity(ContainActivity.class, shadowOf(p).getNextStartedActivity()).setup().visible().get();
        RecyclerView classes = a.findViewById(R.id.class_rv);
        // Returns only after both seed classes are listed, so callers can open the class choice at
        // once.
        TestSupport.waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);
        return a;
    }

    /** Sets the shown DateTimeDialog to the day index and hour (minute 0) and confirms. */
    static void pick(int day, int hour) throws Exception {
        DateTimeDialog d = (DateTimeDialog) ShadowDialog.getLatestDialog();
        List<android.widget.NumberPicker> p = new java.util.ArrayList<>();
        // Collects pickers depth-first in view order; pick relies on that order being day, hour,
        // minute.
        collect(d.getWindow().getDecorView(), p);
        p.get(0).setValue(day);
        p.get(1).setValue(hour);
        p.get(2).setValue(0);
        // The positive button confirms the values set on the pickers.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper for about 60 ms so that work posted by the confirm is handled
        // before the next tap.
        TestSupport.idle(60);
    }

    /**
     * NumberPicker is itself a ViewGroup; checking it first stops the walk from descending into a
     * picker's own child views.
     */
    private static void collect(View v, List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker) out.add((android.widget.NumberPicker) v);
        else if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
