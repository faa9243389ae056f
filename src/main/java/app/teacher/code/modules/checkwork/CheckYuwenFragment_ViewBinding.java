/*
 * Connects CheckYuwenFragment's @BindView fields to views in the inflated layout and sends clicks
 * on four views to its single onClick method. The constructor looks up each required view; a
 * missing id or a view of the wrong type fails with an exception. Each clickable view is also kept
 * in a field of its own so that unbind can remove its listener. unbind nulls every bound field and
 * detaches the listeners, and works only once per instance. The header views of the screen are not
 * bound here; the screen finds them itself.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckYuwenFragment_ViewBinding implements Unbinder {
  private CheckYuwenFragment target;

  private View questionTopListView;

  private View gotoWorkListView;

  private View mindMapWorkView;

  private View yuwenWorkView;

  /**
   * target is held until unbind; each DebouncingOnClickListener drops rapid repeat clicks before
   * calling target.onClick with the clicked view.
   */
  public CheckYuwenFragment_ViewBinding(CheckYuwenFragment target, View source) {
    this.target = target;

    View view;
    target.check_yuwen_rv = Utils.findRequiredViewAsType(source, R.id.check_yuwen_rv, "field 'check_yuwen_rv'", PtrRecyclerView.class);
    target.check_mind_rv = Utils.findRequiredViewAsType(source, R.id.check_mind_rv, "field 'check_mind_rv'", PtrRecyclerView.class);
    // The description string names both the field and the method, so a lookup failure reports both
    // uses of the id.
    view = Utils.findRequiredView(source, R.id.mind_map_work, "field 'mind_map_work' and method 'onClick'");
    target.mind_map_work = Utils.castView(view, R.id.mind_map_work, "field 'mind_map_work'", TextView.class);
    mindMapWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuwen_work_tv, "field 'yuwen_work_tv' and method 'onClick'");
    target.yuwen_work_tv = Utils.castView(view, R.id.yuwen_work_tv, "field 'yuwen_work_tv'", TextView.class);
    yuwenWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_work_list, "field 'goto_work_list' and method 'onClick'");
    target.goto_work_list = Utils.castView(view, R.id.goto_work_list, "field 'goto_work_list'", TextView.class);
    gotoWorkListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.empty_rl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'empty_rl'", RelativeLayout.class);
    target.yuwen_selected = Utils.findRequiredView(source, R.id.yuwen_selected, "field 'yuwen_selected'");
    target.map_selected = Utils.findRequiredView(source, R.id.map_selected, "field 'map_selected'");
    target.mind_map_work_ll = Utils.findRequiredView(source, R.id.mind_map_work_ll, "field 'mind_map_work_ll'");
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.score_ll_mind = Utils.findRequiredViewAsType(source, R.id.score_ll_mind, "field 'score_ll_mind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.question_top_list, "field 'question_top_list' and method 'onClick'");
    target.question_top_list = Utils.castView(view, R.id.question_top_list, "field 'question_top_list'", TextView.class);
    questionTopListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckYuwenFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance reads as unbound from here on.
    this.target = null;

    target.check_yuwen_rv = null;
    target.check_mind_rv = null;
    target.mind_map_work = null;
    target.yuwen_work_tv = null;
    target.goto_work_list = null;
    target.empty_rl = null;
    target.yuwen_selected = null;
    target.map_selected = null;
    target.mind_map_work_ll = null;
    target.emptyImage = null;
    target.score_ll_mind = null;
    target.question_top_list = null;

    // Removing the listeners stops the views from keeping the screen reachable after unbind.
    mindMapWorkView.setOnClickListener(null);
    mindMapWorkView = null;
    yuwenWorkView.setOnClickListener(null);
    yuwenWorkView = null;
    gotoWorkListView.setOnClickListener(null);
    gotoWorkListView = null;
    questionTopListView.setOnClickListener(null);
    questionTopListView = null;
  }
}
