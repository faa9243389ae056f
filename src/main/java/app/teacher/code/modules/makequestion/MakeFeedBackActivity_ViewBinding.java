/*
 * Binds the feedback screen's views into MakeFeedBackActivity's fields and sends taps on submit
 * and copy to its onClick; unbind undoes both. A lookup throws if an id is missing or the view has
 * the wrong type. unbind may run only once.
 */
package app.teacher.code.modules.makequestion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MakeFeedBackActivity_ViewBinding implements Unbinder {
  private MakeFeedBackActivity target;

  /**
   * Held only so unbind can detach these listeners later.
   */
  private View submitTvView;

  private View copyTvView;

  public MakeFeedBackActivity_ViewBinding(MakeFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.feedBackEt = Utils.findRequiredViewAsType(source, R.id.feedBackEt, "field 'feedBackEt'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contactEt, "field 'contactEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submitTv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    // Debounced, so rapid repeat taps are filtered before they reach onClick, where the view id
    // picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyTv, "field 'copyTv' and method 'onClick'");
    target.copyTv = Utils.castView(view, R.id.copyTv, "field 'copyTv'", TextView.class);
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.copyContentTv = Utils.findRequiredViewAsType(source, R.id.copyContentTv, "field 'copyContentTv'", TextView.class);
    // codeIv and root are bound as plain Views, with no type cast.
    target.codeIv = Utils.findRequiredView(source, R.id.codeIv, "field 'codeIv'");
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    MakeFeedBackActivity target = this.target;
    // target was nulled by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBackEt = null;
    target.contactEt = null;
    target.submitTv = null;
    target.copyTv = null;
    target.copyContentTv = null;
    target.codeIv = null;
    target.root = null;

    // Removing the listeners drops their captured reference to the activity.
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
  }
}
