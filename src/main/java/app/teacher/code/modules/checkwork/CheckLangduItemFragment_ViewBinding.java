/*
 * Binds the views of a CheckLangduItemFragment from a source view and forwards debounced clicks on
 * question_top_list to the fragment's onClick. The constructor finds the required views, assigns
 * them to the fragment's fields and keeps the clickable view here, so that unbind can later remove
 * its listener and clear every reference.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckLangduItemFragment_ViewBinding implements Unbinder {
  private CheckLangduItemFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View questionTopListView;

  public CheckLangduItemFragment_ViewBinding(final CheckLangduItemFragment target, View source) {
    this.target = target;

    View view;
    target.check_langdu_item_rv = Utils.findRequiredViewAsType(source, R.id.check_langdu_item_rv, "field 'check_langdu_item_rv'", PtrRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.question_top_list, "field 'question_top_list' and method 'onClick'");
    target.question_top_list = view;
    questionTopListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckLangduItemFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_langdu_item_rv = null;
    target.question_top_list = null;

    questionTopListView.setOnClickListener(null);
    questionTopListView = null;
  }
}
