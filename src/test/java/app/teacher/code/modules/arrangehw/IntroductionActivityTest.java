/*
 * Robolectric test that opens a book's fun guide and mind maps from the book detail screen. A
 * PlayerService instance is created directly and registered for binding, so playback runs in the
 * test. Leaving the guide with back is checked to save progress both on the stub server and in the
 * local play-record DAO. Opening a mind map is checked to start the web page with that map's
 * address.
 */
package app.teacher.code.modules.arrangehw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import app.teacher.code.TestSupport;
import app.teacher.code.datasource.dao.AudioPlayRecordDao;
import app.teacher.code.modules.audioplayer.AudioUtils;
import app.teacher.code.modules.audioplayer.PlayerService;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.server.StubServer;

/** A book's fun guide plays and keeps its progress; its mind maps open in the web page. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {
    /**
     * Clicks a button on the detail screen, asserts which activity it started, and builds that
     * activity through setup().
     */
    private static Activity fromDetail(BookDetailActivity2 detail, int button, Class<? extends Activity> expected) {
        BookDetailActivity2Test.click(detail.findViewById(button));
        Intent i = shadowOf(detail).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    @Test
    public void playsTheGuideAndOpensAMindMap() throws Exception {
        TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        // Every media source reports a 15000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class), service.onBind(null));
        BookDetailActivity2 detail = BookDetailActivity2Test.open("5002");
        // The guide entry exists only after the detail loads. isShown also requires every parent
        // to be visible.
        TestSupport.waitFor(() -> detail.findViewById(R.id.ll_quwei) != null && detail.findViewById(R.id.ll_quwei).isShown());

        Activity guide = fromDetail(detail, R.id.ll_quwei, IntroductionActivity.class);
        TestSupport.waitFor(() -> "导读一：认识唏哩呼噜".equals(BookDetailActivity2Test.text(guide, R.id.introduction_tv)));
        assertEquals(2, ((RecyclerView) guide.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        BookDetailActivity2Test.click(guide.findViewById(R.id.control_btn));
        // The total time shows only once playback has prepared the 15000 ms source.
        TestSupport.waitFor(() -> AudioUtils.formatTimestamp(15000).equals(BookDetailActivity2Test.text(guide, R.id.total_time)));
        TestSupport.idle(1100);
        // The key event is sent straight to onKeyDown. Checking progress afterwards relies on this
        // back handling.
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.waitFor(() -> StubServer.state().find("guideProgress", "bookId", "5002") != null);
        // The server keeps the item id as a string, and the local DAO keeps it as a long under the
        // key "intriduction", exactly as spelled.
        assertEquals("8201", StubServer.state().find("guideProgress", "bookId", "5002").get("itemId"));
        assertEquals(8201L, new AudioPlayRecordDao().findRecord("5002", "intriduction").getSoundId());

        // The detail screen is still in use after the guide, so the mind-map entry is clicked on
        // it.
        Activity maps = fromDetail(detail, R.id.ll_mind, BookMapListActivity.class);
        RecyclerView rv = ((PtrRecyclerView) maps.findViewById(R.id.mRecyclerView)).getRecyclerView();
        TestSupport.waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        // Row 1, the second map, opens its web page. The address carries that map's id.
        BookDetailActivity2Test.clickItem(rv, 1);
        Intent web = shadowOf(maps).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://task-api.dev.example/t/bookMind/show?mindId=8302", web.getStringExtra("url"));
    }
}
