/*
 * Binds the about-me screen's views to its activity. It finds the version, update and phone text
 * views and stores them in the activity's fields. Clicks on the update text and on the two rl_
 * rows all go to the activity's single onClick, which tells them apart by view id. The click views
 * are kept here so that unbind can detach their listeners, and unbind may run only once.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MineAboutMeActivity_ViewBinding implements Unbinder {
  private MineAboutMeActivity target;

  /**
   * These references exist only so unbind can remove the listeners. rl_kefu and rl_wechat have no
   * field on the activity, so these are the only references to those rows.
   */
  private View updataTvView;
  private View kefuView;
  private View wechatView;

  public MineAboutMeActivity_ViewBinding(final MineAboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.version_name = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'version_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updata_tv, "field 'updata_tv' and method 'onClick'");
    target.updata_tv = Utils.castView(view, R.id.updata_tv, "field 'updata_tv'", TextView.class);
    updataTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'onClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineAboutMeActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version_name = null;
    target.updata_tv = null;
    target.phone_number = null;

    updataTvView.setOnClickListener(null);
    updataTvView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
