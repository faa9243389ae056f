/*
 * Binds the scroll view and the video container of a TeachingVideoFragment layout to its fields
 * and clears them on unbind. Each lookup throws if the id is missing or the view has another type.
 */
package app.teacher.code.modules.lessonresource;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class TeachingVideoFragment_ViewBinding implements Unbinder {
  private TeachingVideoFragment target;

  public TeachingVideoFragment_ViewBinding(TeachingVideoFragment target, View source) {
    this.target = target;

    target.mscrollview = Utils.findRequiredViewAsType(source, R.id.mscrollview, "field 'mscrollview'", ScrollView.class);
    target.video_ll = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'video_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeachingVideoFragment target = this.target;
    // Guards against a second unbind; the target reference is dropped before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mscrollview = null;
    target.video_ll = null;
  }
}
