/*
 * Binds ImageFragment's image and two title views by id and clears them in unbind. Each lookup is
 * required, so a layout lacking one fails at bind time, and a second unbind throws because the
 * first call clears the target.
 */
package app.teacher.code.modules.guide;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.title_tv2 = Utils.findRequiredViewAsType(source, R.id.title_tv2, "field 'title_tv2'", TextView.class);
    target.title_tv1 = Utils.findRequiredViewAsType(source, R.id.title_tv1, "field 'title_tv1'", TextView.class);
    target.des_iv = Utils.findRequiredViewAsType(source, R.id.des_iv, "field 'des_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv2 = null;
    target.title_tv1 = null;
    target.des_iv = null;
  }
}
