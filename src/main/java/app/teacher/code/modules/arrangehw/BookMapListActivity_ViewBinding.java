package app.teacher.code.modules.arrangehw;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

/**
 * Binds BookMapListActivity's mRecyclerView from the given root view and clears it on unbind. The
 * lookup requires a view with that id and of type PtrRecyclerView, and a second unbind throws
 * because the first one nulls target.
 */
public class BookMapListActivity_ViewBinding implements Unbinder {
    private BookMapListActivity target;

    public BookMapListActivity_ViewBinding(BookMapListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    }

    @Override
    public void unbind() {
        BookMapListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
