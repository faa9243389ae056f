/*
 * Wires the views of a fragment's inflated layout into that fragment's fields, and sends clicks on
 * two of those views to the fragment's onClick. The constructor needs the root view that holds
 * every id. A missing id or a wrong view type makes Butter Knife's Utils throw before the fragment
 * uses the view. unbind undoes the wiring by clearing the fields and removing both listeners. It
 * may run only once for each binding.
 */
package app.teacher.code.modules.lessonresource;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ChooseExcellentResourcesFragment_ViewBinding implements Unbinder {
  private ChooseExcellentResourcesFragment target;

  /**
   * Holds the title view that has a listener, so unbind can detach it. The fragment field
   * tvPartTitleName only keeps the TextView.
   */
  private View tvPartTitleNameView;

  /**
   * download_list_tv has a listener but no matching fragment field, so this reference is the only
   * handle unbind has to it.
   */
  private View downloadListView;

  public ChooseExcellentResourcesFragment_ViewBinding(
      final ChooseExcellentResourcesFragment target, View source) {
    this.target = target;

    target.unitRecyclerView = Utils.findRequiredViewAsType(source, R.id.unitRecyclerView, "field 'unitRecyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // One lookup serves both the tvPartTitleName field and the click wiring. The description text
    // names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_part_title_name, "field 'tvPartTitleName' and method 'onClick'");
    target.tvPartTitleName = Utils.castView(view, R.id.tv_part_title_name, "field 'tvPartTitleName'", TextView.class);
    tvPartTitleNameView = view;
    // The debouncing listener swallows a second click that arrives before the first has been
    // dispatched, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_rl = Utils.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
    target.download_count_tv = Utils.findRequiredViewAsType(source, R.id.download_count_tv, "field 'download_count_tv'", TextView.class);
    target.root = Utils.findRequiredView(source,R.id.root,"field 'root'");
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    view = Utils.findRequiredView(source, R.id.download_list_tv, "method 'onClick'");
    downloadListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseExcellentResourcesFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unitRecyclerView = null;
    target.viewPager = null;
    target.tvPartTitleName = null;
    target.title_rl = null;
    target.download_count_tv = null;
    target.root = null;
    target.vStatus = null;

    tvPartTitleNameView.setOnClickListener(null);
    tvPartTitleNameView = null;
    downloadListView.setOnClickListener(null);
    downloadListView = null;
  }
}
