/*
 * Wires ResourceActivity's annotated fields to views found in the given source view and routes
 * clicks on the back icon, subject title and switch label to the activity's onClick. Each
 * clickable view is also kept here so unbind can detach its listener, and unbind clears every
 * bound field.
 */
package app.teacher.code.modules.subjectstudy;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ResourceActivity_ViewBinding implements Unbinder {
    private ResourceActivity target;

    private View ivTitleBarLeftView;
    private View tvSubjectTitleView;
    private View tvSwitchFragmentView;

    /**
     * source is the view searched for the ids; target receives the views in its fields and the
     * routed clicks.
     */
    public ResourceActivity_ViewBinding(ResourceActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        ivTitleBarLeftView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first is
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subject_title, "field 'tvSubjectTitle' and method 'onClick'");
        target.tvSubjectTitle = Utils.castView(view, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
        tvSubjectTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views take no click handler, so only their fields are set.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.unitRecyclerView = Utils.findRequiredViewAsType(source, R.id.unitRecyclerView, "field 'unitRecyclerView'", RecyclerView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_switch_fragment, "field 'tv_switch_fragment' and method 'onClick'");
        target.tv_switch_fragment = Utils.castView(view, R.id.tv_switch_fragment, "field 'tv_switch_fragment'", TextView.class);
        tvSwitchFragmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResourceActivity target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBarLeft = null;
        target.tvSubjectTitle = null;
        target.viewpager = null;
        target.unitRecyclerView = null;
        target.root = null;
        target.tv_switch_fragment = null;

        // Removing the listeners drops their references to the activity, which would otherwise
        // stay reachable from the views.
        ivTitleBarLeftView.setOnClickListener(null);
        ivTitleBarLeftView = null;
        tvSubjectTitleView.setOnClickListener(null);
        tvSubjectTitleView = null;
        tvSwitchFragmentView.setOnClickListener(null);
        tvSwitchFragmentView = null;
    }
}
