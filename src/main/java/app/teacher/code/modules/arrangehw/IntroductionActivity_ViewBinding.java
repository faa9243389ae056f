/*
 * Looks up each view of IntroductionActivity by id and assigns it to the matching field. It also
 * wires control_btn and iv_title_bar_left to the activity's onClick through debouncing listeners.
 * unbind reverses all of this, and the binding can be cleared only once.
 */
package app.teacher.code.modules.arrangehw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later calls detect to throw.
   */
  private IntroductionActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View controlBtnView;

  private View titleBarLeftView;

  @UiThread
  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the layout lacks that id.
    target.status = Utils.findRequiredView(source, R.id.status_height, "field 'status'");
    view = Utils.findRequiredView(source, R.id.control_btn, "field 'controlBtn' and method 'onClick'");
    target.controlBtn = Utils.castView(view, R.id.control_btn, "field 'controlBtn'", ImageView.class);
    controlBtnView = view;
    // The debouncing listener ignores a second click that arrives straight after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introduction_tv, "field 'introductionTv'", TextView.class);
    target.nowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'nowTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.mediaLl = Utils.findRequiredViewAsType(source, R.id.media_ll, "field 'mediaLl'", LinearLayout.class);
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'headerLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.bookpicIv = Utils.findRequiredViewAsType(source, R.id.bookpic_iv, "field 'bookpicIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.authorNameTv = Utils.findRequiredViewAsType(source, R.id.author_name_tv, "field 'authorNameTv'", TextView.class);
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", TextView.class);
    // The back button gets only a click listener, with no field on the activity.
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
  @CallSuper
  public void unbind() {
    IntroductionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.controlBtn = null;
    target.introductionTv = null;
    target.nowTime = null;
    target.seekBar = null;
    target.totalTime = null;
    target.mediaLl = null;
    target.headerLl = null;
    target.recyclerView = null;
    target.root = null;
    target.bookpicIv = null;
    target.bookNameTv = null;
    target.authorNameTv = null;
    target.teacherTv = null;

    // Removing the listeners drops the views' references to the activity.
    controlBtnView.setOnClickListener(null);
    controlBtnView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
