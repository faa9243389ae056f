/*
 * Binds QuickMarkActivity's back icon and hint text view from the inflated layout and clears both
 * on unbind.
 */
package app.teacher.code.modules.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class QuickMarkActivity_ViewBinding implements Unbinder {
  private QuickMarkActivity target;

  public QuickMarkActivity_ViewBinding(QuickMarkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.qm_back = Utils.findRequiredViewAsType(source, R.id.qm_back, "field 'qm_back'", ImageView.class);
    target.saoma_content = Utils.findRequiredViewAsType(source, R.id.saoma_content, "field 'saoma_content'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickMarkActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qm_back = null;
    target.saoma_content = null;
  }
}
