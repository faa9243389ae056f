/*
 * Connects CheckListActivity's annotated fields to views found under the given root and sends taps
 * on five of them to its onClick. Every lookup is required, so a layout lacking one of these ids
 * makes the constructor throw. The clickable views are also kept here so that unbind can detach
 * their listeners. unbind clears both the activity's fields and these references, and may run only
 * once.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, so a second call finds it null and throws.
   */
  private CheckListActivity target;

  /**
   * The five view references below are held only so unbind can remove their click listeners after
   * the activity's own fields are cleared.
   */
  private View viewIvTitleBarLeft;

  private View viewAleadyCheckTv;

  private View viewWillCheckTv;

  private View viewTvTitleBarRight;

  private View viewOutQuestionTips;

  /**
   * Lookups run in field order. Each error string names the field and its click method, so a
   * missing id is reported by name.
   */
  public CheckListActivity_ViewBinding(final CheckListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    viewIvTitleBarLeft = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap on a tab or the back icon runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aleady_check_tv, "field 'aleady_check_tv' and method 'onClick'");
    target.aleady_check_tv = Utils.castView(view, R.id.aleady_check_tv, "field 'aleady_check_tv'", TextView.class);
    viewAleadyCheckTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.will_check_tv, "field 'will_check_tv' and method 'onClick'");
    target.will_check_tv = Utils.castView(view, R.id.will_check_tv, "field 'will_check_tv'", TextView.class);
    viewWillCheckTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    viewTvTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // frameLayout has no click handler, so it is looked up and cast in one step and no reference
    // is kept for unbind.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.out_question_tips, "field 'out_question_tips' and method 'onClick'");
    // The field is declared as a plain View, so no cast is needed.
    target.out_question_tips = view;
    viewOutQuestionTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckListActivity target = this.target;
    // Stops a second unbind once the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarLeft = null;
    target.ivTitleBarLeft = null;
    target.aleady_check_tv = null;
    target.will_check_tv = null;
    target.tvTitleBarRight = null;
    target.frameLayout = null;
    target.out_question_tips = null;

    // Removing the listeners means these views no longer call back into the unbound activity.
    viewIvTitleBarLeft.setOnClickListener(null);
    viewIvTitleBarLeft = null;
    viewAleadyCheckTv.setOnClickListener(null);
    viewAleadyCheckTv = null;
    viewWillCheckTv.setOnClickListener(null);
    viewWillCheckTv = null;
    viewTvTitleBarRight.setOnClickListener(null);
    viewTvTitleBarRight = null;
    viewOutQuestionTips.setOnClickListener(null);
    viewOutQuestionTips = null;
  }
}
