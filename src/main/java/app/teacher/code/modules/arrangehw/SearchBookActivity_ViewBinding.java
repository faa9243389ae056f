/*
 * Looks up each view the search screen needs inside a source view, stores it in the activity's
 * fields, and hooks six views to the activity's onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the source. unbind later clears every
 * field and listener, and it may run only once, since a second call finds the target already null
 * and throws.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

/**
 * Binds the search screen's views and routes its clickable views to onClick.
 */
public class SearchBookActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private SearchBookActivity target;

  /**
   * The views that got click listeners, kept so unbind can remove them; one entry per id in the
   * list below.
   */
  private View[] clickViews;

  public SearchBookActivity_ViewBinding(SearchBookActivity target) {
    // Binding against the whole window needs the activity's content views to exist already,
    // because each required lookup below fails when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBookActivity_ViewBinding(final SearchBookActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from source or the view is not of the given
    // class; the quoted string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearch'", EditText.class);
    target.search_clear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'search_clear'", ImageView.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.no_search_tv = Utils.findRequiredViewAsType(source, R.id.no_search_tv, "field 'no_search_tv'", TextView.class);
    target.tuijian_recycleview = Utils.findRequiredViewAsType(source, R.id.tuijian_recycleview, "field 'tuijian_recycleview'", RecyclerView.class);
    target.recommend_title = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommend_title'", TextView.class);
    target.tuijian_back = Utils.findRequiredViewAsType(source, R.id.tuijian_back, "field 'tuijian_back'", ImageView.class);
    // These are bound as plain View, so no class check is made for them.
    target.ll_result = Utils.findRequiredView(source, R.id.ll_result, "field 'll_result'");
    target.toolbar_ll = Utils.findRequiredView(source, R.id.toolbar_ll, "field 'toolbar_ll'");
    target.search_title_bar = Utils.findRequiredViewAsType(source, R.id.search_title_bar, "field 'search_title_bar'", LinearLayout.class);
    target.auto_list_ll = Utils.findRequiredView(source, R.id.auto_list_ll, "field 'auto_list_ll'");
    target.auto_recycleview = Utils.findRequiredViewAsType(source, R.id.auto_recycleview, "field 'auto_recycleview'", RecyclerView.class);
    target.history_clear = Utils.findRequiredView(source, R.id.history_clear, "field 'history_clear'");
    target.history_recycleview = Utils.findRequiredViewAsType(source, R.id.history_recycleview, "field 'history_recycleview'", RecyclerView.class);
    target.history_ll = Utils.findRequiredView(source, R.id.history_ll, "field 'history_ll'");
    // tv_cancel gets no field and is only wired for clicks. All six ids go to the same onClick,
    // which must tell them apart by the view it receives.
    int[] ids = {R.id.tv_cancel, R.id.search_tv, R.id.search_clear, R.id.no_search_tv, R.id.tuijian_back, R.id.history_clear};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // DebouncingOnClickListener drops a click that arrives before the previous one has been
      // handled, so a quick double tap runs onClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SearchBookActivity target = this.target;
    // The field is read into a local and nulled before anything is cleared, so a second unbind
    // fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even if the activity object is kept longer.
    target.mRecyclerView = null;
    target.mSearch = null;
    target.search_clear = null;
    target.search_tv = null;
    target.no_search_tv = null;
    target.tuijian_recycleview = null;
    target.recommend_title = null;
    target.tuijian_back = null;
    target.ll_result = null;
    target.toolbar_ll = null;
    target.search_title_bar = null;
    target.auto_list_ll = null;
    target.auto_recycleview = null;
    target.history_clear = null;
    target.history_recycleview = null;
    target.history_ll = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
