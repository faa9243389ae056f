/*
 * Adds to the comment list a toggle for the download note, a reference to a SeekBarHelper, and a
 * release step that drops that reference and clears the messages.
 */
package rennelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import rennelix.utils.SeekBarHelper;

import com.elrira.yuwen.teacher.R;

/**
 * Message area of a replay: the room's chat messages (CommentMessageView) plus a note shown while
 * the replay is being downloaded.
 */
public class PlaybackMessageView extends CommentMessageView {
    private SeekBarHelper seekBarHelper;

    public PlaybackMessageView(Context context) {
        this(context, null);
    }

    public PlaybackMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(String token, String courseId) {
        init(token, courseId);
    }

    public void setSeekBarHelper(SeekBarHelper seekBarHelper) {
        this.seekBarHelper = seekBarHelper;
    }

    public void setStartDownLoadIsVisibility(boolean visible) {
        // The inflated layout must contain tv_download_tip, otherwise findViewById returns null
        // here.
        findViewById(R.id.tv_download_tip).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onInitSuccess() {
        // Redraws the list from the current messages.
        adapter.notifyDataSetChanged();
    }

    public void release() {
        seekBarHelper = null;
        messages.clear();
    }
}
