/*
 * Binds the private-book screen's views from its inflated layout to the activity's fields and
 * sends clicks on four of them to the activity's single onClick, which tells them apart by view
 * id. The constructor looks up every view by id under the source view and throws if one is missing
 * or has the wrong type. unbind reverses the constructor: it clears each field, detaches the four
 * click listeners and drops the target. The binding has to be built after the layout exists and
 * unbound only once.
 */
package app.teacher.code.modules.mine;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrivateBookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also acts as the "already unbound" marker that makes a second
   * unbind throw.
   */
  private PrivateBookActivity target;

  /**
   * The binding keeps its own reference to each clickable view so that unbind can still remove the
   * listener after the activity's field has been cleared.
   */
  private View layoutSetView;

  private View btNewBookView;

  private View tvEditView;

  /**
   * set_bg has a click handler but no activity field, so this reference is the only way unbind can
   * reach it.
   */
  private View setBgView;

  public PrivateBookActivity_ViewBinding(final PrivateBookActivity target, View source) {
    this.target = target;

    View view;
    target.fl = Utils.findRequiredView(source, R.id.fl, "field 'fl'");
    view = Utils.findRequiredView(source, R.id.layout_set, "field 'layout_set' and method 'onClick'");
    target.layout_set = view;
    layoutSetView = view;
    // The debouncing listener drops clicks that arrive in quick succession, and all four listeners
    // forward to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sw_see_other = Utils.findRequiredViewAsType(source, R.id.sw_see_other, "field 'sw_see_other'", Switch.class);
    target.sw_share_mine = Utils.findRequiredViewAsType(source, R.id.sw_share_mine, "field 'sw_share_mine'", Switch.class);
    target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.sw_share_mine_empty = Utils.findRequiredViewAsType(source, R.id.sw_share_mine_empty, "field 'sw_share_mine_empty'", Switch.class);
    view = Utils.findRequiredView(source, R.id.bt_new_book, "field 'bt_new_book' and method 'onClick'");
    // castView checks that the view already found is a TextView and throws with this description
    // if it is not; the untyped view is kept for the listener.
    target.bt_new_book = Utils.castView(view, R.id.bt_new_book, "field 'bt_new_book'", TextView.class);
    btNewBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_empty_desc = Utils.findRequiredViewAsType(source, R.id.tv_empty_desc, "field 'tv_empty_desc'", TextView.class);
    target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layout_header_list = Utils.findRequiredView(source, R.id.layout_header_list, "field 'layout_header_list'");
    target.tv_share_cnt = Utils.findRequiredViewAsType(source, R.id.tv_share_cnt, "field 'tv_share_cnt'", TextView.class);
    target.rv_share = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rv_share'", RecyclerView.class);
    target.layout_account_error = Utils.findRequiredView(source, R.id.layout_account_error, "field 'layout_account_error'");
    // The description names only the method because this view is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.set_bg, "method 'onClick'");
    setBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateBookActivity target = this.target;
    // A second call throws instead of failing on the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.layout_set = null;
    target.sw_see_other = null;
    target.sw_share_mine = null;
    target.layout_empty = null;
    target.sw_share_mine_empty = null;
    target.bt_new_book = null;
    target.tv_empty_desc = null;
    target.layout_list = null;
    target.tv_edit = null;
    target.mRecyclerView = null;
    target.layout_header_list = null;
    target.tv_share_cnt = null;
    target.rv_share = null;
    target.layout_account_error = null;

    // Listeners are removed through the binding's own references, because the matching target
    // fields were set to null above.
    layoutSetView.setOnClickListener(null);
    layoutSetView = null;
    btNewBookView.setOnClickListener(null);
    btNewBookView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    setBgView.setOnClickListener(null);
    setBgView = null;
  }
}
