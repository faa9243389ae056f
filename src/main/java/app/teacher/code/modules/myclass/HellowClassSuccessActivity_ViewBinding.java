/*
 * Butter Knife binding for the success page. The constructor finds the two clickable views and the
 * class-name text and stores them on the activity. It gives each clickable view a debouncing
 * listener that calls the activity's onClick. It keeps its own references to the clickable views
 * so that unbind can detach their listeners after clearing the activity's fields. Unbind may run
 * only once, because the target set to null makes a second call throw.
 */
package app.teacher.code.modules.myclass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class HellowClassSuccessActivity_ViewBinding implements Unbinder {
  private HellowClassSuccessActivity target;

  private View skipView;
  private View noyificationView;

  public HellowClassSuccessActivity_ViewBinding(HellowClassSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    target.skipTv = Utils.findRequiredView(source, R.id.skipTv, "field 'skipTv' and method 'onClick'");
    view = target.skipTv;
    skipView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.noyificationClassTv = Utils.findRequiredView(source, R.id.noyificationClassTv, "field 'noyificationClassTv' and method 'onClick'");
    view = target.noyificationClassTv;
    noyificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.classNameTv, "field 'classNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HellowClassSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipTv = null;
    target.noyificationClassTv = null;
    target.classNameTv = null;

    // The listeners are detached through the saved references, because the activity's fields were
    // already set to null above.
    skipView.setOnClickListener(null);
    skipView = null;
    noyificationView.setOnClickListener(null);
    noyificationView = null;
  }
}
