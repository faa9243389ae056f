/*
 * Binds PrivateMakeQuestionSuccessActivity's two button fields and wires three views to its
 * onClick. Each clickable view is also kept here, so unbind can clear the activity's fields and
 * detach every listener.
 */
package app.teacher.code.modules.makequestion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrivateMakeQuestionSuccessActivity_ViewBinding implements Unbinder {
  private PrivateMakeQuestionSuccessActivity target;

  private View buzhi_button;
  private View out_question_button;
  /**
   * back_iv has no field on the activity; this reference exists only so unbind can remove its
   * listener.
   */
  private View back_iv;

  public PrivateMakeQuestionSuccessActivity_ViewBinding(final PrivateMakeQuestionSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id fails binding, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.buzhi_button, "field 'buzhi_button' and method 'onClick'");
    target.buzhi_button = Utils.castView(view, R.id.buzhi_button, "field 'buzhi_button'", TextView.class);
    buzhi_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_question_button, "field 'out_question_button' and method 'onClick'");
    target.out_question_button = Utils.castView(view, R.id.out_question_button, "field 'out_question_button'", TextView.class);
    out_question_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message mentions only the method, since back_iv is bound for its click and not to a
    // field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    back_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateMakeQuestionSuccessActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buzhi_button = null;
    target.out_question_button = null;

    buzhi_button.setOnClickListener(null);
    buzhi_button = null;
    out_question_button.setOnClickListener(null);
    out_question_button = null;
    back_iv.setOnClickListener(null);
    back_iv = null;
  }
}
