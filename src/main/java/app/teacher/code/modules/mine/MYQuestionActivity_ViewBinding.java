/*
 * Binds four views of MYQuestionActivity from its layout and sends clicks on the two question
 * buttons to the activity's onClick. unbind reverses all of this and may be called only once.
 */
package app.teacher.code.modules.mine;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MYQuestionActivity_ViewBinding implements Unbinder {
  private MYQuestionActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View outQuestionTvView;

  private View outQuestionTipsView;

  public MYQuestionActivity_ViewBinding(final MYQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.empty_ll = Utils.findRequiredView(source, R.id.empty_ll, "field 'empty_ll'");
    view = Utils.findRequiredView(source, R.id.out_question_tv, "field 'out_question_tv' and method 'onClick'");
    target.out_question_tv = view;
    outQuestionTvView = view;
    // ButterKnife's debouncing listener ignores a click that follows too quickly after another
    // one, then forwards the click to the activity's single onClick switch.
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
  }

  @Override
  public void unbind() {
    MYQuestionActivity target = this.target;
    // Because the target is cleared on the first call, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty_ll = null;
    target.out_question_tv = null;
    target.out_question_tips = null;

    // Removing the listeners stops the views from keeping a reference to the unbound activity.
    outQuestionTvView.setOnClickListener(null);
    outQuestionTvView = null;
    outQuestionTipsView.setOnClickListener(null);
    outQuestionTipsView = null;
  }
}
