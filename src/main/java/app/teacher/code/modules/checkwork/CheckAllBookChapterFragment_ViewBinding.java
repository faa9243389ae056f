/*
 * Butterknife binder for CheckAllBookChapterFragment. The constructor looks up mrecyclerview in
 * the inflated layout and assigns it to the fragment's field, and unbind clears that field and
 * drops the fragment reference.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckAllBookChapterFragment_ViewBinding implements Unbinder {
    private CheckAllBookChapterFragment target;

    public CheckAllBookChapterFragment_ViewBinding(CheckAllBookChapterFragment target, View source) {
        this.target = target;

        target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", PtrRecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckAllBookChapterFragment target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrecyclerview = null;
    }
}
