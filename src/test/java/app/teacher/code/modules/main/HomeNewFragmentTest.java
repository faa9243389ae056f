/*
 * Tests the home tab inside MainActivity against the stub server. The covered flows are the
 * dashboard content, the student's red envelope, QR login for a PC, and the system-message list.
 * Each test resets the stub, logs in as teacher 13800000000 and starts MainActivity. It then
 * drives the screens that MainActivity or its tab start, rebuilding each started activity from the
 * recorded intent. Two tree walkers, texts and withText, read and find views by their text, and
 * other tests in the package reuse them.
 */
package app.teacher.code.modules.main;

import static app.teacher.code.modules.main.MainActivityTest.next;
import static app.teacher.code.modules.main.MainActivityTest.shown;
import static app.teacher.code.modules.main.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.SystemMessageResults;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.message.MessageActivity;
import app.teacher.code.modules.arrangehw.ReadTextActivity;
import app.teacher.code.view.dialog.RedBagDialog;

import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;
import stubs.server.StubServer;
import stubs.server.WalletHandler;

/** The home tab: the dashboard, QR login on a PC, red envelopes and system messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {
    /**
     * The stub server's data, checked after the UI acts on it and seeded before the screen starts.
     */
    private State server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly reset stub, so changes made by one test cannot leak into the
        // next.
        server = TestSupport.server();
        StubServer.reset();
    }

    /**
     * This phone's teacher is the one whose id 10001 appears in the stub checks below.
     */
    private static MainActivity home() throws Exception {
        return start("13800000000", new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Collects non-empty texts depth-first into out and returns it. A hidden view's whole subtree
     * is skipped, so text on a tab that is not shown does not count.
     */
    static List<String> texts(View v, List<String> out) {
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Returns the first view, depth-first, whose text equals the given string, or null if none
     * does. Unlike texts, it ignores visibility, so it can find a view that is not on screen.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theDashboardShowsWhatTheServerHolds() throws Exception {
        // The dashboard icon with code LX is marked hidden before the screen loads; the test
        // expects "同步练习" to be absent as a result.
        server.find("homeIcons", "code", "LX").put("show", "0");
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        // Both texts come from separate server calls, so the test waits until both have been
        // rendered before reading the whole tree.
        TestSupport.waitFor(() -> texts(root, new ArrayList<>()).containsAll(Arrays.asList("三年级必读书单", "朗读课文")));
        List<String> shown = texts(root, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("朗读课文") && shown.contains("童话名著书单"));
        assertFalse(shown.contains("同步练习"));
        assertTrue(shown.toString(), shown.contains("班级管理") && !shown.contains("创建班级")); // the teacher has classes
        // The unread count arrives asynchronously; "2" matches the two messages the stub holds for
        // this teacher (see the last test).
        TestSupport.waitFor(() -> "2".equals(((TextView) main.findViewById(R.id.message_red_point_v)).getText().toString()));
        withText(root, "朗读课文").performClick();
        assertEquals(ReadTextActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aStudentsRedEnvelopeIsOpenedIntoTheBalance() throws Exception {
        MainActivity main = home();
        // The scan icon being visible shows the home tab has finished its first load.
        TestSupport.waitFor(() -> main.findViewById(R.id.scan_code_iv).isShown());
        main.findViewById(R.id.tab1).performClick(); // the home tab, selected again, refreshes and pops the envelope
        Dialog bag = shown(RedBagDialog.class);
        assertEquals("张小明完成了阅读任务，送您一个红包", ((TextView) bag.findViewById(R.id.congratulationsTv)).getText().toString());
        bag.findViewById(R.id.openIv).performClick();
        // Opening the envelope is a stub request; the amount text updates only when the reply
        // arrives.
        TestSupport.waitFor(() -> "1.88".equals(((TextView) bag.findViewById(R.id.mooneyTv)).getText().toString()));
        // Status "1" on envelope 9901 marks it as opened in the stub.
        assertEquals("1", server.find("redEnvelopes", "id", "9901").get("status"));
        assertEquals(37.38, WalletHandler.balance(server, "10001"), 0.001); // 30.00 + 5.50 seeded, 1.88 opened
    }

    @Test
    public void aScannedPcCodeLogsThePcInOnceOnly() throws Exception {
        // With the camera already granted, the scan icon opens the scanner without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home();
        scan(main, "pc-login-7f3a");
        // The scanned text reaches the confirm screen unchanged, in the "code" extra.
        Intent confirm = next(main);
        assertEquals("pc-login-7f3a", confirm.getStringExtra("code"));
        CodeScanLoginActivity login = Robolectric.buildActivity(CodeScanLoginActivity.class, confirm).setup().get();
        login.findViewById(R.id.login_btn).performClick();
        // The confirm screen finishes itself after the stub accepts the login.
        TestSupport.waitFor(login::isFinishing);
        // The stub binds the QR record to the session teacher, 10001.
        assertEquals("bound", server.find("qrLogins", "code", "pc-login-7f3a").get("status"));
        assertEquals("10001", server.find("qrLogins", "code", "pc-login-7f3a").get("teacherId"));

        scan(main, "pc-login-7f3a"); // the same page code again: refused
        TestSupport.waitFor(() -> "二维码已失效，请刷新电脑端页面".equals(ShadowToast.getTextOfLatestToast()));
        // A refused scan only shows a toast; no confirm screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The scan icon opens the scanner; the camera stand-in hands it the code; its result goes back to the home tab. */
    private static void scan(MainActivity main, String code) throws Exception {
        // The scan icon appears once the home tab has loaded, and clicking it earlier would miss.
        TestSupport.waitFor(() -> main.findViewById(R.id.scan_code_iv).isShown());
        main.findViewById(R.id.scan_code_iv).performClick();
        Intent intent = next(main);
        QuickMarkActivity scanner = Robolectric.buildActivity(QuickMarkActivity.class, intent).setup().get();
        ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).getAnalyzeCallback().onAnalyzeSuccess(null, code);
        // A successful decode finishes the scanner at once, with its result already set.
        assertTrue(scanner.isFinishing());
        // Robolectric does not route a result back on its own, so the scanner's result code and
        // data are handed to main as the reply to the intent it started.
        shadowOf(main).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void systemMessagesAreListedAndOpenTheirPage() throws Exception {
        MainActivity main = home();
        TestSupport.waitFor(() -> main.findViewById(R.id.message_ll).isShown());
        main.findViewById(R.id.message_ll).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, next(main)).setup().get();
        View root = messages.getWindow().getDecorView();
        // The list loads through the stub, so the test waits for this message's title to appear.
        TestSupport.waitFor(() -> withText(root, "春季阅读测评已开启，快通知学生参加吧") != null);
        assertTrue(texts(root, new ArrayList<>()).contains("您布置的同步练习 不懂就要问已有3名学生完成"));
        View row = withText(root, "春季阅读测评已开启，快通知学生参加吧");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        // The click is sent to the list row that holds the title, because the row view carries the
        // item click.
        row.performClick();
        Intent web = next(messages);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The row opens the web page whose address the stub message carries.
        assertEquals("http://wxteacher.yw.main.example/nwebapp/evaluation/index", web.getStringExtra("url"));
    }

    /** The messages are the session teacher's, whichever userId the request names. */
    @Test
    public void messagesAreTheSessionTeachers() throws Exception {
        // Logs in as 13800000000, whose session teacher is 10001.
        TestSupport.login("13800000000");
        // Adds a third message, owned by teacher 10003, to the stub.
        server.insert("messages", State.rec("userId", "10003", "title", "李强的消息", "updatedTime", "2024-03-07 09:00:00"));
        // The request asks for teacher 10003's messages by id.
        SystemMessageResults r = TestSupport.first(ServiceFactory.createGrayService(TeacherApi.class).getSystemMessages("10003", ""));
        // Two rows come back, the session teacher's own messages, not teacher 10003's, so the id
        // in the request is not what selects them.
        assertEquals(2, r.getData().size());
    }
}
