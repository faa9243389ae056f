/*
 * Connects SubmitQuestionFragment's view fields to views found in the source layout, and routes
 * clicks on four views to the fragment's onClick. The constructor does all the lookups and
 * listener setup. unbind clears the fields and the listeners, and it may run only once.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.modules.subjectstudy.view.MyGridView;
import app.teacher.code.view.MyRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class SubmitQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * cleared.
   */
  private SubmitQuestionFragment target;

  /**
   * The four click views are kept so that unbind can detach their listeners.
   */
  private View tvQuestionView;

  private View tvMoreQuestionView;

  private View commitQuestionView;

  private View tvHelpView;

  public SubmitQuestionFragment_ViewBinding(final SubmitQuestionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id; the description string names the
    // field or method in that error.
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    tvQuestionView = view;
    // The debouncing listener drops clicks that arrive in quick succession before it forwards to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.mRvItems, "field 'mRvItems'", MyGridView.class);
    target.tvWeiduValue = Utils.findRequiredViewAsType(source, R.id.tv_weidu_value, "field 'tvWeiduValue'", TextView.class);
    target.tv_question_title = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_question, "field 'tv_more_question' and method 'onClick'");
    target.tv_more_question = Utils.castView(view, R.id.tv_more_question, "field 'tv_more_question'", TextView.class);
    tvMoreQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvAnswer = Utils.findRequiredViewAsType(source, R.id.mRv_answer, "field 'mRvAnswer'", MyRecycleView.class);
    target.tv_next_question = Utils.findRequiredViewAsType(source, R.id.tv_next_question, "field 'tv_next_question'", TextView.class);
    target.tvStartDraw = Utils.findRequiredViewAsType(source, R.id.tv_start_draw, "field 'tvStartDraw'", TextView.class);
    // commit_question and tv_help get only click listeners and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.commit_question, "method 'onClick'");
    commitQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitQuestionFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.mRvItems = null;
    target.tvWeiduValue = null;
    target.tv_question_title = null;
    target.tv_more_question = null;
    target.mRvAnswer = null;
    target.tv_next_question = null;
    target.tvStartDraw = null;

    // Listeners are removed so that the views no longer forward clicks to the fragment after
    // unbinding.
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    tvMoreQuestionView.setOnClickListener(null);
    tvMoreQuestionView = null;
    commitQuestionView.setOnClickListener(null);
    commitQuestionView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
