package com.pelnoria.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.modules.arrangehw.BookDetailActivity2;
import app.teacher.code.modules.service.BookDownLoadService;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.State;
import stubs.server.StubServer;

/** The e-book is downloaded and opened, its free chapters are turned, and the progress is reported; a buyer gets the whole book. */
@RunWith(RobolectricTestRunner.class)
public class CoreReadActivityTest {
    @Test
    public void readsTheFreeChaptersAndReportsProgress() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity2.class).putExtra("bookId", "5002");
        BookDetailActivity2 detail = Robolectric.buildActivity(BookDetailActivity2.class, detailIntent).setup().get();
        TestSupport.waitFor(() -> detail.findViewById(R.id.ll_ebook) != null && detail.findViewById(R.id.ll_ebook).isShown());
        detail.findViewById(R.id.ll_ebook).performClick();
        Intent i = shadowOf(detail).getNextStartedActivity();
        assertEquals(CoreReadActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<CoreReadActivity> c = Robolectric.buildActivity(CoreReadActivity.class, i).setup();
        CoreReadActivity a = c.get();

        // the reader starts the download service; the system runs it
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(BookDownLoadService.class, download).create().startCommand(0, 1);
        TextView chapter = a.findViewById(R.id.ebook_chapter_tv);
        TestSupport.waitFor(() -> a.findViewById(R.id.main_view).getVisibility() == android.view.View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame: the opened book is laid out
        a.findViewById(R.id.main_view).performClick(); // a tap on the page shows the menus
        assertTrue(a.findViewById(R.id.go_nextChapter).isShown());
        a.findViewById(R.id.go_nextChapter).performClick();
        assertTrue(chapter.getText().toString(), chapter.getText().toString().endsWith("% 第二章 小猪学本领"));
        // the file holds the two free chapters only: the third is for the students' app
        a.findViewById(R.id.go_nextChapter).performClick();
        assertEquals("学生端可以阅读！", ShadowToast.getTextOfLatestToast());

        c.pause();
        TestSupport.waitFor(() -> StubServer.state().find("ebookProgress", "bookId", "5002") != null);
        Map<String, Object> p = StubServer.state().find("ebookProgress", "bookId", "5002");
        assertEquals("6102", p.get("chapterId"));
        // page 2 of the 2 free pages, weighed by words: the free chapters are 42 of the book's 60 words
        assertEquals(70.0, Double.parseDouble(String.valueOf(p.get("progress"))), 0.1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text at an e-book url, fetched without a cookie as the reader's download does; null when refused. */
    private static String fetch(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (c.getResponseCode() != 200) return null;
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void theWholeBookGoesToABuyerOnly() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        String url = TestSupport.first(TeacherDataSource.getInstance().getEbookUrl("5002", "0")).getData();
        String text = fetch(url);
        assertTrue(text, text.contains("第二章 小猪学本领") && !text.contains("第三章"));
        assertNull(fetch(url.replaceAll("&key=.*", "")));
        StubServer.state().insert("soundOrders", State.rec("teacherId", "10001", "bookId", "5002"));
        assertTrue(fetch(TestSupport.first(TeacherDataSource.getInstance().getEbookUrl("5002", "0")).getData()).contains("第三章 小猪回家"));
    }
}
