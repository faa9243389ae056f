/*
 * Connects the wallet activity's fields and clicks to its layout views in ButterKnife style. The
 * constructor looks each view up by id, casts it into the activity's field, and attaches a
 * debouncing listener that forwards to onClick on the five clickable views. It keeps its own
 * references to those five views so unbind can detach their listeners after clearing the
 * activity's fields. A second unbind throws.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * These references exist so unbind can remove listeners even after the activity's fields are
   * nulled.
   */
  private View zfbPutforwardView;
  private View otherPutforwardView;
  private View balanceofPaymentsView;
  private View putForwardRuleView;
  private View outQuestionView;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.zfbPutforward, "field 'zfbPutforward' and method 'onClick'");
    target.zfbPutforward = Utils.castView(view, R.id.zfbPutforward, "field 'zfbPutforward'", TextView.class);
    zfbPutforwardView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the
    // current click has been posted through, which blocks rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherPutforward, "field 'otherPutforward' and method 'onClick'");
    target.otherPutforward = Utils.castView(view, R.id.otherPutforward, "field 'otherPutforward'", TextView.class);
    otherPutforwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceofPaymentsTv, "field 'balanceofPaymentsTv' and method 'onClick'");
    target.balanceofPaymentsTv = Utils.castView(view, R.id.balanceofPaymentsTv, "field 'balanceofPaymentsTv'", TextView.class);
    balanceofPaymentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.putForwardRuleTv, "field 'putForwardRuleTv' and method 'onClick'");
    target.putForwardRuleTv = Utils.castView(view, R.id.putForwardRuleTv, "field 'putForwardRuleTv'", TextView.class);
    putForwardRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // root and moneyTv are bound without listeners because they are not in the activity's @OnClick
    // list.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.outQuestionTv, "field 'outQuestionTv' and method 'onClick'");
    target.outQuestionTv = Utils.castView(view, R.id.outQuestionTv, "field 'outQuestionTv'", TextView.class);
    outQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener; the activity attaches its own handler to the toolbar's right
    // text.
    target.tv_title_bar_right = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tv_title_bar_right'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Clearing twice is an error: the first unbind sets target to null and the second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfbPutforward = null;
    target.otherPutforward = null;
    target.balanceofPaymentsTv = null;
    target.putForwardRuleTv = null;
    target.root = null;
    target.moneyTv = null;
    target.outQuestionTv = null;
    target.tv_title_bar_right = null;

    // Listeners are removed so the views no longer hold the activity through the forwarding
    // callbacks.
    zfbPutforwardView.setOnClickListener(null);
    zfbPutforwardView = null;
    otherPutforwardView.setOnClickListener(null);
    otherPutforwardView = null;
    balanceofPaymentsView.setOnClickListener(null);
    balanceofPaymentsView = null;
    putForwardRuleView.setOnClickListener(null);
    putForwardRuleView = null;
    outQuestionView.setOnClickListener(null);
    outQuestionView = null;
  }
}
