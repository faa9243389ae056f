/*
 * Connects the fragment's six view fields to views of its layout by id, with no click handling.
 * unbind nulls those fields. The fragment checks tv1 for null so that a late response skips
 * updating views after unbind.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class YuwenSelecyedChapterListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws IllegalStateException.
     */
    private YuwenSelecyedChapterListFragment target;

    public YuwenSelecyedChapterListFragment_ViewBinding(YuwenSelecyedChapterListFragment target, View source) {
        this.target = target;

        target.book_name_tv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'book_name_tv'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        // Bound as a plain View, so no type check or cast is done.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.buzhi_icon = Utils.findRequiredViewAsType(source, R.id.buzhi_icon, "field 'buzhi_icon'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YuwenSelecyedChapterListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.book_name_tv = null;
        target.content_tv = null;
        target.tv1 = null;
        target.empty_view = null;
        target.buzhi_icon = null;
        target.recyclerview = null;
    }
}
