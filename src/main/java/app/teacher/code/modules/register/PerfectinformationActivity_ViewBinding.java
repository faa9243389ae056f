/*
 * Binds PerfectinformationActivity to its layout. nameEt is found as an EditText. chooseSchoolTV,
 * completeTv and locationTv are cast to TextView and each gets a debouncing listener that calls
 * target.onClick. The left title-bar view only gets a listener and sets no field. unbind clears
 * the fields and detaches every listener, and throws if it is called again.
 */
package app.teacher.code.modules.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PerfectinformationActivity_ViewBinding implements Unbinder {
  private PerfectinformationActivity target;

  private View viewChooseSchoolTV;

  private View viewCompleteTv;

  private View viewLocationTv;

  private View viewTitleBarLeft;

  public PerfectinformationActivity_ViewBinding(final PerfectinformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time if nameEt is missing or is not an EditText; it gets no click listener.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chooseSchoolTV, "field 'chooseSchoolTV' and method 'onClick'");
    target.chooseSchoolTV = Utils.castView(view, R.id.chooseSchoolTV, "field 'chooseSchoolTV'", TextView.class);
    viewChooseSchoolTV = view;
    // The debouncing listener ignores rapid repeated taps, so one quick double tap cannot open the
    // dialog or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.completeTv, "field 'completeTv' and method 'onClick'");
    target.completeTv = Utils.castView(view, R.id.completeTv, "field 'completeTv'", TextView.class);
    viewCompleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationTv, "field 'locationTv' and method 'onClick'");
    target.locationTv = Utils.castView(view, R.id.locationTv, "field 'locationTv'", TextView.class);
    viewLocationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view sets no field and is kept in viewTitleBarLeft only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "method 'onClick'");
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectinformationActivity target = this.target;
    // Guards against a second unbind after target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.chooseSchoolTV = null;
    target.completeTv = null;
    target.locationTv = null;

    // Removing each listener drops the views' references back to the activity.
    viewChooseSchoolTV.setOnClickListener(null);
    viewChooseSchoolTV = null;
    viewCompleteTv.setOnClickListener(null);
    viewCompleteTv = null;
    viewLocationTv.setOnClickListener(null);
    viewLocationTv = null;
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
