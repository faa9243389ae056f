/*
 * Connects PrivateMakeQuestionDetailFragment's fields to the views in its inflated layout and
 * routes clicks on four of those views to the fragment's onClick. The constructor looks up each
 * view by id from the source root and stores it in the fragment. For clickable views it also keeps
 * its own reference so that unbind can remove the listener later. unbind is the only teardown step
 * and may run once per binding.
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

public class PrivateMakeQuestionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the binding as already cleared.
   */
  private PrivateMakeQuestionDetailFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, so unbind can detach its listener
   * after the fragment's fields are nulled.
   */
  private View difficultTvView;
  private View abilityDimensionTvView;
  private View commitTvView;
  private View similar_warning;

  /**
   * Every lookup is a required one: if an id is missing from the source layout, binding fails and
   * the quoted field or method name is used in the error. The fields are filled in the order
   * listed, before the fragment uses them.
   */
  public PrivateMakeQuestionDetailFragment_ViewBinding(final PrivateMakeQuestionDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.questionStemEt = Utils.findRequiredViewAsType(source, R.id.questionStemEt, "field 'questionStemEt'", TextView.class);
    target.optionAEt = Utils.findRequiredViewAsType(source, R.id.optionAEt, "field 'optionAEt'", TextView.class);
    target.optionBEt = Utils.findRequiredViewAsType(source, R.id.optionBEt, "field 'optionBEt'", TextView.class);
    target.optionCEt = Utils.findRequiredViewAsType(source, R.id.optionCEt, "field 'optionCEt'", TextView.class);
    target.optionDEt = Utils.findRequiredViewAsType(source, R.id.optionDEt, "field 'optionDEt'", TextView.class);
    target.analysisEt = Utils.findRequiredViewAsType(source, R.id.analysisEt, "field 'analysisEt'", TextView.class);
    // Clickable views are fetched once as plain View, cast for the typed field, and then reused
    // for the listener. The lookup message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.difficultTv, "field 'difficultTv' and method 'onClick'");
    target.difficultTv = Utils.castView(view, R.id.difficultTv, "field 'difficultTv'", TextView.class);
    difficultTvView = view;
    // The difficulty, ability, commit and similar-warning views all call the same target.onClick,
    // so the fragment tells them apart by view id. The debouncing base drops clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abilityDimensionTv, "field 'abilityDimensionTv' and method 'onClick'");
    target.abilityDimensionTv = Utils.castView(view, R.id.abilityDimensionTv, "field 'abilityDimensionTv'", TextView.class);
    abilityDimensionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // defficuteView and abilityView are bound as plain View with no cast and no listener.
    target.defficuteView = Utils.findRequiredView(source, R.id.defficuteView, "field 'defficuteView'");
    target.abilityView = Utils.findRequiredView(source, R.id.abilityView, "field 'abilityView'");
    target.optionAIv = Utils.findRequiredViewAsType(source, R.id.optionAIv, "field 'optionAIv'", ImageView.class);
    target.optionBIv = Utils.findRequiredViewAsType(source, R.id.optionBIv, "field 'optionBIv'", ImageView.class);
    target.optionCIv = Utils.findRequiredViewAsType(source, R.id.optionCIv, "field 'optionCIv'", ImageView.class);
    target.optionDIv = Utils.findRequiredViewAsType(source, R.id.optionDIv, "field 'optionDIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv' and method 'onClick'");
    target.commitTv = Utils.castView(view, R.id.commitTv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // similar_warning is stored uncast in both the fragment and this binding. The binding's field
    // shares the name of the fragment's field.
    view = Utils.findRequiredView(source, R.id.similar_warning, "field 'similar_warning' and method 'onClick'");
    target.similar_warning = view;
    similar_warning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateMakeQuestionDetailFragment target = this.target;
    // A second call throws instead of silently doing nothing, because this.target is set to null
    // just below.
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

    // Listener removal uses the binding's own copies, since the target's fields were already
    // nulled above.
    difficultTvView.setOnClickListener(null);
    difficultTvView = null;
    abilityDimensionTvView.setOnClickListener(null);
    abilityDimensionTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    similar_warning.setOnClickListener(null);
    similar_warning = null;
  }
}
