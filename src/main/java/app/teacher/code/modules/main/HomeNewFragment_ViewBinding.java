/*
 * Connects a HomeNewFragment to the views inside its layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields and routes taps on five of them to the
 * fragment's single onClick, and unbind later drops every reference. The five clickable views are
 * also kept here so their listeners can be removed, and the fragment's onClick must tell them
 * apart by view id. Construct it once per view hierarchy and call unbind exactly once; after that
 * the fragment's bound fields are null.
 */
package app.teacher.code.modules.main;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  /**
   * Clickable views are kept only so unbind can detach their listeners after the fragment's own
   * fields are cleared.
   */
  private View messageView;
  private View activityEntranceView;
  private View scanCodeView;
  private View jifenView;
  private View titleSearchView;

  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source. The typed variants also throw
    // if the view has another class, so a layout change fails here instead of later.
    target.message_red_point_v = Utils.findRequiredViewAsType(source, R.id.message_red_point_v, "field 'message_red_point_v'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.message_ll, "field 'messageLl' and method 'onClick'");
    target.messageLl = Utils.castView(view, R.id.message_ll, "field 'messageLl'", RelativeLayout.class);
    messageView = view;
    // The debouncing listener suppresses repeated taps that arrive in quick succession, then
    // forwards the tapped view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vStatus is looked up untyped, so the field receives a plain View and no class check can fail
    // for it.
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    view = Utils.findRequiredView(source, R.id.activityEntrance_iv, "field 'activityEntrance_iv' and method 'onClick'");
    target.activityEntrance_iv = view;
    activityEntranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.scan_code_iv, "field 'scan_code_iv' and method 'onClick'");
    target.scan_code_iv = view;
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_iv, "field 'jifen_iv' and method 'onClick'");
    target.jifen_iv = view;
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_search_rl, "field 'title_search_rl' and method 'onClick'");
    target.title_search_rl = view;
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_entry_money = Utils.findRequiredViewAsType(source, R.id.tv_entry_money, "field 'tv_entry_money'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewFragment target = this.target;
    // Clearing target first makes a second call fail with this exception instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets its old view tree be released while the fragment object
    // itself lives on.
    target.message_red_point_v = null;
    target.messageLl = null;
    target.vStatus = null;
    target.activityEntrance_iv = null;
    target.listView = null;
    target.scan_code_iv = null;
    target.jifen_iv = null;
    target.title_search_rl = null;
    target.tv_entry_money = null;

    // Listeners are removed so the views stop holding the fragment through the anonymous listener
    // classes, which capture it.
    messageView.setOnClickListener(null);
    messageView = null;
    activityEntranceView.setOnClickListener(null);
    activityEntranceView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
  }
}
