/*
 * Binds the fragment's annotated fields to views in the inflated layout through Butter Knife. The
 * constructor looks up each id in source and assigns it to the target field, and fails if a
 * required view is missing or of the wrong type. Nine clickable views get a debouncing listener
 * that forwards to target.onClick. unbind reverses this by nulling every field and detaching the
 * listeners; a second call throws.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.view.YMLToolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ArrangeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ArrangeFragment target;

    /**
     * Its own reference to each clickable view, so its listener can be removed after the
     * fragment's fields are nulled.
     */
    private View viewStartTimeRl;

    private View viewEndTimeRl;

    private View viewConfireArrangeTv;

    private View viewRewardRl;

    private View viewChooseArrangeClassRl;

    private View viewChooseClassLl;

    private View viewConfireAddClassTv;

    private View viewAddClassTv;

    private View viewCloseIv;

    public ArrangeFragment_ViewBinding(final ArrangeFragment target, View source) {
        this.target = target;

        View view;
        // The string names the field in the error message thrown when the view is absent or cannot
        // be cast.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YMLToolbar.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_time_rl, "field 'startTimeRl' and method 'onClick'");
        target.startTimeRl = Utils.castView(view, R.id.start_time_rl, "field 'startTimeRl'", LinearLayout.class);
        viewStartTimeRl = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to one onClick
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.end_time_rl, "field 'endTimeRl' and method 'onClick'");
        target.endTimeRl = Utils.castView(view, R.id.end_time_rl, "field 'endTimeRl'", LinearLayout.class);
        viewEndTimeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, matching the field's type.
        view = Utils.findRequiredView(source, R.id.confire_arrange_tv, "field 'confire_arrange_tv' and method 'onClick'");
        target.confire_arrange_tv = view;
        viewConfireArrangeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.grade_class_name_tv = Utils.findRequiredViewAsType(source, R.id.grade_class_name_tv, "field 'grade_class_name_tv'", TextView.class);
        target.reward_name_tv = Utils.findRequiredViewAsType(source, R.id.reward_name_tv, "field 'reward_name_tv'", TextView.class);
        target.task_contents = Utils.findRequiredViewAsType(source, R.id.task_contents, "field 'task_contents'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reward_rl, "field 'reward_rl' and method 'onClick'");
        target.reward_rl = view;
        viewRewardRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_arrange_class_rl, "field 'choose_arrange_class_rl' and method 'onClick'");
        target.choose_arrange_class_rl = view;
        viewChooseArrangeClassRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Gets a listener like the others even though onClick has no case for this id.
        view = Utils.findRequiredView(source, R.id.choose_class_ll, "field 'choose_class_ll' and method 'onClick'");
        target.choose_class_ll = view;
        viewChooseClassLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confire_add_class_tv, "field 'confire_add_class_tv' and method 'onClick'");
        target.confire_add_class_tv = view;
        viewConfireAddClassTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_class_tv, "field 'add_class_tv' and method 'onClick'");
        target.add_class_tv = view;
        viewAddClassTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a click listener; initViewsAndEvents installs its own.
        target.choose_class_fl = Utils.findRequiredView(source, R.id.choose_class_fl, "field 'choose_class_fl'");
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
        target.close_iv = view;
        viewCloseIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.class_rv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'class_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Takes a local copy so the fields can be cleared after this.target is nulled.
        ArrangeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.startTimeTv = null;
        target.startTimeRl = null;
        target.endTimeTv = null;
        target.endTimeRl = null;
        target.confire_arrange_tv = null;
        target.grade_class_name_tv = null;
        target.reward_name_tv = null;
        target.task_contents = null;
        target.reward_rl = null;
        target.choose_arrange_class_rl = null;
        target.choose_class_ll = null;
        target.confire_add_class_tv = null;
        target.add_class_tv = null;
        target.choose_class_fl = null;
        target.close_iv = null;
        target.class_rv = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer reference it.
        viewStartTimeRl.setOnClickListener(null);
        viewStartTimeRl = null;
        viewEndTimeRl.setOnClickListener(null);
        viewEndTimeRl = null;
        viewConfireArrangeTv.setOnClickListener(null);
        viewConfireArrangeTv = null;
        viewRewardRl.setOnClickListener(null);
        viewRewardRl = null;
        viewChooseArrangeClassRl.setOnClickListener(null);
        viewChooseArrangeClassRl = null;
        viewChooseClassLl.setOnClickListener(null);
        viewChooseClassLl = null;
        viewConfireAddClassTv.setOnClickListener(null);
        viewConfireAddClassTv = null;
        viewAddClassTv.setOnClickListener(null);
        viewAddClassTv = null;
        viewCloseIv.setOnClickListener(null);
        viewCloseIv = null;
    }
}
