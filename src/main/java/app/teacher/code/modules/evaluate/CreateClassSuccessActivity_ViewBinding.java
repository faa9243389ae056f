/*
 * Connects the activity's four view fields to views in source by id. Each lookup is required, so a
 * missing view or one of the wrong type throws while the binding is built. unbind later nulls the
 * same fields so the views can be released.
 */
package app.teacher.code.modules.evaluate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CreateClassSuccessActivity_ViewBinding implements Unbinder {
  private CreateClassSuccessActivity target;

  public CreateClassSuccessActivity_ViewBinding(CreateClassSuccessActivity target, View source) {
    this.target = target;

    target.classTv = Utils.findRequiredViewAsType(source, R.id.classTv, "field 'classTv'", TextView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacherNameTv, "field 'teacherNameTv'", TextView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    CreateClassSuccessActivity target = this.target;
    // Calling unbind a second time fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTv = null;
    target.teacherNameTv = null;
    target.shareTv = null;
    target.root = null;
  }
}
