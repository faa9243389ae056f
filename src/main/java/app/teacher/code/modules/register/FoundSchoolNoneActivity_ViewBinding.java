/*
 * Binds FoundSchoolNoneActivity to its layout. It finds the required phone_tv view, casts it into
 * target.phoneTv and routes its clicks to target.onClick. unbind undoes both, and only once.
 */
package app.teacher.code.modules.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class FoundSchoolNoneActivity_ViewBinding implements Unbinder {
  private FoundSchoolNoneActivity target;

  private View viewPhoneTv;

  public FoundSchoolNoneActivity_ViewBinding(final FoundSchoolNoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if phone_tv is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onClick'");
    target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    viewPhoneTv = view;
    // The debouncing listener ignores rapid repeated taps, so callPhone is not fired twice by one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FoundSchoolNoneActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;

    // Detaching the listener drops the view's reference back to the activity.
    viewPhoneTv.setOnClickListener(null);
    viewPhoneTv = null;
  }
}
