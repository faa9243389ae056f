/*
 * Connects the unit fragment's layout views to its fields, and routes taps on the erweima_ll
 * container to the fragment's onClick. Butter Knife's Utils throws right away if any required id
 * is missing or has the wrong type, so each field is usable once the constructor returns. unbind
 * nulls every field and detaches the one listener. It throws if it is called a second time.
 */
package app.teacher.code.modules.lessonresource;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ChooseExcellentResourcesUnitFragment_ViewBinding implements Unbinder {
  private ChooseExcellentResourcesUnitFragment target;

  /**
   * Kept only so unbind can remove the click listener from the erweima container.
   */
  private View erweimaLlView;

  public ChooseExcellentResourcesUnitFragment_ViewBinding(
      final ChooseExcellentResourcesUnitFragment target, View source) {
    this.target = target;

    target.ptrRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrRecyclerView, "field 'ptrRecyclerView'", PtrRecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.yuyue_ll = Utils.findRequiredView(source, R.id.yuyue_ll, "field 'yuyue_ll'");
    target.erweima_image = Utils.findRequiredView(source, R.id.erweima_image, "field 'erweima_image'");
    View view;
    // The same view fills the erweima_ll field and receives the debounced click listener, so a
    // double tap triggers a single save to the gallery.
    view = Utils.findRequiredView(source, R.id.erweima_ll, "field 'erweima_ll' and method 'onClick'");
    target.erweima_ll = view;
    erweimaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publishInfo_tv = Utils.findRequiredViewAsType(source, R.id.publishInfo_tv, "field 'publishInfo_tv'", TextView.class);
    target.ll_root_content = Utils.findRequiredViewAsType(source, R.id.ll_root_content, "field 'll_root_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseExcellentResourcesUnitFragment target = this.target;
    // A null target shows that bindings were already cleared, so repeating unbind is treated as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrRecyclerView = null;
    target.mRecyclerView = null;
    target.yuyue_ll = null;
    target.erweima_image = null;
    target.erweima_ll = null;
    target.publishInfo_tv = null;
    target.ll_root_content = null;

    // Detaching the listener stops the view from keeping the anonymous listener, and through it
    // the fragment, reachable.
    erweimaLlView.setOnClickListener(null);
    erweimaLlView = null;
  }
}
