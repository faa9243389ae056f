/*
 * Binds the fragment's view fields and click handlers to an inflated layout, and later undoes that
 * binding. The constructor looks up each required view by id, casts it where the field wants a
 * TextView or LinearLayout, and sends clicks on three views to target.onClick through debouncing
 * listeners. Those three clicked views are kept in fields so unbind can detach their listeners
 * afterwards. unbind clears every field and listener it set, and a second call throws
 * IllegalStateException.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ArrangeTotalBookFragment_ViewBinding implements Unbinder {
  private ArrangeTotalBookFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the target holds no reference to some of
   * these views.
   */
  private View viewLlArrangeClass;

  private View viewEndTimeLl;

  private View viewConfireArrangeTv;

  public ArrangeTotalBookFragment_ViewBinding(final ArrangeTotalBookFragment target, View source) {
    this.target = target;

    View view;
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.class_name_tv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'class_name_tv'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The description names both the field and the method, so the ButterKnife error for a missing
    // view tells which bindings needed it.
    view = Utils.findRequiredView(source, R.id.ll_arrange_class, "field 'll_arrange_class' and method 'onClick'");
    target.ll_arrange_class = Utils.castView(view, R.id.ll_arrange_class, "field 'll_arrange_class'", LinearLayout.class);
    viewLlArrangeClass = view;
    // A DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'contentTV'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confire_arrange_tv, "field 'confireArrangeTv' and method 'onClick'");
    target.confireArrangeTv = Utils.castView(view, R.id.confire_arrange_tv, "field 'confireArrangeTv'", TextView.class);
    viewConfireArrangeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // end_time_ll is bound only for its click, so no field on the target is assigned.
    view = Utils.findRequiredView(source, R.id.end_time_ll, "method 'onClick'");
    viewEndTimeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArrangeTotalBookFragment target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.end_time_tv = null;
    target.class_name_tv = null;
    target.root = null;
    target.ll_arrange_class = null;
    target.contentTV = null;
    target.startTimeTv = null;
    target.confireArrangeTv = null;

    // Clearing the listeners drops the anonymous listeners, which hold the fragment through the
    // final target parameter.
    viewLlArrangeClass.setOnClickListener(null);
    viewLlArrangeClass = null;
    viewConfireArrangeTv.setOnClickListener(null);
    viewConfireArrangeTv = null;
    viewEndTimeLl.setOnClickListener(null);
    viewEndTimeLl = null;
  }
}
