/*
 * Binds MakeQuestionDetailFragment's views from an inflated layout and routes clicks from four of
 * them back to it. The constructor looks up each required view by id in source and stores it in
 * the target's field. For difficultTv, abilityDimensionTv, commitTv and similar_warning it also
 * keeps the view in this object and attaches a debouncing listener that calls target.onClick.
 * unbind may follow the constructor at most once: it nulls the target's fields, detaches those
 * four listeners and forgets the target.
 */
package app.teacher.code.modules.makequestion;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MakeQuestionDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
     * call.
     */
    private MakeQuestionDetailFragment target;

    /**
     * Kept only so unbind can detach the click listener from this view after the target's field
     * has been cleared.
     */
    private View difficultTvView;
    private View abilityDimensionTvView;
    private View commitTvView;
    private View similarWarningView;

    /**
     * Each lookup throws if source has no view with that id, and the typed lookups also throw if
     * the view is not of the stated class. A layout missing any of these ids therefore fails here
     * instead of leaving a null field. The description strings only feed those error messages.
     */
    public MakeQuestionDetailFragment_ViewBinding(final MakeQuestionDetailFragment target, View source) {
        this.target = target;

        target.questionStemEt = Utils.findRequiredViewAsType(source, R.id.questionStemEt, "field 'questionStemEt'", TextView.class);
        target.optionAEt = Utils.findRequiredViewAsType(source, R.id.optionAEt, "field 'optionAEt'", TextView.class);
        target.optionBEt = Utils.findRequiredViewAsType(source, R.id.optionBEt, "field 'optionBEt'", TextView.class);
        target.optionCEt = Utils.findRequiredViewAsType(source, R.id.optionCEt, "field 'optionCEt'", TextView.class);
        target.optionDEt = Utils.findRequiredViewAsType(source, R.id.optionDEt, "field 'optionDEt'", TextView.class);
        target.analysisEt = Utils.findRequiredViewAsType(source, R.id.analysisEt, "field 'analysisEt'", TextView.class);

        View view;
        // Fetched untyped first so the same View can be cast into the field and also kept for
        // unbind; the listener is attached to the view, not to the field.
        view = Utils.findRequiredView(source, R.id.difficultTv, "field 'difficultTv' and method 'onClick'");
        target.difficultTv = Utils.castView(view, R.id.difficultTv, "field 'difficultTv'", TextView.class);
        this.difficultTvView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too closely, so a
        // double tap reaches target.onClick once. All four clickable views share the one onClick,
        // which has to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.abilityDimensionTv, "field 'abilityDimensionTv' and method 'onClick'");
        target.abilityDimensionTv = Utils.castView(view, R.id.abilityDimensionTv, "field 'abilityDimensionTv'", TextView.class);
        this.abilityDimensionTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Held as plain View, so no cast or type check is done on these two.
        target.defficuteView = Utils.findRequiredView(source, R.id.defficuteView, "field 'defficuteView'");
        target.abilityView = Utils.findRequiredView(source, R.id.abilityView, "field 'abilityView'");
        target.optionAIv = Utils.findRequiredViewAsType(source, R.id.optionAIv, "field 'optionAIv'", ImageView.class);
        target.optionBIv = Utils.findRequiredViewAsType(source, R.id.optionBIv, "field 'optionBIv'", ImageView.class);
        target.optionCIv = Utils.findRequiredViewAsType(source, R.id.optionCIv, "field 'optionCIv'", ImageView.class);
        target.optionDIv = Utils.findRequiredViewAsType(source, R.id.optionDIv, "field 'optionDIv'", ImageView.class);


        view = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv' and method 'onClick'");
        target.commitTv = Utils.castView(view, R.id.commitTv, "field 'commitTv'", TextView.class);
        this.commitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.similar_warning, "field 'similar_warning' and method 'onClick'");
        // Stored without a cast because the field is a plain View.
        target.similar_warning = view;
        this.similarWarningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MakeQuestionDetailFragment target = this.target;
        // A second call throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionStemEt = null;
        target.optionAEt = null;
        target.optionBEt = null;
        target.optionCEt = null;
        target.optionDEt = null;
        target.analysisEt = null;
        target.difficultTv = null;
        target.abilityDimensionTv = null;

        target.viewPager = null;
        target.defficuteView = null;
        target.abilityView = null;
        target.optionAIv = null;
        target.optionBIv = null;
        target.optionCIv = null;
        target.optionDIv = null;

        target.commitTv = null;
        target.similar_warning = null;

        // Listeners are removed from the saved views because each one captures the final target
        // parameter; leaving them attached would keep the fragment reachable from its views.
        this.difficultTvView.setOnClickListener(null);
        this.difficultTvView = null;
        this.abilityDimensionTvView.setOnClickListener(null);
        this.abilityDimensionTvView = null;
        this.commitTvView.setOnClickListener(null);
        this.commitTvView = null;
        this.similarWarningView.setOnClickListener(null);
        this.similarWarningView = null;
    }
}
