/*
 * Binds the private-book creation screen's views by id from the inflated layout into the
 * activity's fields and sends clicks on the scan button and the cover image to the activity's
 * onClick. Lookups throw if a view is missing or has the wrong type. unbind clears every field and
 * detaches both listeners, and it may be called only once per binding.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrivateBookCreateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PrivateBookCreateActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still detach this listener after
   * clearing bt_scan.
   */
  private View btScanView;

  private View ivAddPicView;

  public PrivateBookCreateActivity_ViewBinding(final PrivateBookCreateActivity target, View source) {
    this.target = target;

    View view;
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    target.ll_scan = Utils.findRequiredView(source, R.id.ll_scan, "field 'll_scan'");
    // One lookup serves both the field and the click handler, so the view is found first and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.bt_scan, "field 'bt_scan' and method 'onClick'");
    target.bt_scan = Utils.castView(view, R.id.bt_scan, "field 'bt_scan'", Button.class);
    btScanView = view;
    // The debouncing listener drops rapid repeat taps; the activity's onClick separates scan from
    // cover by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_edit = Utils.findRequiredView(source, R.id.ll_edit, "field 'll_edit'");
    target.et_book_name = Utils.findRequiredViewAsType(source, R.id.et_book_name, "field 'et_book_name'", EditText.class);
    target.tv_length_tip = Utils.findRequiredViewAsType(source, R.id.tv_length_tip, "field 'tv_length_tip'", TextView.class);
    target.et_author = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'et_author'", EditText.class);
    target.tv_length_author_tip = Utils.findRequiredViewAsType(source, R.id.tv_length_author_tip, "field 'tv_length_author_tip'", TextView.class);
    target.et_press = Utils.findRequiredViewAsType(source, R.id.et_press, "field 'et_press'", EditText.class);
    target.tv_length_press_tip = Utils.findRequiredViewAsType(source, R.id.tv_length_press_tip, "field 'tv_length_press_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'iv_add_pic' and method 'onClick'");
    target.iv_add_pic = Utils.castView(view, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
    ivAddPicView = view;
    // The cover image uses the same forwarding as the scan button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_add_pic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tv_add_pic'", TextView.class);
    target.tv_change_pic = Utils.findRequiredViewAsType(source, R.id.tv_change_pic, "field 'tv_change_pic'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivateBookCreateActivity target = this.target;
    // A second unbind throws here, before touching the listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sl = null;
    target.ll_scan = null;
    target.bt_scan = null;
    target.ll_edit = null;
    target.et_book_name = null;
    target.tv_length_tip = null;
    target.et_author = null;
    target.tv_length_author_tip = null;
    target.et_press = null;
    target.tv_length_press_tip = null;
    target.iv_add_pic = null;
    target.tv_add_pic = null;
    target.tv_change_pic = null;

    // Listeners are removed through the binding's own references, because the matching activity
    // fields were already set to null.
    btScanView.setOnClickListener(null);
    btScanView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
  }
}
