/*
 * Connects PrivateMakeQuestionActivity's annotated fields to views found inside a source view, and
 * sends clicks on the five tabs and on the title-bar left text to the activity's onClick. The
 * constructor looks up each id as required and casts it to the field's type. It keeps the
 * clickable views so that unbind can detach their listeners. unbind is meant to run once: it
 * clears the activity's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package app.teacher.code.modules.makequestion;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrivateMakeQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null and uses that null to detect a
     * repeated call.
     */
    private PrivateMakeQuestionActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the title-bar left view has
     * no matching field on the activity.
     */
    private View firstQuTvView;
    private View secondQuTvView;
    private View threeQuTvView;
    private View fourQuTvView;
    private View fiveQuTvView;
    private View titleBarLeftView;

    public PrivateMakeQuestionActivity_ViewBinding(final PrivateMakeQuestionActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes these lookups throw with the quoted field
        // description, so the layout must contain every bound id.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.firstQuTv, "field 'firstQuTv' and method 'onClick'");
        target.firstQuTv = Utils.castView(view, R.id.firstQuTv, "field 'firstQuTv'", TextView.class);
        firstQuTvView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks and passes the rest to doClick,
        // which here calls the activity's shared onClick; that method switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.secondQuTv, "field 'secondQuTv' and method 'onClick'");
        target.secondQuTv = Utils.castView(view, R.id.secondQuTv, "field 'secondQuTv'", TextView.class);
        secondQuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.threeQuTv, "field 'threeQuTv' and method 'onClick'");
        target.threeQuTv = Utils.castView(view, R.id.threeQuTv, "field 'threeQuTv'", TextView.class);
        threeQuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fourQuTv, "field 'fourQuTv' and method 'onClick'");
        target.fourQuTv = Utils.castView(view, R.id.fourQuTv, "field 'fourQuTv'", TextView.class);
        fourQuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fiveQuTv, "field 'fiveQuTv' and method 'onClick'");
        target.fiveQuTv = Utils.castView(view, R.id.fiveQuTv, "field 'fiveQuTv'", TextView.class);
        fiveQuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // titleDesTv and root are bound as plain View, which matches their field types.
        target.titleDesTv = Utils.findRequiredView(source, R.id.titleDesTv, "field 'titleDesTv'");
        target.secondFl = Utils.findRequiredViewAsType(source, R.id.secondFl, "field 'secondFl'", FrameLayout.class);
        target.threeFl = Utils.findRequiredViewAsType(source, R.id.threeFl, "field 'threeFl'", FrameLayout.class);
        target.fourFl = Utils.findRequiredViewAsType(source, R.id.fourFl, "field 'fourFl'", FrameLayout.class);
        target.fiveFl = Utils.findRequiredViewAsType(source, R.id.fiveFl, "field 'fiveFl'", FrameLayout.class);
        target.firstFl = Utils.findRequiredViewAsType(source, R.id.firstFl, "field 'firstFl'", FrameLayout.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        // tv_title_bar_left has no field; it is looked up only to route its clicks to onClick,
        // which opens the exit dialog for it.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'onClick'");
        titleBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target and then clears it, so a second unbind throws instead of touching fields
        // that are already null.
        PrivateMakeQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.firstQuTv = null;
        target.secondQuTv = null;
        target.threeQuTv = null;
        target.fourQuTv = null;
        target.fiveQuTv = null;
        target.titleDesTv = null;
        target.secondFl = null;
        target.threeFl = null;
        target.fourFl = null;
        target.fiveFl = null;
        target.firstFl = null;
        target.root = null;

        // Each listener is removed before the reference is dropped, so these views no longer call
        // into the activity.
        firstQuTvView.setOnClickListener(null);
        firstQuTvView = null;
        secondQuTvView.setOnClickListener(null);
        secondQuTvView = null;
        threeQuTvView.setOnClickListener(null);
        threeQuTvView = null;
        fourQuTvView.setOnClickListener(null);
        fourQuTvView = null;
        fiveQuTvView.setOnClickListener(null);
        fiveQuTvView = null;
        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
    }
}
