/*
 * Binds the activity's views by id and sends clicks on all_check_tv and done_button to the
 * activity's onClick, the dispatch that its @OnClick annotation declares. The constructor fills
 * every bound field; unbind reverses this by clearing the fields and detaching both listeners.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReadYulanWordActivity_ViewBinding implements Unbinder {

  /**
   * Held so unbind can reach the fields; it is null after unbind, which marks the bindings as
   * cleared.
   */
  private ReadYulanWordActivity activity;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View allCheckView;
  private View doneButtonView;

  public ReadYulanWordActivity_ViewBinding(ReadYulanWordActivity activity, View view) {
    this.activity = activity;
    // The findRequired lookups throw IllegalStateException naming the field when the layout lacks
    // the id, so a missing view fails at binding time rather than later.
    activity.title_tv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'title_tv'", TextView.class);
    activity.checked_tv = Utils.findRequiredViewAsType(view, R.id.checked_tv, "field 'checked_tv'", TextView.class);
    activity.total_tv = Utils.findRequiredViewAsType(view, R.id.total_tv, "field 'total_tv'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.all_check_tv, "field 'all_check_tv' and method 'onClick'");
    activity.all_check_tv = Utils.castView(view2, R.id.all_check_tv, "field 'all_check_tv'", TextView.class);
    allCheckView = view2;
    // The debouncing listener drops a click that follows another too quickly, which keeps a fast
    // double tap from running onClick twice in a row.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.done_button, "field 'done_button' and method 'onClick'");
    activity.done_button = Utils.castView(view3, R.id.done_button, "field 'done_button'", TextView.class);
    doneButtonView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadYulanWordActivity activity = this.activity;
    // A second unbind throws instead of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.title_tv = null;
    activity.checked_tv = null;
    activity.total_tv = null;
    activity.all_check_tv = null;
    activity.done_button = null;
    activity.mRecyclerView = null;

    allCheckView.setOnClickListener(null);
    allCheckView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
