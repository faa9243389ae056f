/*
 * On every draw, onDrawOver walks back from the first visible row to the nearest header. It binds
 * that row into a cached view holder, measures and lays it out outside the list, and paints it at
 * the top. A later header among the visible rows pulls the painted copy up by the amount they
 * overlap.
 */
package app.teacher.code.modules.register;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the header row of the section at the top of the list drawn over it while scrolling; the
 * next header pushes it up. A row is a header when its view type is registered and the callback
 * accepts its position.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface PinnedHeaderCallback {
        boolean isPinnedViewType(RecyclerView parent, int adapterPosition);
    }

    private final SparseArray<PinnedHeaderCallback> callbacks = new SparseArray<>();
    /**
     * Reused across frames while the header's view type stays the same; a different type creates a
     * new holder.
     */
    private RecyclerView.ViewHolder pinnedHolder;

    /**
     * A later call for the same itemType replaces the earlier callback.
     */
    public void registerTypePinnedHeader(int itemType, PinnedHeaderCallback callback) {
        callbacks.put(itemType, callback);
    }

    private boolean isPinned(RecyclerView parent, int position) {
        PinnedHeaderCallback callback = callbacks.get(parent.getAdapter().getItemViewType(position));
        return callback != null && callback.isPinnedViewType(parent, position);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        // If no header lies at or above the first visible row, nothing is drawn. A first child
        // without an adapter position (-1) also ends here.
        while (position >= 0 && !isPinned(parent, position)) {
            position--;
        }
        if (position < 0) {
            return;
        }
        int type = adapter.getItemViewType(position);
        if (pinnedHolder == null || pinnedHolder.getItemViewType() != type) {
            pinnedHolder = adapter.createViewHolder(parent, type);
        }
        // Rebinding on every draw keeps the copy's contents in step with the adapter.
        adapter.bindViewHolder(pinnedHolder, position);
        View header = pinnedHolder.itemView;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The width is the list's inner width, exact. The height is the layout height when
        // positive; otherwise the view measures its own height.
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p > position && isPinned(parent, p)) {
                // Example: a header 48 px tall with the next header's top at 30 gives offset 30 -
                // 48 = -18, so the copy is drawn 18 px higher. Once that top is at 48 or more, the
                // offset stays 0.
                offset = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        c.save();
        // Translating by the padding places the copy inside the list's padded area; save and
        // restore keep the shift from reaching later drawing.
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }
}
