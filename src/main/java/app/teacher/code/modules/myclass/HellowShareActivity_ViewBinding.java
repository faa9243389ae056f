/*
 * Binds HellowShareActivity's fields to views found under a source view and routes clicks on four
 * of them to the activity's onClick. The constructor must run after the layout is inflated. It
 * looks up each id, stores the view in the matching target field, and attaches debouncing
 * listeners. unbind reverses this once, clearing the fields and detaching every listener it
 * attached.
 */
package app.teacher.code.modules.myclass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class HellowShareActivity_ViewBinding implements Unbinder {
  private HellowShareActivity target;

  /**
   * These keep the clickable views so unbind can remove their listeners. share_pup_cancle has no
   * field on the activity, so this is its only reference.
   */
  private View skipTvView;
  private View share_buttonView;
  private View share_pup_rlView;
  private View share_pup_cancleView;

  public HellowShareActivity_ViewBinding(HellowShareActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws when the id is absent from source. The description string only names
    // the binding in that error message.
    view = Utils.findRequiredView(source, R.id.skipTv, "field 'skipTv' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it.
    this.target.skipTv = Utils.castView(view, R.id.skipTv, "field 'skipTv'", TextView.class);
    skipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The share targets get no listener here. Their click handling comes from ShareUtils in the
    // activity.
    this.target.shareWxTV = Utils.findRequiredView(source, R.id.shareWxTV, "field 'shareWxTV'");
    this.target.shareQQTv = Utils.findRequiredView(source, R.id.shareQQTv, "field 'shareQQTv'");
    this.target.zhengding_tv = Utils.findRequiredViewAsType(source, R.id.zhengding_tv, "field 'zhengding_tv'", TextView.class);
    this.target.xitong_tv = Utils.findRequiredViewAsType(source, R.id.xitong_tv, "field 'xitong_tv'", TextView.class);

    view = Utils.findRequiredView(source, R.id.share_button, "field 'share_button' and method 'onClick'");
    this.target.share_button = view;
    share_buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    this.target.zhengding_weight_view = Utils.findRequiredView(source, R.id.zhengding_weight_view, "field 'zhengding_weight_view'");
    view = Utils.findRequiredView(source, R.id.share_pup_rl, "field 'share_pup_rl' and method 'onClick'");
    this.target.share_pup_rl = view;
    share_pup_rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is looked up only to attach the listener, so nothing is stored on the target.
    view = Utils.findRequiredView(source,R.id.share_pup_cancle,"method 'onClick'");
    share_pup_cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HellowShareActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled before the fields, which is what lets a repeated call hit the check above.
    this.target = null;

    target.skipTv = null;
    target.shareWxTV = null;
    target.shareQQTv = null;
    target.zhengding_tv = null;
    target.xitong_tv = null;
    target.share_button = null;
    target.zhengding_weight_view = null;
    target.share_pup_rl = null;

    // Each listener captures the activity through target. Detaching them stops these views from
    // keeping the activity reachable after unbind.
    skipTvView.setOnClickListener(null);
    skipTvView = null;
    share_buttonView.setOnClickListener(null);
    share_buttonView = null;
    share_pup_rlView.setOnClickListener(null);
    share_pup_rlView = null;
    share_pup_cancleView.setOnClickListener(null);
    share_pup_cancleView = null;
  }
}
