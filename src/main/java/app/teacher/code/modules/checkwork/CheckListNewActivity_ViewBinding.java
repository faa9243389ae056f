/*
 * ButterKnife binding for CheckListNewActivity. It looks up each bound view in the source view and
 * stores it in the activity's fields. Clicks on four of those views are routed to target.onClick
 * through debouncing listeners. It keeps its own references to those four views so unbind can
 * detach their listeners after it has cleared the activity's fields.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckListNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null marks the binding as cleared, so a second unbind throws.
   */
  private CheckListNewActivity target;

  /**
   * These four references are kept only so unbind can remove the click listeners after the
   * target's fields are nulled.
   */
  private View backIvView;

  private View checkedTvView;

  private View outQuestionTipsView;

  private View buzhiButtonView;

  public CheckListNewActivity_ViewBinding(final CheckListNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = view;
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.checked_tv, "field 'checked_tv' and method 'onClick'");
    target.checked_tv = view;
    checkedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_question_tips, "field 'out_question_tips' and method 'onClick'");
    target.out_question_tips = view;
    outQuestionTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buzhi_button, "field 'buzhi_button' and method 'onClick'");
    target.buzhi_button = view;
    buzhiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The only binding cast to a concrete type, so the activity can call PtrRecyclerView methods
    // on it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckListNewActivity target = this.target;
    // unbind must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.empty_view = null;
    target.checked_tv = null;
    target.out_question_tips = null;
    target.buzhi_button = null;
    target.mRecyclerView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    checkedTvView.setOnClickListener(null);
    checkedTvView = null;
    outQuestionTipsView.setOnClickListener(null);
    outQuestionTipsView = null;
    buzhiButtonView.setOnClickListener(null);
    buzhiButtonView = null;
  }
}
