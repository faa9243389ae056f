/*
 * Connects a PrepareLessonDownloadListActivity to the views of its layout. The constructor finds
 * each required view under source and stores it in the target's fields. Clicks on five of those
 * views (back, bianji, download, all-check and delete) all go to the target's single onClick
 * method through debouncing listeners. The five clicked views are also kept in fields of this
 * binder so unbind can detach their listeners. unbind may run only once: it clears every target
 * field, removes the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package app.teacher.code.modules.preparelessons;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrepareLessonDownloadListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PrepareLessonDownloadListActivity target;

  /**
   * The clicked views are held here rather than read back from the target because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View backView;

  private View bianjiView;

  private View downloadView;

  private View allCheckView;

  private View deleteView;

  public PrepareLessonDownloadListActivity_ViewBinding(final PrepareLessonDownloadListActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail at once with an exception naming the field if the id is absent
    // from source or the view has a different type.
    target.selected_tv = Utils.findRequiredViewAsType(source, R.id.selected_tv, "field 'selected_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = view;
    backView = view;
    // Each listener forwards the clicked view itself, so the target's onClick must tell the five
    // views apart by their id; the debouncing drops rapid repeat taps instead of delivering each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_tv, "field 'bianji_tv' and method 'onClick'");
    // The view is found once as a plain View and then cast, because the uncast reference is also
    // needed to set the listener and to store in bianjiView.
    target.bianji_tv = Utils.castView(view, R.id.bianji_tv, "field 'bianji_tv'", TextView.class);
    bianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_tv, "field 'download_tv' and method 'onClick'");
    target.download_tv = Utils.castView(view, R.id.download_tv, "field 'download_tv'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edite_rl = Utils.findRequiredView(source, R.id.edite_rl, "field 'edite_rl'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.all_check_ll, "field 'all_check_ll' and method 'onClick'");
    target.all_check_ll = view;
    allCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.download_rl = Utils.findRequiredView(source, R.id.download_rl, "field 'download_rl'");
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onClick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrepareLessonDownloadListActivity target = this.target;
    // Guards against a second call, after which this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selected_tv = null;
    target.back_iv = null;
    target.bianji_tv = null;
    target.download_tv = null;
    target.edite_rl = null;
    target.empty_view = null;
    target.all_check_ll = null;
    target.download_rl = null;
    target.delete_tv = null;
    target.check_iv = null;
    target.recycle_view = null;

    // Removing the listeners releases the anonymous classes, which capture target, so the views no
    // longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    bianjiView.setOnClickListener(null);
    bianjiView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    allCheckView.setOnClickListener(null);
    allCheckView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
