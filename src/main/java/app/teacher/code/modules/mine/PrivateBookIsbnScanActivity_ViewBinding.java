/*
 * Connects PrivateBookIsbnScanActivity to its inflated layout. The constructor looks up the two
 * required views by id and stores them in the activity's fields. It sends clicks on both the light
 * icon and the back button to the activity's single onClick, which tells them apart by view id.
 * unbind reverses all of this.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrivateBookIsbnScanActivity_ViewBinding implements Unbinder {
  private PrivateBookIsbnScanActivity target;

  private View lightView;
  private View backView;

  public PrivateBookIsbnScanActivity_ViewBinding(final PrivateBookIsbnScanActivity target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in the error ButterKnife raises when a required id is
    // missing from the layout.
    target.saoma_content = Utils.findRequiredViewAsType(source, R.id.saoma_content, "field 'saoma_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onClick'");
    target.iv_light = Utils.castView(view, R.id.iv_light, "field 'iv_light'", ImageView.class);
    // lightView and backView are kept only so that unbind can take their click listeners off
    // again.
    lightView = view;
    // Debouncing filters out rapid repeated taps, so a double tap toggles the torch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qm_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateBookIsbnScanActivity target = this.target;
    // A second call to unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saoma_content = null;
    target.iv_light = null;

    // Removing the listeners stops the views from keeping a path back to the activity through
    // target.
    lightView.setOnClickListener(null);
    lightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
