/*
 * Butter Knife binding for CheckToMoreActivity: the constructor looks up back_iv and mRecyclerView
 * by id in the inflated view, and unbind clears both fields. Because target is nulled first, a
 * second unbind throws.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckToMoreActivity_ViewBinding implements Unbinder {
    private CheckToMoreActivity target;

    public CheckToMoreActivity_ViewBinding(CheckToMoreActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, so both views must exist
        // in check_to_more_layout.
        target.back_iv = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckToMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.mRecyclerView = null;
    }
}
