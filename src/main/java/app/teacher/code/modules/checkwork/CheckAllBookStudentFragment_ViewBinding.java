/*
 * Butterknife binder for CheckAllBookStudentFragment. The constructor looks up mrecyclerview in
 * the inflated layout and assigns it to the fragment's field, and unbind clears that field and
 * drops the fragment reference.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckAllBookStudentFragment_ViewBinding implements Unbinder {
    private CheckAllBookStudentFragment target;

    public CheckAllBookStudentFragment_ViewBinding(CheckAllBookStudentFragment target, View source) {
        this.target = target;

        target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", PtrRecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckAllBookStudentFragment target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrecyclerview = null;
    }
}
