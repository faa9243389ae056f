/*
 * Generated binder that fills HomeFragment's @BindView fields from the inflated layout and
 * forwards clicks on the message area and the activity entrance to the fragment's onClick. unbind
 * reverses all of it.
 */
package app.teacher.code.modules.main;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View messageLlView;

  private View activityEntranceView;

  /**
   * Each findRequired lookup throws if its view is absent, and the description string names the
   * field in that error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.message_red_point_v = Utils.findRequiredViewAsType(source, R.id.message_red_point_v, "field 'message_red_point_v'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_ll, "field 'messageLl' and method 'onClick'");
    target.messageLl = Utils.castView(view, R.id.message_ll, "field 'messageLl'", RelativeLayout.class);
    // The clickable views are kept here so unbind can remove their listeners after the fragment's
    // fields have been cleared.
    messageLlView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, which stops
    // double taps from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    view = Utils.findRequiredView(source, R.id.activityEntrance_iv, "field 'activityEntrance_iv' and method 'onClick'");
    target.activityEntrance_iv = view;
    activityEntranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.homePb = Utils.findRequiredViewAsType(source, R.id.homePb, "field 'homePb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_red_point_v = null;
    target.messageLl = null;
    target.vStatus = null;
    target.activityEntrance_iv = null;
    target.listView = null;
    target.homePb = null;

    messageLlView.setOnClickListener(null);
    messageLlView = null;
    activityEntranceView.setOnClickListener(null);
    activityEntranceView = null;
  }
}
