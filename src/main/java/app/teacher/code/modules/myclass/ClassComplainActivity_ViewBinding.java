/*
 * Connects ClassComplainActivity's views to its fields by id and sends go_complain taps to its
 * onClick through a debouncing listener. The tapped view is also kept in its own field, so unbind
 * can remove the listener after the activity's fields are nulled. Unbind may run only once.
 */
package app.teacher.code.modules.myclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ClassComplainActivity_ViewBinding implements Unbinder {
    private ClassComplainActivity target;

    /**
     * This is held only so unbind can detach the click listener from the same view instance.
     */
    private View viewGoComplain;

    public ClassComplainActivity_ViewBinding(final ClassComplainActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once as a plain View and then cast, so the field and the listener
        // share one instance.
        view = Utils.findRequiredView(source, R.id.go_complain, "field 'go_complain' and method 'onClick'");
        target.go_complain = Utils.castView(view, R.id.go_complain, "field 'go_complain'", TextView.class);
        viewGoComplain = view;
        // The debouncing listener stops quick repeated taps from each reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This uses the final constructor parameter rather than the field, which unbind
                // sets to null.
                target.onClick(v);
            }
        });
        target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
        target.teacher_number = Utils.findRequiredViewAsType(source, R.id.teacher_number, "field 'teacher_number'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.wechat_tv = Utils.findRequiredViewAsType(source, R.id.wechat_tv, "field 'wechat_tv'", TextView.class);
        target.hotline_tv = Utils.findRequiredViewAsType(source, R.id.hotline_tv, "field 'hotline_tv'", TextView.class);
        target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    public void unbind() {
        ClassComplainActivity target = this.target;
        // A second unbind throws, which also prevents clearing the listener twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.go_complain = null;
        target.teacher_name = null;
        target.teacher_number = null;
        target.content_tv = null;
        target.time_tv = null;
        target.wechat_tv = null;
        target.hotline_tv = null;
        target.head_iv = null;
        target.root = null;

        // The listener is removed so the view no longer refers back to the activity through it.
        viewGoComplain.setOnClickListener(null);
        viewGoComplain = null;
    }
}
