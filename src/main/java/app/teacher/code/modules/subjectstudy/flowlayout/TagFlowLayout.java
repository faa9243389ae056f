/*
 * Builds one child per adapter item and tracks selection by position. setAdapter drops the old
 * views and selections. Each tap toggles that position and the view's selected state, then hands
 * the listener a copy of the set.
 */
package app.teacher.code.modules.subjectstudy.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/**
 * FlowLayout of tags from a TagAdapter: a tap selects or deselects a tag (its view's selected
 * state) and reports the selected positions.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    /**
     * TreeSet keeps positions in ascending order for getSelectedList and the listener.
     */
    private final Set<Integer> selected = new TreeSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the internal selection.
        return new TreeSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Views and selections are reset together so old positions don't point at new items.
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Final copy of the index, used by this view's click listener.
            final int position = i;
            final View view = adapter.getView(this, i, adapter.getData().get(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns true only if the position was selected, so the tap deselects
                    // it. Example: with {0, 2} selected, a tap on 2 leaves {0}.
                    if (selected.remove(position)) {
                        view.setSelected(false);
                    } else {
                        selected.add(position);
                        view.setSelected(true);
                    }
                    // The listener is optional and gets a snapshot, not the live set.
                    if (onSelectListener != null) onSelectListener.onSelected(new TreeSet<>(selected));
                }
            });
            addView(view);
        }
    }
}
