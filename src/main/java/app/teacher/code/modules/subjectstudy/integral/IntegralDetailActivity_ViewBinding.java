/*
 * Connects IntegralDetailActivity's annotated fields and click handler to views found in a source
 * view, and later undoes that. The constructor looks up each view by id and casts it, throwing if
 * one is absent or of the wrong type. unbind clears the fields and click listeners and may be
 * called only once.
 */
package app.teacher.code.modules.subjectstudy.integral;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    private IntegralDetailActivity target;
    /**
     * Kept so unbind can detach the click listener after the activity's own field has been nulled.
     */
    private View viewTvBefore;
    private View viewTvNext;

    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onClick'");
        target.tvBefore = Utils.castView(view, R.id.tv_before, "field 'tvBefore'", TextView.class);
        viewTvBefore = view;
        // ButterKnife's debouncing listener ignores repeated clicks in quick succession, then
        // forwards to the activity's onClick, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", PtrRecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralDetailActivity target = this.target;
        // A second unbind throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBefore = null;
        target.tvDate = null;
        target.tvNext = null;
        target.recycleview = null;

        // Listeners are removed through the saved views because the activity's fields were already
        // nulled just above.
        viewTvBefore.setOnClickListener(null);
        viewTvBefore = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
