/*
 * Binds the question-success screen's views to the activity's fields. The constructor finds each
 * required view by id inside the given source view and stores it on the target. unbind clears
 * every one of those fields and can run only once per binding.
 */
package app.teacher.code.modules.makequestion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MyQuestionSuccessActivity_ViewBinding implements Unbinder {
  private MyQuestionSuccessActivity target;

  /**
   * Every lookup is required: if an id is missing from source, the lookup throws an error that
   * names the field, so the constructor never leaves a field half-bound.
   */
  public MyQuestionSuccessActivity_ViewBinding(MyQuestionSuccessActivity target, View source) {
    this.target = target;

    target.mouny_tv = Utils.findRequiredViewAsType(source, R.id.mouny_tv, "field 'mouny_tv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // These five views are stored as plain View, so they are found without a type check. The two
    // TextViews above are also cast and checked.
    target.commitTv = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv'");
    target.back_iv = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.help_iv = Utils.findRequiredView(source, R.id.help_iv, "field 'help_iv'");
    target.goto_renzheng = Utils.findRequiredView(source, R.id.goto_renzheng, "field 'goto_renzheng'");
    target.renzheng_ll = Utils.findRequiredView(source, R.id.renzheng_ll, "field 'renzheng_ll'");
  }

  @Override
  public void unbind() {
    MyQuestionSuccessActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mouny_tv = null;
    target.tips_tv = null;
    target.commitTv = null;
    target.back_iv = null;
    target.help_iv = null;
    target.goto_renzheng = null;
    target.renzheng_ll = null;
  }
}
