/*
 * Connects CheckHanjiaStudentActivity to its layout by finding the PtrRecyclerView with id
 * mRecyclerView in the source view and storing it in the activity's field; unbind clears that
 * field.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckHanjiaStudentActivity_ViewBinding implements Unbinder {
    private CheckHanjiaStudentActivity target;

    public CheckHanjiaStudentActivity_ViewBinding(CheckHanjiaStudentActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckHanjiaStudentActivity target = this.target;
        // Throws on a second unbind, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
