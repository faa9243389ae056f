/*
 * Connects BekieUniteFragmentV2 to its layout: each bound view is looked up by id and stored in
 * its field, and the grade title and download-list views both forward clicks to the fragment's
 * onClick. The constructor does all of the binding, and unbind undoes it once.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class BekieUniteFragmentV2_ViewBinding implements Unbinder {
  private BekieUniteFragmentV2 target;

  private View viewChooseGrade;

  private View viewDownloadList;

  public BekieUniteFragmentV2_ViewBinding(final BekieUniteFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.unitRecyclerView = Utils.findRequiredViewAsType(source, R.id.unitRecyclerView, "field 'unitRecyclerView'", RecyclerView.class);
    // This one view fills the tvChooseGrade field and also carries a click listener, so it is kept
    // in viewChooseGrade to be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.tv_choose_grade, "field 'tvChooseGrade' and method 'onClick'");
    target.tvChooseGrade = Utils.castView(view, R.id.tv_choose_grade, "field 'tvChooseGrade'", TextView.class);
    viewChooseGrade = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.download_count_tv = Utils.findRequiredViewAsType(source, R.id.download_count_tv, "field 'download_count_tv'", TextView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
    target.title_rl = Utils.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
    view = Utils.findRequiredView(source, R.id.download_list_tv, "method 'onClick'");
    viewDownloadList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BekieUniteFragmentV2 target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unitRecyclerView = null;
    target.tvChooseGrade = null;
    target.download_count_tv = null;
    target.vStatus = null;
    target.contentViewPager = null;
    target.title_rl = null;

    // Removing the listeners drops their references to the fragment, so a view that outlives the
    // binding cannot call back into it.
    viewChooseGrade.setOnClickListener(null);
    viewChooseGrade = null;
    viewDownloadList.setOnClickListener(null);
    viewDownloadList = null;
  }
}
