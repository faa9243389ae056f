/*
 * Robolectric tests of the PC download dialog and the download list against the stub server.
 * page() fetches a link over HTTP from that server, so a test can check that a copied or shown
 * code really serves the bag's files. One test follows the dialog's code into the server's
 * lessonCodes map and the clipboard. The others add a bag to the list, show the list's PC code,
 * and delete rows, either all at once or only those ticked in edit mode.
 */
package app.teacher.code.modules.preparelessons;

import static app.teacher.code.modules.preparelessons.LessonUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;

import com.elrira.yuwen.teacher.R;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;

/** A bag's PC download link and code, the download list (add, PC code, delete). */
@RunWith(RobolectricTestRunner.class)
public class PrepareLessonDownloadListActivityTest {

    /** The page a PC gets for the link. */
    static String page(String url) throws Exception {
        // The "\\A" delimiter makes the whole stream one token, so next() returns the entire body.
        // An empty body makes next() throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    /**
     * Reads the text shown by the dialog's TextView with the given id.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void theDownloadDialogCopiesALinkThatServesTheBagsFiles() throws Exception {
        fresh("13800000000");
        PrepareLessonActivity a = PrepareLessonActivityTest.open();
        tap(a.download_ll);
        // The dialog opens only after the code request returns, so the test waits for it before
        // reading the code.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PreLessonDownloadDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        String code = text(d, R.id.code_tv);
        // The server keeps each code in lessonCodes, keyed by the code, with "what" naming the bag
        // it unlocks.
        assertEquals("7501", ((Map<?, ?>) StubServer.state().map("lessonCodes").get(code)).get("what"));
        tap(d.findViewById(R.id.copy_ll));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        String copied = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        String link = copied.substring(copied.indexOf("http://"));
        // The link carries the dialog's code and a cbookFlag of 1.
        assertEquals("http://dev.app.example/courseware/bkdatapackage?code=" + code + "&cbookFlag=1", link);
        assertTrue(page(link).contains("大青树下的小学 / 大青树下的小学 教案"));
    }

    @Test
    public void aBagAddedToTheListIsDownloadedWithTheListsCodeAndCanBeDeleted() throws Exception {
        fresh("13800000000");
        PrepareLessonActivity a = PrepareLessonActivityTest.open();
        tap(a.add_list_tv);
        // The server row appears before the UI updates, so the main looper is then idled for one
        // second to let the count badge refresh.
        TestSupport.waitFor(() -> StubServer.state().list("lessonDownloads").size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", a.download_count_tv.getText().toString());
        tap(a.add_list_tv);
        // A second add is refused with the "already in the download list" toast rather than adding
        // a duplicate.
        TestSupport.waitFor(() -> "已在下载列表中".equals(ShadowToast.getTextOfLatestToast()));

        tap(a.findViewById(R.id.download_list_tv));
        Intent next = next(a);
        // start() launches the list screen from the intent that the tap produced.
        PrepareLessonDownloadListActivity list = start(PrepareLessonDownloadListActivity.class, next);
        TestSupport.waitFor(() -> list.recycle_view.getAdapter() != null);
        assertTrue(texts(row(list.recycle_view, 0)).contains("大青树下的小学"));
        tap(list.download_tv);
        Dialog pc = ShadowDialog.getLatestDialog();
        // url_tv shows only the host, without a scheme, while the code identifies the list's
        // package.
        assertEquals("dev.app.example", text(pc, R.id.url_tv));
        assertTrue(page("http://dev.app.example/courseware/bkdatapackage?code=" + text(pc, R.id.code_tv)).contains("大青树下的小学 / 课堂视频"));
        pc.dismiss();

        // bianji_tv switches the list to edit mode, where all_check_ll ticks every row; with one
        // row the delete button reads "删除(1)".
        tap(list.bianji_tv);
        tap(list.all_check_ll);
        assertEquals("删除(1)", list.delete_tv.getText().toString());
        tap(list.delete_tv);
        // Deleting asks for confirmation; done_button confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.done_button));
        TestSupport.waitFor(() -> list.empty_view.getVisibility() == View.VISIBLE);
        assertEquals(0, StubServer.state().list("lessonDownloads").size());
    }

    @Test
    public void onlyTheRowsTickedInEditModeAreDeleted() throws Exception {
        fresh("13800000000");
        // Two list rows for teacher 10001 are inserted straight into the server state, so the list
        // loads them without any taps.
        for (String bag : new String[]{"7501", "7502"}) StubServer.state().insert("lessonDownloads", State.rec("teacherId", "10001", "bagId", bag, "bagType", "2", "createTime", "2024-03-01 10:00:00"));
        PrepareLessonDownloadListActivity list = start(PrepareLessonDownloadListActivity.class, intent(PrepareLessonDownloadListActivity.class));
        TestSupport.waitFor(() -> list.recycle_view.getAdapter() != null);
        tap(row(list.recycle_view, 0));
        assertEquals("删除(0)", list.delete_tv.getText().toString()); // not in edit mode: a tap ticks nothing
        tap(list.bianji_tv);
        tap(row(list.recycle_view, 0));
        tap(row(list.recycle_view, 1));
        // With both rows ticked the toggle reads "cancel select all"; unticking one turns it back
        // to "select all" and leaves one row counted.
        assertEquals("取消全选", list.selected_tv.getText().toString());
        tap(row(list.recycle_view, 0));
        assertEquals("全选", list.selected_tv.getText().toString());
        assertEquals("删除(1)", list.delete_tv.getText().toString());
        tap(list.delete_tv);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.done_button));
        TestSupport.waitFor(() -> StubServer.state().list("lessonDownloads").size() == 1);
        assertEquals("7502", StubServer.state().list("lessonDownloads").get(0).get("bagId"));
        // After the delete, the list reloads to one row and leaves edit mode, so the toggle reads
        // "编辑" again.
        TestSupport.waitFor(() -> list.recycle_view.getAdapter().getItemCount() == 1 && "编辑".contentEquals(list.bianji_tv.getText()));
        // The row left is bag 7502, whose title includes "花的学校".
        assertTrue(texts(row(list.recycle_view, 0)).contains("花的学校"));
    }
}
