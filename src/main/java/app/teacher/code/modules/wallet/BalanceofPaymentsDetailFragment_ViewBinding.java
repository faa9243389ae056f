/*
 * Fills the fragment's three view fields from the given layout by id and clears them again on
 * unbind. Each lookup is required, so a missing view or a view of the wrong type makes the lookup
 * throw instead of leaving a null field.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class BalanceofPaymentsDetailFragment_ViewBinding implements Unbinder {
    private BalanceofPaymentsDetailFragment target;

    public BalanceofPaymentsDetailFragment_ViewBinding(BalanceofPaymentsDetailFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
        target.outQuestionTv = Utils.findRequiredViewAsType(source, R.id.outQuestionTv, "field 'outQuestionTv'", TextView.class);
        target.emptyLl = Utils.findRequiredViewAsType(source, R.id.emptyLl, "field 'emptyLl'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        BalanceofPaymentsDetailFragment target = this.target;
        // Unbinding works only once, because target is nulled below and a second call therefore
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment holds no views after unbinding.
        target.mRecyclerView = null;
        target.outQuestionTv = null;
        target.emptyLl = null;
    }
}
