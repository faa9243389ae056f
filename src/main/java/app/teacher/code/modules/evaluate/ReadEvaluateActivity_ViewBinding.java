/*
 * Binds the read-evaluation screen's views into the activity's fields and sends clicks on the
 * description, both tabs and the title bar's left icon to the activity's single onClick(View)
 * handler. The constructor looks up each view once and fails fast if one is missing from the
 * layout, and unbind() undoes all of it. The four clickable views are also kept here so that
 * unbind can detach their listeners after the activity fields have been cleared.
 */
package app.teacher.code.modules.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.modules.subjectstudy.view.ScrollViewScrollChange;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReadEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null, so a second unbind call
   * throws.
   */
  private ReadEvaluateActivity target;

  private View tvDescView;

  private View tvTab1View;

  private View tvTab2View;

  private View titleBarLeftView;

  public ReadEvaluateActivity_ViewBinding(final ReadEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws IllegalStateException naming the quoted field if the id is not
    // found under source, so a layout that drops one of these ids fails at bind time instead of
    // later.
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.title_bar = Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.tv_title = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tv_desc' and method 'onClick'");
    target.tv_desc = view;
    tvDescView = view;
    // The debouncing listener ignores a click that lands before the previous one has been let
    // through again, so a quick double tap on tv_desc reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.ll_tab_empty = Utils.findRequiredView(source, R.id.ll_tab_empty, "field 'll_tab_empty'");
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tv_tab_1' and method 'onClick'");
    // castView checks that the view already found is a TextView and throws with the field
    // description if it is not.
    target.tv_tab_1 = Utils.castView(view, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tv_tab_2' and method 'onClick'");
    target.tv_tab_2 = Utils.castView(view, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tab_single = Utils.findRequiredViewAsType(source, R.id.tv_tab_single, "field 'tv_tab_single'", TextView.class);
    target.message_content = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'message_content'", TextView.class);
    target.rv_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv_1'", RecyclerView.class);
    target.rv_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'rv_2'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ScrollViewScrollChange.class);
    // The left title-bar icon has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "method 'onClick'");
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReadEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.title_bar = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.empty_view = null;
    target.ll_tab_empty = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tab_single = null;
    target.message_content = null;
    target.rv_1 = null;
    target.rv_2 = null;
    target.root = null;

    // Listeners are removed through the references kept here because the activity fields above are
    // already null.
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
