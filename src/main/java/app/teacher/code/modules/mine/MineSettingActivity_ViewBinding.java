/*
 * Connects the settings layout to MineSettingActivity. The constructor looks up each view by ID,
 * stores nine of them in the activity's fields, and gives nine clickable views a debouncing
 * listener that forwards to the activity's onClick. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind may run only once; a second call throws.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineSettingActivity target;

  private View viewPingjiaRl;

  private View viewAboutMeRl;

  private View viewChangeApi;

  private View viewClearChachRl;

  private View viewSetpasswordRl;

  private View viewLogOut;

  private View viewLookUserProtocolTv;

  private View viewPasswordRl;

  /**
   * This view has no field on the activity and is kept here only so unbind can remove its click
   * listener.
   */
  private View viewTeacherUserUpdataTv;

  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the layout lacks the ID, so a missing view fails at bind
    // time instead of leaving a null field for later.
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_rl, "field 'password_rl' and method 'onClick'");
    // castView checks the found view against RelativeLayout and throws with the given field
    // description if it is another type.
    target.password_rl = Utils.castView(view, R.id.password_rl, "field 'password_rl'", RelativeLayout.class);
    viewPasswordRl = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just passed
    // on, so a quick double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_chach_rl, "field 'clear_chach_rl' and method 'onClick'");
    target.clear_chach_rl = Utils.castView(view, R.id.clear_chach_rl, "field 'clear_chach_rl'", RelativeLayout.class);
    viewClearChachRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_me_rl, "field 'about_me_rl' and method 'onClick'");
    target.about_me_rl = Utils.castView(view, R.id.about_me_rl, "field 'about_me_rl'", RelativeLayout.class);
    viewAboutMeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia_rl, "field 'pingjia_rl' and method 'onClick'");
    target.pingjia_rl = Utils.castView(view, R.id.pingjia_rl, "field 'pingjia_rl'", RelativeLayout.class);
    viewPingjiaRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpassword_rl, "field 'setpassword_rl' and method 'onClick'");
    target.setpassword_rl = Utils.castView(view, R.id.setpassword_rl, "field 'setpassword_rl'", RelativeLayout.class);
    viewSetpasswordRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_api, "field 'change_api' and method 'onClick'");
    // change_api and lookUserProtocolTv are declared as plain View, so they are assigned without a
    // cast.
    target.change_api = view;
    viewChangeApi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookUserProtocolTv, "field 'lookUserProtocolTv' and method 'onClick'");
    target.lookUserProtocolTv = view;
    viewLookUserProtocolTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "field 'log_out' and method 'onClick'");
    target.log_out = Utils.castView(view, R.id.log_out, "field 'log_out'", TextView.class);
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because this view is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.teacher_user_updata_tv, "method 'onClick'");
    viewTeacherUserUpdataTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views from the bound layout.
    target.phone_number = null;
    target.password_rl = null;
    target.clear_chach_rl = null;
    target.about_me_rl = null;
    target.pingjia_rl = null;
    target.setpassword_rl = null;
    target.change_api = null;
    target.lookUserProtocolTv = null;
    target.log_out = null;

    // Removing each listener cuts the link from the views back to the old activity, whose onClick
    // they would otherwise still call.
    viewPasswordRl.setOnClickListener(null);
    viewPasswordRl = null;
    viewClearChachRl.setOnClickListener(null);
    viewClearChachRl = null;
    viewAboutMeRl.setOnClickListener(null);
    viewAboutMeRl = null;
    viewPingjiaRl.setOnClickListener(null);
    viewPingjiaRl = null;
    viewSetpasswordRl.setOnClickListener(null);
    viewSetpasswordRl = null;
    viewChangeApi.setOnClickListener(null);
    viewChangeApi = null;
    viewLookUserProtocolTv.setOnClickListener(null);
    viewLookUserProtocolTv = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
    viewTeacherUserUpdataTv.setOnClickListener(null);
    viewTeacherUserUpdataTv = null;
  }
}
