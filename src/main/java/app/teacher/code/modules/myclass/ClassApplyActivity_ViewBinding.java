/*
 * Binds ClassApplyActivity to its layout with Butter Knife: two text views go into the activity's
 * fields, and two buttons get debounced listeners that call the activity's onClick. unbind nulls
 * those fields and detaches the listeners.
 */
package app.teacher.code.modules.myclass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ClassApplyActivity_ViewBinding implements Unbinder {
  private ClassApplyActivity target;

  /**
   * Both button views are kept here because the activity has no fields for them, and unbind needs
   * them to remove the listeners.
   */
  private View gotoPrepareLessonView;

  private View gotoWebView;

  public ClassApplyActivity_ViewBinding(final ClassApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_classname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
    target.tv_remind_1 = Utils.findRequiredViewAsType(source, R.id.tv_remind_1, "field 'tv_remind_1'", TextView.class);
    // Looked up only to attach the listener; the description string appears in the error if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.tv_goto_preparelesson, "method 'onClick'");
    gotoPrepareLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_web, "method 'onClick'");
    gotoWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassApplyActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classname = null;
    target.tv_remind_1 = null;

    gotoPrepareLessonView.setOnClickListener(null);
    gotoPrepareLessonView = null;
    gotoWebView.setOnClickListener(null);
    gotoWebView = null;
  }
}
