/*
 * Binds the detail screen's views to fields on a ReadPlanDetailActivity and wires its click
 * handling. The constructor looks up each required view by id in the source view, casts it to the
 * field's type and stores it on the target. Four of the views (to_push, goto_ranklist1,
 * goto_ranklist2, img_iv) also get a click listener that forwards to target.onClick. unbind
 * reverses this: it nulls every bound field and detaches the four listeners. A second call to
 * unbind throws IllegalStateException.
 */
package app.teacher.code.modules.readplan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.roundImage.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReadPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  private ReadPlanDetailActivity target;

  /**
   * This and the next three fields keep the raw clickable views. unbind needs them to remove
   * listeners after the target's own fields have already been nulled.
   */
  private View toPushView;

  private View gotoRanklist1View;

  private View gotoRanklist2View;

  private View imgIvView;

  public ReadPlanDetailActivity_ViewBinding(final ReadPlanDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. findRequiredView returns the plain View, which is kept for
    // unbind, and castView then types it for the target field.
    View view;
    target.readProcessRv = Utils.findRequiredViewAsType(source, R.id.readProcessRv, "field 'readProcessRv'", MyRecycleView.class);
    target.goThroughAndThinkView = Utils.findRequiredViewAsType(source, R.id.goThroughAndThinkView, "field 'goThroughAndThinkView'", MyRecycleView.class);
    target.progress_ll1 = Utils.findRequiredViewAsType(source, R.id.progress_ll1, "field 'progress_ll1'", LinearLayout.class);
    target.progress_ll2 = Utils.findRequiredViewAsType(source, R.id.progress_ll2, "field 'progress_ll2'", LinearLayout.class);
    target.chapter_name_tv = Utils.findRequiredViewAsType(source, R.id.chapter_name_tv, "field 'chapter_name_tv'", TextView.class);
    target.finish_count = Utils.findRequiredViewAsType(source, R.id.finish_count, "field 'finish_count'", TextView.class);
    target.check_time_tv = Utils.findRequiredViewAsType(source, R.id.check_time_tv, "field 'check_time_tv'", TextView.class);
    // The description string names both the field and the onClick method, so the required-view
    // failure for a missing id points at both.
    view = Utils.findRequiredView(source, R.id.to_push, "field 'to_push' and method 'onClick'");
    target.to_push = Utils.castView(view, R.id.to_push, "field 'to_push'", TextView.class);
    toPushView = view;
    // The listener forwards to the shared target.onClick, so that method must tell the four views
    // apart by the View it receives. Butterknife's debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.has_time = Utils.findRequiredViewAsType(source, R.id.has_time, "field 'has_time'", TextView.class);
    target.read_plan_type = Utils.findRequiredViewAsType(source, R.id.read_plan_type, "field 'read_plan_type'", TextView.class);
    target.book_name_tv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'book_name_tv'", TextView.class);
    target.author_tv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'author_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_ranklist1, "field 'goto_ranklist1' and method 'onClick'");
    target.goto_ranklist1 = Utils.castView(view, R.id.goto_ranklist1, "field 'goto_ranklist1'", TextView.class);
    gotoRanklist1View = view;
    // Routes to the same onClick as to_push. The view id is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_ranklist2, "field 'goto_ranklist2' and method 'onClick'");
    target.goto_ranklist2 = Utils.castView(view, R.id.goto_ranklist2, "field 'goto_ranklist2'", TextView.class);
    gotoRanklist2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_iv, "field 'img_iv' and method 'onClick'");
    target.img_iv = Utils.castView(view, R.id.img_iv, "field 'img_iv'", RoundedImageView.class);
    imgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progress_ranklist_ll1 = Utils.findRequiredViewAsType(source, R.id.progress_ranklist_ll1, "field 'progress_ranklist_ll1'", LinearLayout.class);
    target.progress_ranklist_ll2 = Utils.findRequiredViewAsType(source, R.id.progress_ranklist_ll2, "field 'progress_ranklist_ll2'", LinearLayout.class);
    target.rank_empty_tv2 = Utils.findRequiredViewAsType(source, R.id.rank_empty_tv2, "field 'rank_empty_tv2'", TextView.class);
    target.rank_empty_tv1 = Utils.findRequiredViewAsType(source, R.id.rank_empty_tv1, "field 'rank_empty_tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadPlanDetailActivity target = this.target;
    // Guards against unbinding twice. The original target is read into a local first so the fields
    // can still be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.readProcessRv = null;
    target.goThroughAndThinkView = null;
    target.progress_ll1 = null;
    target.progress_ll2 = null;
    target.chapter_name_tv = null;
    target.finish_count = null;
    target.check_time_tv = null;
    target.to_push = null;
    target.start_time_tv = null;
    target.has_time = null;
    target.read_plan_type = null;
    target.book_name_tv = null;
    target.author_tv = null;
    target.goto_ranklist1 = null;
    target.goto_ranklist2 = null;
    target.img_iv = null;
    target.progress_ranklist_ll1 = null;
    target.progress_ranklist_ll2 = null;
    target.rank_empty_tv2 = null;
    target.rank_empty_tv1 = null;

    // Uses the stored views, not target.to_push and the others, because those fields were just set
    // to null.
    toPushView.setOnClickListener(null);
    toPushView = null;
    gotoRanklist1View.setOnClickListener(null);
    gotoRanklist1View = null;
    gotoRanklist2View.setOnClickListener(null);
    gotoRanklist2View = null;
    imgIvView.setOnClickListener(null);
    imgIvView = null;
  }
}
