/*
 * Looks up the views of a WinterTaskArrangeActivity layout, fills that activity's bound fields and
 * routes clicks on the confirm view, the start time row and the add-class view to its onClick. The
 * three clickable views are kept privately so that unbind can remove their listeners after
 * clearing the target's fields. unbind may run only once.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class WinterTaskArrangeActivity_ViewBinding implements Unbinder {
    private WinterTaskArrangeActivity target;

    private View viewConfireArrange;

    private View viewStartTime;

    private View viewAddClass;

    public WinterTaskArrangeActivity_ViewBinding(final WinterTaskArrangeActivity target, View source) {
        this.target = target;

        View view;
        // fl is requested without a type because the activity's field is a plain View.
        target.fl = Utils.findRequiredView(source, R.id.fl, "field 'fl'");
        target.class_rv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'class_rv'", RecyclerView.class);
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.tv_count_days = Utils.findRequiredViewAsType(source, R.id.tv_count_days, "field 'tv_count_days'", TextView.class);
        target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
        target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
        target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
        // The view is looked up once: the cast instance fills confire_arrange_tv, and the same
        // view gets the listener.
        view = Utils.findRequiredView(source, R.id.confire_arrange_tv, "field 'confire_arrange_tv' and method 'onClick'");
        target.confire_arrange_tv = Utils.castView(view, R.id.confire_arrange_tv, "field 'confire_arrange_tv'", TextView.class);
        viewConfireArrange = view;
        // Each debouncing listener passes the tapped view to onClick, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // start_time_rl and add_class_tv have no fields in the activity; only their listeners are
        // bound and later removed.
        view = Utils.findRequiredView(source, R.id.start_time_rl, "method 'onClick'");
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_class_tv, "method 'onClick'");
        viewAddClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WinterTaskArrangeActivity target = this.target;
        // A repeated unbind fails fast with this exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fl = null;
        target.class_rv = null;
        target.tv_grade = null;
        target.tv_count_days = null;
        target.tips_tv = null;
        target.start_time_tv = null;
        target.end_time_tv = null;
        target.confire_arrange_tv = null;

        // Detaching the listeners releases the anonymous listeners that capture the activity.
        viewConfireArrange.setOnClickListener(null);
        viewConfireArrange = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewAddClass.setOnClickListener(null);
        viewAddClass = null;
    }
}
