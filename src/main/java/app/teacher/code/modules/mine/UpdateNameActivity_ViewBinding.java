/*
 * Binds UpdateNameActivity's annotated fields and click handler to views found under the given
 * source view. Each required lookup throws if the id is absent or has the wrong type, and the
 * three clickable views get debounced listeners that forward to target.onClick. unbind nulls the
 * fields and removes the listeners; it may run once, since a second call finds target null and
 * throws.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  /**
   * Kept so unbind can detach listeners after the target's fields have been cleared.
   */
  private View returnIvClickView;
  private View deleteIvClickView;
  private View step2CompleteClickView;

  public UpdateNameActivity_ViewBinding(UpdateNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_iv, "field 'returnIv' and method 'onClick'");
    target.returnIv = Utils.castView(view, R.id.return_iv, "field 'returnIv'", ImageView.class);
    returnIvClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    deleteIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.step2_complete_tv, "field 'step2CompleteTv' and method 'onClick'");
    target.step2CompleteTv = Utils.castView(view, R.id.step2_complete_tv, "field 'step2CompleteTv'", TextView.class);
    step2CompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNameActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first so a repeated unbind fails the check above.
    this.target = null;

    target.returnIv = null;
    target.topTitleTv = null;
    target.nameEt = null;
    target.deleteIv = null;
    target.step2CompleteTv = null;

    returnIvClickView.setOnClickListener(null);
    returnIvClickView = null;
    deleteIvClickView.setOnClickListener(null);
    deleteIvClickView = null;
    step2CompleteClickView.setOnClickListener(null);
    step2CompleteClickView = null;
  }
}
