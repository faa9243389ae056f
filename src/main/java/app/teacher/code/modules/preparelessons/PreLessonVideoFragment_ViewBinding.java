/*
 * Looks up the scroll view, video list container and empty view of PreLessonVideoFragment, and
 * nulls them on unbind, which can run only once.
 */
package app.teacher.code.modules.preparelessons;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PreLessonVideoFragment_ViewBinding implements Unbinder {
  private PreLessonVideoFragment target;

  public PreLessonVideoFragment_ViewBinding(PreLessonVideoFragment target, View source) {
    this.target = target;

    // Each id must exist in the layout, or binding throws.
    target.mscrollview = Utils.findRequiredViewAsType(source, R.id.mscrollview, "field 'mscrollview'", ScrollView.class);
    target.video_ll = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'video_ll'", LinearLayout.class);
    // empty_view is bound as a plain View, so any view type with that id fits.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    PreLessonVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mscrollview = null;
    target.video_ll = null;
    target.empty_view = null;
  }
}
