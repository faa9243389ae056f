/*
 * Binds the succeeded-certification activity's tips text, code image and code label from the
 * inflated layout, sending taps on the tips text and code label to its onClick; unbind clears the
 * fields and listeners and throws if called twice.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

@SuppressWarnings("unchecked")
public class TeacherCertifySucceedActivity_ViewBinding implements Unbinder {
  private TeacherCertifySucceedActivity target;

  /**
   * Both clickable views are kept here so their listeners can be removed in unbind.
   */
  private View viewTipsTv;

  private View viewWeichatTv;

  public TeacherCertifySucceedActivity_ViewBinding(final TeacherCertifySucceedActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tips_tv, "field 'tips_tv' and method 'onClick'");
    // castView fails if the view under this id is not a TextView.
    target.tips_tv = Utils.castView(view, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    viewTipsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weichat_iv = Utils.findRequiredViewAsType(source, R.id.weichat_iv, "field 'weichat_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weichat_tv, "field 'weichat_tv' and method 'onClick'");
    target.weichat_tv = Utils.castView(view, R.id.weichat_tv, "field 'weichat_tv'", TextView.class);
    viewWeichatTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherCertifySucceedActivity target = this.target;
    // target is cleared before the fields, so any later unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips_tv = null;
    target.weichat_iv = null;
    target.weichat_tv = null;

    // Removing the listeners drops their captured reference to the activity.
    viewTipsTv.setOnClickListener(null);
    viewTipsTv = null;
    viewWeichatTv.setOnClickListener(null);
    viewWeichatTv = null;
  }
}
