/*
 * Binds HellowTeacherActivity's four view fields to views found in the given source view and
 * routes clicks on the not-teacher view to the activity's onClick through a debouncing listener.
 * unbind reverses this: it nulls each bound field and removes the click listener, and a second
 * call throws IllegalStateException.
 */
package app.teacher.code.modules.myclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class HellowTeacherActivity_ViewBinding implements Unbinder {
    private HellowTeacherActivity target;

    private View notTeacherView;

    public HellowTeacherActivity_ViewBinding(final HellowTeacherActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type, so the layout
        // must contain all four views.
        target.grade_rv = Utils.findRequiredViewAsType(source, R.id.grade_rv, "field 'grade_rv'", RecyclerView.class);
        target.class_rv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'class_rv'", RecyclerView.class);
        target.done_button = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'done_button'", TextView.class);
        view = Utils.findRequiredView(source, R.id.not_teacher_tv, "field 'not_teacher_tv' and method 'onClick'");
        target.not_teacher_tv = view;
        // The view is also kept here so that unbind can remove its listener after the activity's
        // field has been set to null.
        notTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HellowTeacherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grade_rv = null;
        target.class_rv = null;
        target.done_button = null;
        target.not_teacher_tv = null;

        notTeacherView.setOnClickListener(null);
        notTeacherView = null;
    }
}
