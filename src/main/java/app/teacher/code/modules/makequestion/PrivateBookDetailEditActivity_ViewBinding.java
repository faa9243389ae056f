/*
 * ButterKnife binding for the edit screen. The constructor looks up the required recycler view by
 * id in the source view and assigns it to the activity field, and unbind clears that field again.
 */
package app.teacher.code.modules.makequestion;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrivateBookDetailEditActivity_ViewBinding implements Unbinder {
    private PrivateBookDetailEditActivity target;

    public PrivateBookDetailEditActivity_ViewBinding(PrivateBookDetailEditActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    }

    @Override
    public void unbind() {
        PrivateBookDetailEditActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
