/*
 * Connects MineCongshuDetilActivity to its layout. The constructor finds each required view in
 * source by id and stores it in the matching field of the target. It also attaches debounced click
 * listeners to grade_ll, all_pay_ll and choose_type_ll, each forwarding to target.onClick. Those
 * three views are kept here as well so that unbind can detach their listeners. unbind clears every
 * view field and listener and may run only once; a second call throws IllegalStateException.
 */
package app.teacher.code.modules.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MineCongshuDetilActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineCongshuDetilActivity target;

  private View gradeLlView;

  private View allPayLlView;

  private View chooseTypeLlView;

  public MineCongshuDetilActivity_ViewBinding(final MineCongshuDetilActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance is cast into the field and given the
    // listener.
    View view;
    target.people_count = Utils.findRequiredViewAsType(source, R.id.people_count, "field 'people_count'", TextView.class);
    // The description names both the field and the handler, and findRequiredView reports it if the
    // id is missing from source.
    view = Utils.findRequiredView(source, R.id.grade_ll, "field 'grade_ll' and method 'onClick'");
    target.grade_ll = Utils.castView(view, R.id.grade_ll, "field 'grade_ll'", LinearLayout.class);
    gradeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_pay_ll, "field 'all_pay_ll' and method 'onClick'");
    target.all_pay_ll = Utils.castView(view, R.id.all_pay_ll, "field 'all_pay_ll'", LinearLayout.class);
    allPayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_type_ll, "field 'choose_type_ll' and method 'onClick'");
    target.choose_type_ll = Utils.castView(view, R.id.choose_type_ll, "field 'choose_type_ll'", LinearLayout.class);
    chooseTypeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.congshu_detil_list_rv = Utils.findRequiredViewAsType(source, R.id.congshu_detil_list_rv, "field 'congshu_detil_list_rv'", PtrRecyclerView.class);
    target.class_rv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'class_rv'", RecyclerView.class);
    target.grade_rv = Utils.findRequiredViewAsType(source, R.id.grade_rv, "field 'grade_rv'", RecyclerView.class);
    target.grade_tv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'grade_tv'", TextView.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCongshuDetilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.people_count = null;
    target.grade_ll = null;
    target.all_pay_ll = null;
    target.choose_type_ll = null;
    target.congshu_detil_list_rv = null;
    target.class_rv = null;
    target.grade_rv = null;
    target.grade_tv = null;
    target.pay_tv = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    gradeLlView.setOnClickListener(null);
    gradeLlView = null;
    allPayLlView.setOnClickListener(null);
    allPayLlView = null;
    chooseTypeLlView.setOnClickListener(null);
    chooseTypeLlView = null;
  }
}
