/*
 * Connects the fragment's four @BindView fields to views found by id in the given root view. Each
 * lookup is required, so a missing view or a wrong type fails when the binding is built. unbind
 * nulls the fields so the fragment stops holding views after teardown, and it may be called only
 * once.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class FineBookListFragment_ViewBinding implements Unbinder {
    private FineBookListFragment target;

    public FineBookListFragment_ViewBinding(FineBookListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
        // R.id.recyclerView here resolves to the pinned kind row in the fragment layout. The
        // header's own recyclerView is found separately in its inflated view.
        target.stickKindRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'stickKindRecyclerView'", RecyclerView.class);
        target.stickView = Utils.findRequiredView(source, R.id.stickView, "field 'stickView'");
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    public void unbind() {
        FineBookListFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.stickKindRecyclerView = null;
        target.stickView = null;
        target.root = null;
    }
}
