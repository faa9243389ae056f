/*
 * Shows a list of message strings, with the layout's empty view standing in while the list has
 * none. init stores the room's token and course id for subclasses and clears the list.
 */
package rennelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Message area under a recorded course: the room's chat messages, or an empty note when the room
 * has none.
 */
public class CommentMessageView extends LinearLayout {
    protected String token;
    protected String courseId;
    protected final List<String> messages = new ArrayList<>();
    protected ListView listView;
    protected ArrayAdapter<String> adapter;

    public CommentMessageView(Context context) {
        this(context, null);
    }

    public CommentMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is attached to this view, so the ids below are found inside it.
        View view = inflate(context, R.layout.view_playback_message, this);
        listView = (ListView) view.findViewById(R.id.message_list);
        listView.setEmptyView(view.findViewById(R.id.message_empty));
        // The adapter reads messages directly, so every change to the list must be followed by
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, messages);
        listView.setAdapter(adapter);
    }

    public void init(String token, String courseId) {
        this.token = token;
        this.courseId = courseId;
        // Clearing here means that calling init again for another course does not keep the
        // previous course's messages.
        messages.clear();
        adapter.notifyDataSetChanged();
    }
}
