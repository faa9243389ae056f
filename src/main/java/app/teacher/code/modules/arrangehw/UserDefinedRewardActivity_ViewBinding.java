/*
 * Connects the views of a UserDefinedRewardActivity layout to the activity's fields and sends
 * clicks on three of them to the activity's onClick. The constructor looks up each view by id,
 * casts it to its field type and attaches a debounced click listener. unbind reverses this: it
 * nulls the activity's fields, detaches the listeners and drops its own view references. unbind
 * may run only once, because a second call finds the target already cleared and throws.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class UserDefinedRewardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so it also serves as the flag that bindings are
   * still live.
   */
  private UserDefinedRewardActivity target;

  /**
   * Held separately so unbind can still detach the listener after the activity's own fields are
   * nulled.
   */
  private View cancleButtonView;

  private View doneButtonView;

  private View clearTextView;

  public UserDefinedRewardActivity_ViewBinding(final UserDefinedRewardActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source or the view has another type, so a
    // layout change fails at bind time.
    target.medittext = Utils.findRequiredViewAsType(source, R.id.medittext, "field 'medittext'", EditText.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle_button, "field 'cancle_button' and method 'onClick'");
    target.cancle_button = Utils.castView(view, R.id.cancle_button, "field 'cancle_button'", TextView.class);
    cancleButtonView = view;
    // Butterknife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "field 'done_button' and method 'onClick'");
    target.done_button = Utils.castView(view, R.id.done_button, "field 'done_button'", TextView.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_text, "field 'clear_text' and method 'onClick'");
    target.clear_text = Utils.castView(view, R.id.clear_text, "field 'clear_text'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDefinedRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the exception above.
    this.target = null;

    target.medittext = null;
    target.text_count = null;
    target.cancle_button = null;
    target.done_button = null;
    target.clear_text = null;

    // Detaching first means the views no longer hold the anonymous listeners, which reference the
    // activity.
    cancleButtonView.setOnClickListener(null);
    cancleButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
  }
}
