/*
 * Connects ReleaseTicketActivity's three view fields to the views in source and sends taps on the
 * choose-class and release views to the activity's onClick. unbind reverses all of this. The
 * listeners are DebouncingOnClickListener, which filters out repeated taps that arrive too close
 * together.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReleaseTicketActivity_ViewBinding implements Unbinder {
  private ReleaseTicketActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131296001;

  private View view2131296002;

  public ReleaseTicketActivity_ViewBinding(final ReleaseTicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted field description, if the view is missing or
    // has the wrong type.
    target.tv_ticket_count = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tv_ticket_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_class, "field 'tv_choose_class' and method 'onClick'");
    target.tv_choose_class = Utils.castView(view, R.id.tv_choose_class, "field 'tv_choose_class'", TextView.class);
    view2131296001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_ticket_num = Utils.findRequiredViewAsType(source, R.id.et_ticket_num, "field 'et_ticket_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    view2131296002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseTicketActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ticket_count = null;
    target.tv_choose_class = null;
    target.et_ticket_num = null;

    view2131296001.setOnClickListener(null);
    view2131296001 = null;
    view2131296002.setOnClickListener(null);
    view2131296002 = null;
  }
}
