/*
 * Binds the failed-certification activity's three views from the inflated layout and routes taps
 * on the re-upload view to its onClick; unbind reverses this and may run only once.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

@SuppressWarnings("unchecked")
public class TeacherCertifyFailedActivity_ViewBinding implements Unbinder {
  private TeacherCertifyFailedActivity target;

  /**
   * Kept so unbind can remove the listener after the activity field is cleared, dropping the
   * listener's captured reference to the activity.
   */
  private View viewUpdataAgain;

  public TeacherCertifyFailedActivity_ViewBinding(final TeacherCertifyFailedActivity target,
      View source) {
    this.target = target;

    View view;
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.hot_line = Utils.findRequiredViewAsType(source, R.id.hot_line, "field 'hot_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updata_again, "field 'updata_again' and method 'onClick'");
    target.updata_again = view;
    viewUpdataAgain = view;
    // Debounced, so a second tap arriving before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherCertifyFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips_tv = null;
    target.hot_line = null;
    target.updata_again = null;

    viewUpdataAgain.setOnClickListener(null);
    viewUpdataAgain = null;
  }
}
