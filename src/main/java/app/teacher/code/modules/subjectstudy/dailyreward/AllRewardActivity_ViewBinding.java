/*
 * Connects AllRewardActivity's annotated fields and its back-button handler to views in a source
 * view. The constructor fills the title and list fields and installs a debounced click listener
 * that calls target.onClick. unbind clears those fields and the listener.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class AllRewardActivity_ViewBinding implements Unbinder {
  private AllRewardActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View leftBackView;

  public AllRewardActivity_ViewBinding(final AllRewardActivity target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.lvPtr = Utils.findRequiredViewAsType(source, R.id.lv_ptr, "field 'lvPtr'", PtrRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "method 'onClick'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllRewardActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.lvPtr = null;
    // Removing the listener stops it from holding a reference to the activity after unbinding.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
