/*
 * Connects the activity's layout to its view fields and routes taps on the confirm button, the
 * start-time row and the add-class button to the activity's onClick. The constructor looks up
 * every view and attaches the listeners. Unbind clears the activity fields and those listeners,
 * and it may be called only once per binding.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class FinalArrangeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private FinalArrangeActivity activity;
    /**
     * These click targets are kept only so unbind can detach their listeners.
     */
    private View confireArrangeView;
    private View startTimeView;
    private View addClassView;

    public FinalArrangeActivity_ViewBinding(final FinalArrangeActivity activity, View source) {
        this.activity = activity;

        // Each lookup throws when the id is missing from the layout, with the quoted text naming
        // the field or method in the message.
        activity.fl = Utils.findRequiredView(source, R.id.fl, "field 'fl'");
        activity.class_rv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'class_rv'", RecyclerView.class);
        activity.tv_count_days = Utils.findRequiredViewAsType(source, R.id.tv_count_days, "field 'tv_count_days'", TextView.class);
        activity.task_contents = Utils.findRequiredViewAsType(source, R.id.task_contents, "field 'task_contents'", TextView.class);
        activity.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
        activity.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
        // The confirm button is both a field and a click target, so it is found once, cast for the
        // field and given a listener.
        View view = Utils.findRequiredView(source, R.id.confire_arrange_tv, "field 'confire_arrange_tv' and method 'onClick'");
        activity.confire_arrange_tv = Utils.castView(view, R.id.confire_arrange_tv, "field 'confire_arrange_tv'", TextView.class);
        confireArrangeView = view;
        // Debouncing drops further taps until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        // The start-time row and the add-class button have no fields, only click handlers.
        view = Utils.findRequiredView(source, R.id.start_time_rl, "method 'onClick'");
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_class_tv, "method 'onClick'");
        addClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FinalArrangeActivity activity = this.activity;
        // A second unbind throws because the first one cleared the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.fl = null;
        activity.class_rv = null;
        activity.tv_count_days = null;
        activity.task_contents = null;
        activity.start_time_tv = null;
        activity.end_time_tv = null;
        activity.confire_arrange_tv = null;

        // Detaching the listeners stops the views from keeping the activity reachable after
        // teardown.
        confireArrangeView.setOnClickListener(null);
        confireArrangeView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        addClassView.setOnClickListener(null);
        addClassView = null;
    }
}
