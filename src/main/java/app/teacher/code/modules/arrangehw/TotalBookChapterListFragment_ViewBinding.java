/*
 * Butter Knife binding for the chapter-list fragment. The constructor looks up four views by id
 * into the fragment's fields and wires the confirm button to its onClick, and unbind clears them
 * again.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class TotalBookChapterListFragment_ViewBinding implements Unbinder {
    private TotalBookChapterListFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View chooseOkTvView;

    public TotalBookChapterListFragment_ViewBinding(final TotalBookChapterListFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an exception naming the field if the layout lacks the id
        // or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.chooseChapterTv = Utils.findRequiredViewAsType(source, R.id.chooseChapterTv, "field 'chooseChapterTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chooseOkTv, "field 'chooseOkTv' and method 'onClick'");
        target.chooseOkTv = Utils.castView(view, R.id.chooseOkTv, "field 'chooseOkTv'", TextView.class);
        chooseOkTvView = view;
        // The debouncing listener ignores rapid repeat clicks and forwards each accepted one to
        // the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TotalBookChapterListFragment target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.chooseChapterTv = null;
        target.chooseOkTv = null;
        target.root = null;

        chooseOkTvView.setOnClickListener(null);
        chooseOkTvView = null;
    }
}
