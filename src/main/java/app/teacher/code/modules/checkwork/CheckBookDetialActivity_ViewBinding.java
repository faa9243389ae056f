/*
 * Connects CheckBookDetialActivity's mPtrRecyclerView field to the view with the same id in its
 * layout, and construction fails if that view is missing or has another type. unbind clears the
 * field and throws if the bindings were already cleared.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckBookDetialActivity_ViewBinding implements Unbinder {
    private CheckBookDetialActivity target;

    public CheckBookDetialActivity_ViewBinding(CheckBookDetialActivity target, View source) {
        this.target = target;

        target.mPtrRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPtrRecyclerView, "field 'mPtrRecyclerView'", PtrRecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckBookDetialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind hit the check above.
        this.target = null;

        target.mPtrRecyclerView = null;
    }
}
