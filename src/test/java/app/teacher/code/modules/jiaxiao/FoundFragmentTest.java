/*
 * Opens MainActivity after resetting the server, logging in and resetting the local database. It
 * selects the found tab in code and follows the first video from the list into
 * JiaXiaoVideoActivity. The list is found by polling the fragment manager until the
 * FoundFragment's list view exists and has two children. The last wait reads the server's tweet
 * record to see that the play was counted.
 */
package app.teacher.code.modules.jiaxiao;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TestSupport;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.elrira.yuwen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.State;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The 发现 tab (its button is always hidden, so only MainActivity.setTabSelection selects it) and a video. */
@RunWith(RobolectricTestRunner.class)
public class FoundFragmentTest {
    @Test
    public void aVideoFromTheListPlaysAndIsCounted() throws Exception {
        // The State returned here is kept to read the video's record at the end.
        State server = TestSupport.server();
        StubServer.reset();
        TestSupport.login("13800000000");
        DatabaseHelper.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.setTabSelection(MainActivity.FOUNDINDEX);
        // A one-element array lets the lambda hand the found RecyclerView out, since a lambda
        // cannot assign a local variable.
        RecyclerView[] list = {null};
        TestSupport.waitFor(() -> {
            View tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FoundFragment).findFirst().map(f -> f.getView()).orElse(null);
            PtrRecyclerView ptr = tab == null ? null : tab.findViewById(R.id.mRecyclerView); // away while loading
            // The assignment inside the condition stores the list on every poll; two children
            // means both entries are laid out.
            return ptr != null && (list[0] = ptr.getRecyclerView()).getChildCount() == 2;
        });
        View first = list[0].findViewHolderForAdapterPosition(0).itemView; // newest first
        assertEquals("三分钟学会亲子共读", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("03:00", ((TextView) first.findViewById(R.id.tv_duration)).getText().toString());
        first.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The video's id reaches the player screen as a string extra.
        assertEquals("9402", intent.getStringExtra("tweetId"));

        JiaXiaoVideoActivity video = Robolectric.buildActivity(JiaXiaoVideoActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> "03:00".equals(((TextView) video.findViewById(R.id.total_time)).getText().toString())); // the layout's own text is 00:00
        // Waits until the server's record for 9402 shows a play count of 1. State.str lets the
        // stored value be compared as a string.
        TestSupport.waitFor(() -> "1".equals(State.str(server.find("tweets", "id", "9402").get("playCount"))));
    }
}
