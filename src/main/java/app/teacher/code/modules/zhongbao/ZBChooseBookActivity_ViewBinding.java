/*
 * Connects the book selection screen's fields to views in its layout and routes taps on six of
 * them to the screen's onClick method. The constructor finds each required view by id and assigns
 * it to the activity. For clickable views it also keeps a local reference, so unbind can later
 * detach the listener. unbind clears every bound field and listener, and throws if it is called a
 * second time.
 */
package app.teacher.code.modules.zhongbao;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ZBChooseBookActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private ZBChooseBookActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view object.
   */
  private View backIvView;

  private View titleSearchRlView;

  private View mtype1View;

  private View mtype2View;

  private View mtype3View;

  private View mtype4View;

  public ZBChooseBookActivity_ViewBinding(final ZBChooseBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from this description if the id is missing from
    // the layout, so every binding here is mandatory.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = view;
    backIvView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before forwarding
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_search_rl, "field 'title_search_rl' and method 'onClick'");
    target.title_search_rl = view;
    titleSearchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtype1, "field 'mtype1' and method 'onClick'");
    target.mtype1 = view;
    mtype1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Underlines and labels are bound without listeners because onClick only restyles them.
    target.mtype_line1 = Utils.findRequiredView(source, R.id.mtype_line1, "field 'mtype_line1'");
    // The typed lookup also requires the found view to be a TextView.
    target.mtype_text1 = Utils.findRequiredViewAsType(source, R.id.mtype_text1, "field 'mtype_text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtype2, "field 'mtype2' and method 'onClick'");
    target.mtype2 = view;
    mtype2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mtype_line2 = Utils.findRequiredView(source, R.id.mtype_line2, "field 'mtype_line2'");
    target.mtype_text2 = Utils.findRequiredViewAsType(source, R.id.mtype_text2, "field 'mtype_text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtype3, "field 'mtype3' and method 'onClick'");
    target.mtype3 = view;
    mtype3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mtype_line3 = Utils.findRequiredView(source, R.id.mtype_line3, "field 'mtype_line3'");
    target.mtype_text3 = Utils.findRequiredViewAsType(source, R.id.mtype_text3, "field 'mtype_text3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtype4, "field 'mtype4' and method 'onClick'");
    target.mtype4 = view;
    mtype4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mtype_line4 = Utils.findRequiredView(source, R.id.mtype_line4, "field 'mtype_line4'");
    target.mtype_text4 = Utils.findRequiredViewAsType(source, R.id.mtype_text4, "field 'mtype_text4'", TextView.class);
    // The grid is bound last and gets no click listener here; item taps are handled through its
    // adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    ZBChooseBookActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_search_rl = null;
    target.mtype1 = null;
    target.mtype_line1 = null;
    target.mtype_text1 = null;
    target.mtype2 = null;
    target.mtype_line2 = null;
    target.mtype_text2 = null;
    target.mtype3 = null;
    target.mtype_line3 = null;
    target.mtype_text3 = null;
    target.mtype4 = null;
    target.mtype_line4 = null;
    target.mtype_text4 = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    titleSearchRlView.setOnClickListener(null);
    titleSearchRlView = null;
    mtype1View.setOnClickListener(null);
    mtype1View = null;
    mtype2View.setOnClickListener(null);
    mtype2View = null;
    mtype3View.setOnClickListener(null);
    mtype3View = null;
    mtype4View.setOnClickListener(null);
    mtype4View = null;
  }
}
