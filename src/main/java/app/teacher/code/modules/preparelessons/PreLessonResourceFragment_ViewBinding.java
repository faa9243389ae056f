/*
 * Binds the cover, name and scroll root of PreLessonResourceFragment, and forwards clicks on
 * rl_img to its onClick.
 */
package app.teacher.code.modules.preparelessons;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.teacher.code.view.roundImage.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PreLessonResourceFragment_ViewBinding implements Unbinder {
  private PreLessonResourceFragment target;

  /**
   * Kept only so that unbind can remove the click listener it attached.
   */
  private View rlImgView;

  public PreLessonResourceFragment_ViewBinding(final PreLessonResourceFragment target, View source) {
    this.target = target;

    View view;
    target.iv_cover_img = Utils.findRequiredViewAsType(source, R.id.iv_cover_img, "field 'iv_cover_img'", RoundedImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_img, "method 'onClick'");
    rlImgView = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // opens the course only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreLessonResourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover_img = null;
    target.tv_course_name = null;
    target.rl_root = null;

    // Detaching the listener stops a late click from reaching the fragment whose fields were just
    // cleared.
    rlImgView.setOnClickListener(null);
    rlImgView = null;
  }
}
