/*
 * Checks the read-aloud results for stub task 7002: the score list, audio playback, and recording
 * a voice comment. Both tests go through results(), which opens the task's first item and waits
 * for three rows. The playback test swaps in a media-info provider so it can see which URL the
 * player was given. The comment test writes known bytes into the recorder's file so the uploaded
 * data can be compared with them.
 */
package app.teacher.code.modules.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import app.teacher.code.TestSupport;

import com.common.code.utils.StorageUtils;
import com.elrira.yuwen.teacher.R;
import com.elveto.recordbutton.AudioManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckLangduItemFragmentTest {

    /**
     * Opens task 7002 from the list and taps its first item. It then follows to the results
     * fragment and waits for its three data rows.
     */
    private static CheckLangduItemFragment results(CheckListNewActivity a) throws Exception {
        CheckDetialNewActivity d = Rows.openTask(a, "7002", CheckDetialNewActivity.class);
        Rows.tap(d.check_detial_new_rv.getRecyclerView(), 0);
        CheckLangduItemFragment f = Rows.follow(d, CheckLangduItemFragment.class);
        TestSupport.waitFor(() -> Rows.data(f.check_langdu_item_rv.getRecyclerView()).size() == 3);
        return f;
    }

    /** The class's read-aloud scores, best first, and average; playing a student's reading starts with the first paragraph, which is served. */
    @Test
    public void readAloudResults() throws Exception {
        java.util.List<DataSource> played = new java.util.ArrayList<>();
        // Records each data source the player is given and gives each a 2000 ms duration with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        CheckListNewActivity a = Rows.checkList();
        // Student 3003 hands in a score of 95 before the results are loaded.
        Rows.handIn("7102", "3003", "95");
        CheckLangduItemFragment f = results(a);
        RecyclerView rv = f.check_langdu_item_rv.getRecyclerView();
        assertEquals("3人完成", Rows.text(Rows.row(rv, 0), R.id.exercise_content));
        assertEquals("86", Rows.text(Rows.row(rv, 0), R.id.exercise_title));
        assertEquals("No.1 赵小刚 95分", Rows.text(Rows.row(rv, 1), R.id.exercise_no) + " " + Rows.text(Rows.row(rv, 1), R.id.name_tv) + " " + Rows.text(Rows.row(rv, 1), R.id.time_tv));
        // indexOf gives a data index, while row 0 is the summary row. The student's row is
        // therefore at position i + 1.
        int i = Rows.indexOf(rv, "张小明");
        assertEquals("No.2 88分", Rows.text(Rows.row(rv, i + 1), R.id.exercise_no) + " " + Rows.text(Rows.row(rv, i + 1), R.id.time_tv));
        Rows.row(rv, i + 1).findViewById(R.id.play_voice).performClick();
        // The play icon switches to the paused drawable once playback has started.
        TestSupport.waitFor(() -> shadowOf(((ImageView) Rows.row(rv, i + 1).findViewById(R.id.play_voice)).getDrawable()).getCreatedFromResId()
                == R.drawable.jianchazuoye_banjizuoye_speak_suspended);
        String url = "http://media.example/read?f=3001-7601.mp3";
        assertEquals(DataSource.toDataSource(url), played.get(0));
        // The URL given to the player is opened directly, to check that it is served as audio with
        // status 200.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals("200 audio/wav", c.getResponseCode() + " " + c.getContentType());
    }

    /** A student's paragraphs; no voice comment without the microphone; a recorded comment is uploaded and kept by the server. */
    @Test
    public void voiceComment() throws Exception {
        CheckLangduItemFragment f = results(Rows.checkList());
        Rows.tap(f.check_langdu_item_rv.getRecyclerView(), Rows.indexOf(f.check_langdu_item_rv.getRecyclerView(), "张小明"));
        CheckLangduDetialsActivity c = Rows.follow(f, CheckLangduDetialsActivity.class);
        TestSupport.waitFor(() -> Rows.data(c.mRecyclerView.getRecyclerView()).size() == 2);
        Rows.click(c, R.id.record_comment_rl);
        // Without the microphone permission, the button leaves the label at the start prompt.
        Rows.click(c, R.id.voice_start);
        assertEquals("点击开始录音", c.start_speak_tv.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission granted, the same click starts recording, and the label changes to
        // the stop prompt.
        Rows.click(c, R.id.voice_start);
        assertEquals("点击结束录音", c.start_speak_tv.getText().toString());
        byte[] take = "ID3 a short take".getBytes();
        // Writes known bytes over the recorder's current file, so the test can compare the upload
        // with exactly what it wrote.
        Files.write(new File(AudioManager.getInstance(StorageUtils.getRecordAudioDir()).getCurrentFilePath()).toPath(), take);
        // The third click stops recording, and posting then uploads the file.
        Rows.click(c, R.id.voice_start);
        Rows.click(c, R.id.post_student);
        TestSupport.waitFor(() -> "我的点评".equals(c.voice_tv.getText().toString()));
        // The comment is keyed by reading 7503. Its "filename" is then used to find the stored
        // upload.
        Map<String, Object> comment = StubServer.state().find("checkComments", "readUserId", "7503");
        assertNotNull(comment);
        Map<String, Object> file = StubServer.state().find("uploads", "key", comment.get("filename"));
        // The stub server keeps uploads as base64, so the data is decoded before it is compared
        // with the written bytes.
        assertEquals(new String(take), new String(Base64.getDecoder().decode((String) file.get("data"))));
    }
}
