/*
 * Covers an audiobook's player: the free chapter plays, later chapters depend on a purchase,
 * listening progress is saved, and audio downloads are handled. The player is opened from book
 * 5002's details, with a PlayerService instance registered as the bound service and
 * ShadowMediaPlayer giving every source a 15 s length. Playback is recognised by the total time
 * showing that length. Progress is checked both on the stub server and in AudioPlayRecordDao. The
 * download tests call the service directly, either against a one-shot local HTTP host that can cut
 * its body short or against a refused URL, and they check listener calls and the ".ok" file kept
 * beside a cached file.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.dao.AudioPlayRecordDao;
import app.teacher.code.modules.audioplayer.AudioUtils;
import app.teacher.code.modules.audioplayer.PlaybackListener2;
import app.teacher.code.modules.audioplayer.PlayerService;
import com.common.code.utils.StorageUtils;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.State;
import stubs.server.StubServer;

/** A book's audiobook plays its free chapter and keeps the progress; later chapters play only once bought. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerActivityTest {
    /** Opens the player from the book's details with the PlayerService bound, as the system binds it. */
    private static AudioPlayerActivity openPlayer(String chapter) throws Exception {
        // Every data source reports a 15000 ms duration with no preparation delay, so a prepared
        // player can be recognised by that total time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        // Binding PlayerService from the app connects to this created instance through its onBind
        // binder, instead of Robolectric's default.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class), service.onBind(null));
        BookDetailActivity2 detail = BookDetailActivity2Test.open("5002");
        // The sound entry is clicked only once it is present and shown.
        TestSupport.waitFor(() -> detail.findViewById(R.id.ll_sound) != null && detail.findViewById(R.id.ll_sound).isShown());
        BookDetailActivity2Test.click(detail.findViewById(R.id.ll_sound));
        Intent i = shadowOf(detail).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), i.getComponent().getClassName());
        // The player activity is set up without being made visible; the chapter title it shows is
        // the sign that it has loaded.
        AudioPlayerActivity a = Robolectric.buildActivity(AudioPlayerActivity.class, i).setup().get();
        TestSupport.waitFor(() -> chapter.equals(BookDetailActivity2Test.text(a, R.id.music_name_tv)));
        return a;
    }

    private static boolean promptShown() {
        // Scans every dialog shown so far, not only the latest one; String.valueOf turns a null
        // message into "null", so it simply fails to match.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).equals("学生端可以收听后续章节")) return true;
        return false;
    }

    private static void waitPlaying(AudioPlayerActivity a) throws Exception {
        // The total time shows the 15000 ms given by the media info provider only once the source
        // has been prepared.
        TestSupport.waitFor(() -> AudioUtils.formatTimestamp(15000).equals(BookDetailActivity2Test.text(a, R.id.total_time)));
    }

    @Test
    public void playsTheFreeChapterKeepsProgressAndRefusesAnUnpaidOne() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        AudioPlayerActivity a = openPlayer("第一章 小猪出生");
        BookDetailActivity2Test.click(a.findViewById(R.id.control_btn));
        waitPlaying(a);

        // Skipping ahead without a purchase must show the prompt and leave the first chapter's
        // title in place.
        BookDetailActivity2Test.click(a.findViewById(R.id.next_iv));
        assertTrue(promptShown());
        assertEquals("第一章 小猪出生", BookDetailActivity2Test.text(a, R.id.music_name_tv));

        // Lets more than a second of main-looper time pass while playing, before the back key.
        TestSupport.idle(1100);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.waitFor(() -> StubServer.state().find("soundProgress", "bookId", "5002") != null);
        // On the server the item id is stored as the string "6101"; locally the record holds it as
        // the long 6101.
        assertEquals("6101", StubServer.state().find("soundProgress", "bookId", "5002").get("itemId"));
        assertEquals(6101L, new AudioPlayRecordDao().findRecord("5002", "sound").getSoundId());
    }

    @Test
    public void theOnScreenBackKeepsProgressAndLetsThePlayerGo() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        AudioPlayerActivity a = openPlayer("第一章 小猪出生");
        BookDetailActivity2Test.click(a.findViewById(R.id.control_btn));
        waitPlaying(a);
        TestSupport.idle(1100);
        BookDetailActivity2Test.click(a.findViewById(R.id.play_book_back));
        // The on-screen back finishes the activity at once; the progress upload is then waited
        // for.
        assertTrue(a.isFinishing());
        TestSupport.waitFor(() -> StubServer.state().find("soundProgress", "bookId", "5002") != null);
        assertEquals(6101L, new AudioPlayRecordDao().findRecord("5002", "sound").getSoundId());
        // No bound service connections remain, so leaving the player also unbound PlayerService.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void aBoughtBookPlaysItsLaterChapters() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // The order row for teacher 10001 and book 5002 is inserted before the player opens, so
        // the app sees the book as bought.
        StubServer.state().insert("soundOrders", State.rec("teacherId", "10001", "bookId", "5002"));
        AudioPlayerActivity a = openPlayer("第一章 小猪出生");
        BookDetailActivity2Test.click(a.findViewById(R.id.next_iv));
        // With the order in place, next moves to the second chapter without a prompt, and the
        // checks below confirm it plays.
        assertEquals("第二章 小猪学本领", BookDetailActivity2Test.text(a, R.id.music_name_tv));
        waitPlaying(a);
        assertFalse(promptShown());
    }

    @Test
    public void anUnpaidChapterKeptAsProgressGetsTheMessageAndNoAudio() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // Saved progress at item 6102 makes the player open on the second, unbought chapter, as
        // the expected title shows.
        StubServer.state().insert("soundProgress", State.rec("teacherId", "10001", "bookId", "5002", "itemId", "6102"));
        AudioPlayerActivity a = openPlayer("第二章 小猪学本领");
        BookDetailActivity2Test.click(a.findViewById(R.id.control_btn));
        TestSupport.waitFor(() -> "学生端可以收听后续章节".equals(ShadowToast.getTextOfLatestToast()));
        // the player's download of the url it was handed is refused: nothing is written, nothing marked as cached
        PlayerService service = ReflectionHelpers.getField(a, "sPlayerService");
        // The file checks below are only meaningful once the download task has finished.
        waitDownloaded(service);
        // The cached file is named by the MD5 of the chapter's sound URL inside the audiobook
        // folder, and a file with ".ok" added marks it as complete.
        File audio = new File(StorageUtils.ensureAudioBookDir(), AudioUtils.md5("https://dev.app.example/bookSound/teacher/soundFile?soundId=6102"));
        assertFalse(audio.exists());
        assertFalse(new File(audio.getPath() + ".ok").exists());
    }

    @Test
    public void aDownloadCutShortIsReportedAndNotKeptAsCached() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // This service is created directly and not bound, so it is driven only through play and
        // its listeners.
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        List<String> calls = listen(service);
        // The host declares 4096 bytes but sends only 2048 before closing, so the download ends
        // short.
        String url = host(4096, 2048);
        service.play(url);
        waitDownloaded(service);
        // The call list is the assertion message, so a failure shows which callbacks actually ran.
        assertTrue(calls.toString(), calls.contains("onDownloadError"));
        assertFalse(new File(StorageUtils.ensureAudioBookDir(), AudioUtils.md5(url) + ".ok").exists());
    }

    @Test
    public void aDownloadTellsItsProgressOnTheMainThread() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        List<String> calls = listen(service);
        // Declared and sent sizes are equal, so the body arrives complete.
        String url = host(4096, 4096);
        service.play(url);
        waitDownloaded(service);
        // A call made off the main thread carries a suffix and so would not equal
        // "onDownloadProgress"; allMatch therefore proves every call was a progress call and came
        // on the main thread.
        assertTrue(calls.toString(), calls.contains("onDownloadProgress") && calls.stream().allMatch(c -> c.equals("onDownloadProgress")));
        assertTrue(new File(StorageUtils.ensureAudioBookDir(), AudioUtils.md5(url) + ".ok").exists());
    }

    /** Waits until the service's download has ended and told its listeners. */
    private static void waitDownloaded(PlayerService service) throws Exception {
        // downloadTask is null until play creates it, so the null check comes before the status
        // read.
        TestSupport.waitFor(() -> ReflectionHelpers.getField(service, "downloadTask") != null
                && ReflectionHelpers.<AsyncTask<?, ?, ?>>getField(service, "downloadTask").getStatus() == AsyncTask.Status.FINISHED);
    }

    /** The names of the service's listener calls, each marked when it came off the main thread. */
    private static List<String> listen(PlayerService service) {
        // Calls may be added from the download's worker thread while the test thread reads the
        // list, which is why a CopyOnWriteArrayList is used.
        List<String> calls = new CopyOnWriteArrayList<>();
        // A dynamic proxy implements every PlaybackListener2 method with the same handler, so each
        // callback is recorded by its method name.
        service.addListener((PlaybackListener2) Proxy.newProxyInstance(PlaybackListener2.class.getClassLoader(), new Class<?>[]{PlaybackListener2.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"));
                    return null;
                }));
        return calls;
    }

    /** A file host on this machine: announces declared bytes, sends the first sent of them, then closes the connection. */
    private static String host(int declared, int sent) throws Exception {
        // Port 0 lets the system pick a free port; the socket accepts a backlog of one and binds
        // only to the loopback address.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // try-with-resources closes both the client and the listening socket after one
            // exchange, so the host serves a single request.
            try (ServerSocket s = server; Socket c = s.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
                // Reads and discards request lines up to the blank line that ends the headers.
                while (!in.readLine().isEmpty()) {
                }
                // ISO-8859-1 maps each header character to one byte.
                c.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: audio/wav\r\nContent-Length: " + declared + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                // Writes zero bytes; when sent is less than declared, closing the socket cuts the
                // body off early.
                c.getOutputStream().write(new byte[sent]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/sound.wav";
    }
}
