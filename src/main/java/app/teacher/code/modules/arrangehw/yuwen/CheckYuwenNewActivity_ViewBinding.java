/*
 * Binds views looked up by id in a source view into fields of CheckYuwenNewActivity, and routes
 * clicks on four of those TextViews to the activity's single onClick method. The constructor does
 * all lookups at once; each lookup is a required find, so a layout missing any of these ids fails
 * at binding time rather than later. The four clickable views are also kept here so that unbind
 * can detach their listeners after clearing every field it set. unbind may run only once per
 * binding, because it nulls the stored target and a second call throws.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckYuwenNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private CheckYuwenNewActivity target;

  /**
   * This field and the three view fields below keep the clickable views so unbind can remove their
   * listeners without looking them up again.
   */
  private View viewMindMapWork;

  private View viewQuestionTopList;

  private View viewGotoWorkList;

  private View viewYuwenWorkTv;

  public CheckYuwenNewActivity_ViewBinding(final CheckYuwenNewActivity target, View source) {
    this.target = target;

    View view;
    target.check_yuwen_rv = Utils.findRequiredViewAsType(source, R.id.check_yuwen_rv, "field 'check_yuwen_rv'", PtrRecyclerView.class);
    target.check_mind_rv = Utils.findRequiredViewAsType(source, R.id.check_mind_rv, "field 'check_mind_rv'", PtrRecyclerView.class);
    // The same view is used both for the typed field and as the click source, so the lookup is
    // done once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.mind_map_work, "field 'mind_map_work' and method 'onClick'");
    target.mind_map_work = Utils.castView(view, R.id.mind_map_work, "field 'mind_map_work'", TextView.class);
    viewMindMapWork = view;
    // Rapid repeat taps are filtered by the debouncing listener; all four clickable views call the
    // same target.onClick, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuwen_work_tv, "field 'yuwen_work_tv' and method 'onClick'");
    target.yuwen_work_tv = Utils.castView(view, R.id.yuwen_work_tv, "field 'yuwen_work_tv'", TextView.class);
    viewYuwenWorkTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_work_list, "field 'goto_work_list' and method 'onClick'");
    target.goto_work_list = Utils.castView(view, R.id.goto_work_list, "field 'goto_work_list'", TextView.class);
    viewGotoWorkList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.empty_rl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'empty_rl'", RelativeLayout.class);
    // These three ids are bound as plain View without a type cast, so any widget type satisfies
    // them.
    target.yuwen_selected = Utils.findRequiredView(source, R.id.yuwen_selected, "field 'yuwen_selected'");
    target.map_selected = Utils.findRequiredView(source, R.id.map_selected, "field 'map_selected'");
    target.mind_map_work_ll = Utils.findRequiredView(source, R.id.mind_map_work_ll, "field 'mind_map_work_ll'");
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.score_ll_mind = Utils.findRequiredViewAsType(source, R.id.score_ll_mind, "field 'score_ll_mind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.question_top_list, "field 'question_top_list' and method 'onClick'");
    target.question_top_list = Utils.castView(view, R.id.question_top_list, "field 'question_top_list'", TextView.class);
    viewQuestionTopList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckYuwenNewActivity target = this.target;
    // Guards against a second unbind, which would otherwise find every field already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners matters because each anonymous listener captures the activity through
    // its final target parameter.
    viewMindMapWork.setOnClickListener(null);
    viewMindMapWork = null;
    viewYuwenWorkTv.setOnClickListener(null);
    viewYuwenWorkTv = null;
    viewGotoWorkList.setOnClickListener(null);
    viewGotoWorkList = null;
    viewQuestionTopList.setOnClickListener(null);
    viewQuestionTopList = null;
  }
}
