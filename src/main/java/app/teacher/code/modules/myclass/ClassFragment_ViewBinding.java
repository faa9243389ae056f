/*
 * Binds ClassFragment's layout views to its fields by id and routes taps on add_class to the
 * fragment's onClick; unbind clears those fields and that listener, and throws if called a second
 * time.
 */
package app.teacher.code.modules.myclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ClassFragment_ViewBinding implements Unbinder {
    private ClassFragment target;
    private View viewAddClass;

    public ClassFragment_ViewBinding(ClassFragment target, View source) {
        this.target = target;

        target.no_class_ll = Utils.findRequiredViewAsType(source, R.id.no_class_ll, "field 'no_class_ll'", LinearLayout.class);
        View view;
        // add_class is kept in viewAddClass so unbind can remove the listener, which holds a
        // reference to the fragment.
        view = Utils.findRequiredView(source, R.id.add_class, "field 'add_class' and method 'onClick'");
        target.add_class = Utils.castView(view, R.id.add_class, "field 'add_class'", TextView.class);
        viewAddClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.class_list_rv = Utils.findRequiredViewAsType(source, R.id.class_list_rv, "field 'class_list_rv'", RecyclerView.class);
        // vStatus, add_class_title and root stay plain Views, so no cast is needed.
        target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
        target.add_class_title = Utils.findRequiredView(source, R.id.add_class_title, "field 'add_class_title'");
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    public void unbind() {
        ClassFragment target = this.target;
        // target is nulled before the fields, so a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.no_class_ll = null;
        target.add_class = null;
        target.class_list_rv = null;
        target.vStatus = null;
        target.add_class_title = null;
        target.root = null;

        viewAddClass.setOnClickListener(null);
        viewAddClass = null;
    }
}
