/*
 * Finds the activity's annotated view fields inside the given source view and attaches a debounced
 * click listener to that view that forwards to the activity's onClick. unbind nulls every field
 * and detaches the listener. It may run only once, because a second call finds target already
 * cleared and throws IllegalStateException.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckDetialNewActivity_ViewBinding implements Unbinder {
  private CheckDetialNewActivity target;
  private View view;

  public CheckDetialNewActivity_ViewBinding(final CheckDetialNewActivity target, View source) {
    this.target = target;

    // The required-view lookups throw when an id is missing from the layout, or when its view is
    // not of the requested type. The field name in each message identifies which lookup failed.
    target.check_detial_new_rv = Utils.findRequiredViewAsType(source, R.id.check_detial_new_rv, "field 'check_detial_new_rv'", PtrRecyclerView.class);
    target.reword_ll = Utils.findRequiredView(source, R.id.reword_ll, "field 'reword_ll'");
    target.jiangli_title = Utils.findRequiredViewAsType(source, R.id.jiangli_title, "field 'jiangli_title'", TextView.class);
    target.rewardDescription_tv = Utils.findRequiredViewAsType(source, R.id.rewardDescription_tv, "field 'rewardDescription_tv'", TextView.class);

    // the click binding has no id, so it is attached to the root view itself
    view = source;
    // The debouncing listener ignores clicks that arrive in quick succession before handing v to
    // target.onClick.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckDetialNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_detial_new_rv = null;
    target.reword_ll = null;
    target.jiangli_title = null;
    target.rewardDescription_tv = null;

    // Removing the listener drops the root view's reference to the activity held through the
    // anonymous listener.
    view.setOnClickListener(null);
    view = null;
  }
}
