/*
 * Opens the unit strategy page with the extras its lesson-prep page passes. It checks that the
 * title shows the unit name and that loading counts one reader on the stub server's unit record.
 * It then checks that the download dialog's share button starts a share intent carrying the
 * downloaded PDF, named after the strategy title.
 */
package app.teacher.code.modules.subjectstudy;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.teacher.code.TestSupport;
import app.teacher.code.modules.subjectstudy.dialog.DownloadAndPrintDialog;

import com.elrira.yuwen.teacher.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A unit's integration strategy, opened from its lesson-prep page, is downloaded, counted as read and sent to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class SubjectWebViewActivityTest {

    @Test
    public void theStrategyPdfIsShownCountedAndSharedAsAFile() throws Exception {
        fresh("13800000000");
        // the extras BeikeUniteFragmentV2Include puts for unit 8101 (the grade name is blank there)
        SubjectWebViewActivity a = start(SubjectWebViewActivity.class, intent(SubjectWebViewActivity.class, "UnidId", "8101",
                "url", "http://wxt.yw.main.example/share/integration/8101", "unitIntegrationTitle", "第一单元整合教学策略",
                "unitIntegrationDownUrl", "https://dev.app.example/cbook/courseware/getUnitIntegration?unitId=8101", "unitName", "第一单元", "gradeName", ""));
        // The feedback label only turns visible once the page is ready, so the later tap finds it.
        TestSupport.waitFor(() -> a.tv_feedback.getVisibility() == View.VISIBLE);
        assertEquals("第一单元", a.title_tv.getText().toString());
        // Reading is counted by a request to the stub server, which raises the unit record's
        // readUserCount to 1.
        TestSupport.waitFor(() -> "1".equals(String.valueOf(StubServer.state().find("themeUnits", "id", "8101").get("readUserCount"))));

        tap(a.tv_feedback);
        DownloadAndPrintDialog d = ThemeUi.dialog(DownloadAndPrintDialog.class);
        tap(d.findViewById(R.id.tv_wechat));
        Intent share = next(a);
        // The share intent is addressed to one fixed target package rather than a chooser.
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        File pdf = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The file takes the strategy title as its name.
        assertEquals("第一单元整合教学策略.pdf", pdf.getName());
        // Its bytes begin with the PDF signature, so the download wrote a PDF.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
