/*
 * Wires the views of ChooseYourGradeFragment into its annotated fields and routes taps on the
 * confirm button to its onClick, while unbind undoes every assignment. The constructor runs once
 * against the inflated layout, and unbind may be called only once after it.
 */
package app.teacher.code.modules.subjectstudy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.modules.subjectstudy.wheelview.WheelView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ChooseYourGradeFragment_ViewBinding implements Unbinder {
    private ChooseYourGradeFragment target;

    private View confirmView;

    public ChooseYourGradeFragment_ViewBinding(final ChooseYourGradeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field when the id is missing from
        // the layout or has another view type.
        target.wheel_view_class = Utils.findRequiredViewAsType(source, R.id.wheel_view_class, "field 'wheel_view_class'", WheelView.class);
        target.wheel_view_unit = Utils.findRequiredViewAsType(source, R.id.wheel_view_unit, "field 'wheel_view_unit'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // The confirm view is kept so unbind can remove its listener after the fragment's fields
        // are cleared.
        confirmView = view;
        // The debouncing listener ignores taps that follow too quickly after an accepted one
        // before calling the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChooseYourGradeFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheel_view_class = null;
        target.wheel_view_unit = null;
        target.tvConfirm = null;
        target.rlRoot = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
