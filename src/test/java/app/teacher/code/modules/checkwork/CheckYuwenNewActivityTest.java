/*
 * A theme-reading task for two chapters is published from a preview built for it. One student's
 * work is handed in, and the detail row and CheckYuwenNewActivity are then checked to show the
 * task's own figures.
 */
package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.modules.arrangehw.Ui;
import app.teacher.code.modules.arrangehw.yuwen.CheckYuwenNewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.elrira.yuwen.teacher.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckYuwenNewActivityTest {

    /** A theme-reading task of two chapters published from the app is one row naming both with their words; its report shows the task's own figures. */
    @Test
    public void publishedThemeReadingReport() throws Exception {
        Rows.checkList();
        // Ui.themePreview builds the preview intent for the two chapters given by id.
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, Ui.themePreview("9301", "9302")).setup().visible().get();
        TestSupport.waitFor(() -> Ui.count(p.getWindow().getDecorView(), R.id.question_title_tv) == 2);
        Map<String, Object> task = Ui.publish(p, false);
        Rows.handIn(Rows.item(task, 0), "3001", "88");
        CheckDetialNewActivity d = Rows.openPublished(task, CheckDetialNewActivity.class);
        RecyclerView rows = d.check_detial_new_rv.getRecyclerView();
        Rows.tap(rows, 0);
        View row = Rows.row(rows, 0);
        // One string joins the row count, both chapter titles, the content figure and the average;
        // the average is 88 because one score of 88 was handed in.
        assertEquals("1 我们的学校、操场上 1160 88", Rows.data(rows).size() + " " + Rows.text(row, R.id.title_tv) + " " + Rows.text(row, R.id.content_rv)
                + " " + Rows.text(row, R.id.avgscore_tv));
        CheckYuwenNewActivity y = Rows.follow(d, CheckYuwenNewActivity.class);
        RecyclerView rv = ((PtrRecyclerView) y.findViewById(R.id.check_yuwen_rv)).getRecyclerView();
        TestSupport.waitFor(() -> Rows.data(rv).size() == 3);
        View head = Rows.row(rv, 0);
        // Row 0 of the report holds the task's average and its finisher count.
        assertEquals("88 1人完成", Rows.text(head, R.id.yuwen_title) + " " + Rows.text(head, R.id.pepocount_score_tv));
    }
}
