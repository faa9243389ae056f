/*
 * Binds the private book detail screen's views to the activity's fields. It also wires the two
 * tabs and the bottom button to the activity's onClick through debouncing listeners. The clickable
 * views are kept in their own fields so that unbind can detach their listeners after clearing the
 * activity's fields. A binding can be unbound only once.
 */
package app.teacher.code.modules.makequestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrivateBookDetailActivity_ViewBinding implements Unbinder {
  private PrivateBookDetailActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views after nulling the
   * target's fields.
   */
  private View toBePublishView;

  private View allChapterView;

  private View atOnceMakeView;

  public PrivateBookDetailActivity_ViewBinding(final PrivateBookDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.picIv = Utils.findRequiredViewAsType(source, R.id.picIv, "field 'picIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.bookNameTv, "field 'bookNameTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.authorTv, "field 'authorTv'", TextView.class);
    target.pressTv = Utils.findRequiredViewAsType(source, R.id.pressTv, "field 'pressTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.toBePublishTv, "field 'toBePublishTv' and method 'onClick'");
    // castView checks that the view found is a TextView before storing it, and throws with the
    // field's description if it is not.
    target.toBePublishTv = Utils.castView(view, R.id.toBePublishTv, "field 'toBePublishTv'", TextView.class);
    toBePublishView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive too soon after one it has just
    // handled. It then forwards the click to the activity's onClick, which branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allChapterTv, "field 'allChapterTv' and method 'onClick'");
    target.allChapterTv = Utils.castView(view, R.id.allChapterTv, "field 'allChapterTv'", TextView.class);
    allChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.separationLine = Utils.findRequiredView(source, R.id.separationLine, "field 'separationLine'");
    target.bottomFl = Utils.findRequiredView(source, R.id.bottomFl, "field 'bottomFl'");
    view = Utils.findRequiredView(source, R.id.atOnceMakeTv, "field 'atOnceMakeTv' and method 'onClick'");
    target.atOnceMakeTv = Utils.castView(view, R.id.atOnceMakeTv, "field 'atOnceMakeTv'", TextView.class);
    atOnceMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateBookDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.bookNameTv = null;
    target.authorTv = null;
    target.pressTv = null;
    target.mRecyclerView = null;
    target.root = null;
    target.toBePublishTv = null;
    target.allChapterTv = null;
    target.separationLine = null;
    target.bottomFl = null;
    target.atOnceMakeTv = null;

    // Removing the listeners matters because each one holds the final target captured in the
    // constructor. Otherwise the views would keep a reference to the activity.
    toBePublishView.setOnClickListener(null);
    toBePublishView = null;
    allChapterView.setOnClickListener(null);
    allChapterView = null;
    atOnceMakeView.setOnClickListener(null);
    atOnceMakeView = null;
  }
}
