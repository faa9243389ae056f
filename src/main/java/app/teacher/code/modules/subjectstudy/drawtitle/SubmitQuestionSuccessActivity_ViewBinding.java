/*
 * Binds tv_reward_money and puts a debouncing click listener on btn_start that forwards to
 * SubmitQuestionSuccessActivity.onClick. unbind clears both and throws if it is called a second
 * time.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class SubmitQuestionSuccessActivity_ViewBinding implements Unbinder {
  private SubmitQuestionSuccessActivity target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View btnStartView;

  public SubmitQuestionSuccessActivity_ViewBinding(final SubmitQuestionSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a TextView.
    target.tv_reward_money = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tv_reward_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitQuestionSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reward_money = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
