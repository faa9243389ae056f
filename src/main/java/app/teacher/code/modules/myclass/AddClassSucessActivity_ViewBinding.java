/*
 * Binds the success screen's views. The constructor looks up each view by id in source, assigns it
 * to the target's field, and attaches debouncing listeners that route share_tv and back_iv clicks
 * to target.onClick. The two clickable views are kept so unbind can detach their listeners. unbind
 * clears target first, so a second call throws.
 */
package app.teacher.code.modules.myclass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class AddClassSucessActivity_ViewBinding implements Unbinder {
  private AddClassSucessActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View viewShareTv;

  private View viewBackIv;

  public AddClassSucessActivity_ViewBinding(AddClassSucessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'share_tv' and method 'onClick'");
    target.share_tv = Utils.castView(view, R.id.share_tv, "field 'share_tv'", TextView.class);
    viewShareTv = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap does not open the share popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.class_tv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'class_tv'", TextView.class);
    target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
    // Kept as a plain View because it serves only as the anchor for the share popup.
    target.add_class_ll = Utils.findRequiredView(source, R.id.add_class_ll, "field 'add_class_ll'");
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = view;
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddClassSucessActivity target = this.target;
    // Nulling target before clearing the fields makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_tv = null;
    target.class_tv = null;
    target.teacher_name = null;
    target.add_class_ll = null;
    target.back_iv = null;

    // The saved references are used because the target's fields have just been cleared.
    viewShareTv.setOnClickListener(null);
    viewShareTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
