/*
 * Robolectric test that allows printing through a shared preference, then opens a theme reading
 * and goes to its task preview. There it dismisses the guide dialog and prints. It checks that the
 * share chooser hides the email option and that the chosen share sends an intent carrying the
 * downloaded paper as a PDF file.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.base.ContainActivity;
import app.teacher.code.modules.homethemeread.HomeThemeReadActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrintPaperTest {
    /** With printing allowed, the preview's print button downloads the paper and sends the PDF to QQ. */
    @Test
    public void sendsPaperToQq() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // The flag must be stored before the activity starts, because the preview shows the print
        // option based on it.
        SharedPrefs.put(SubjectStudyPrefKeys.getCanPrintStateKey(), "1"); // as MainActivity stores /index/firstPageForOB's pdfState
        HomeThemeReadActivity h = Robolectric.buildActivity(HomeThemeReadActivity.class, new Intent().putExtra("viewId", "1")).setup().visible().get();
        // The theme has three chapters in the seed. Tapping waits until they are rendered.
        TestSupport.waitFor(() -> Ui.count(h.getWindow().getDecorView(), R.id.tv_theme_chapter_title) == 3);
        Ui.tap(h, R.id.tv_pre_task);
        ContainActivity p = Robolectric.buildActivity(ContainActivity.class, shadowOf(h).getNextStartedActivity()).setup().visible().get();
        View print = p.findViewById(R.id.tv_title_bar_right);
        // The layout shows the button; the preview's guide comes with the paper's answer.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_guide) != null);
        // The guide dialog is clicked before printing, so the print click lands on the preview
        // rather than on the guide.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_guide).performClick();
        print.performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        // In this chooser the email option is hidden.
        assertEquals(View.GONE, choose.findViewById(R.id.tv_email).getVisibility());
        choose.findViewById(R.id.tv_qq).performClick();
        // The paper downloads asynchronously. peekNextStartedActivity polls without taking the
        // intent off the queue, so the next line can still read it.
        TestSupport.waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent share = shadowOf(p).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", share.getComponent().getPackageName());
        File pdf = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The file is named after the first chapter.
        assertEquals("第一章 小猪出生.pdf", pdf.getName());
        // ISO-8859-1 maps each byte to one character, so checking the prefix compares the file's
        // first bytes with the PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
