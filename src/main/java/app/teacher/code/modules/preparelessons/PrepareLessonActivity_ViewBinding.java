/*
 * Connects a PrepareLessonActivity to the views inside a given root view. The constructor looks up
 * each required view by id and stores it in the matching field of the activity. For eight of these
 * views it also installs a debounced click listener that forwards every click to the activity's
 * single onClick(View). References to those eight clickable views are kept here so that unbind()
 * can detach their listeners. unbind() may run only once after construction: it nulls every bound
 * field on the activity, detaches the listeners and drops its own reference to the activity.
 */
package app.teacher.code.modules.preparelessons;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.view.ScollUnEnableViewPager;
import app.teacher.code.view.smart.SmartTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrepareLessonActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private PrepareLessonActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind() can clear that
   * listener without looking the view up again.
   */
  private View downloadLlView;

  private View backIvView;

  private View shareIvView;

  private View guideKejianLlView;

  private View guideRl2View;

  private View tvFeedbackView;

  private View addListTvView;

  private View downloadListTvView;

  public PrepareLessonActivity_ViewBinding(final PrepareLessonActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw an IllegalStateException naming the field when the id
    // is absent from source, and the typed variant also casts to the given class. A layout missing
    // any of these ids therefore fails here, not later through a null field.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScollUnEnableViewPager.class);
    // The local view is reused for every view that needs both an activity field and a listener. It
    // is assigned to the activity field and to the matching binding field before the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.download_ll, "field 'download_ll' and method 'onClick'");
    target.download_ll = view;
    downloadLlView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick only once. The activity tells the sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teaching_ll = Utils.findRequiredViewAsType(source, R.id.teaching_ll, "field 'teaching_ll'", RelativeLayout.class);
    target.control_ll = Utils.findRequiredView(source, R.id.control_ll, "field 'control_ll'");
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.title_rl = Utils.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = view;
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'share_iv' and method 'onClick'");
    target.share_iv = view;
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_kejian_ll, "field 'guide_kejian_ll' and method 'onClick'");
    target.guide_kejian_ll = view;
    guideKejianLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_rl2, "field 'guide_rl2' and method 'onClick'");
    target.guide_rl2 = view;
    guideRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.download_count_tv = Utils.findRequiredViewAsType(source, R.id.download_count_tv, "field 'download_count_tv'", TextView.class);
    target.comment_count_tv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'comment_count_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'onClick'");
    target.tv_feedback = view;
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_list_tv, "field 'add_list_tv' and method 'onClick'");
    target.add_list_tv = view;
    addListTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.download_add_iv = Utils.findRequiredView(source, R.id.download_add_iv, "field 'download_add_iv'");
    // This view gets only a click listener and no activity field, so the only reference to it is
    // downloadListTvView, used by unbind().
    view = Utils.findRequiredView(source, R.id.download_list_tv, "method 'onClick'");
    downloadListTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrepareLessonActivity target = this.target;
    // A second call finds the reference already null and fails instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind() hits the check above.
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
    target.download_ll = null;
    target.teaching_ll = null;
    target.control_ll = null;
    target.vStatus = null;
    target.title_rl = null;
    target.back_iv = null;
    target.share_iv = null;
    target.guide_kejian_ll = null;
    target.guide_rl2 = null;
    target.title_tv = null;
    target.download_count_tv = null;
    target.comment_count_tv = null;
    target.tv_feedback = null;
    target.add_list_tv = null;
    target.download_add_iv = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so views that
    // outlive this binding no longer reference it.
    downloadLlView.setOnClickListener(null);
    downloadLlView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    guideKejianLlView.setOnClickListener(null);
    guideKejianLlView = null;
    guideRl2View.setOnClickListener(null);
    guideRl2View = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    addListTvView.setOnClickListener(null);
    addListTvView = null;
    downloadListTvView.setOnClickListener(null);
    downloadListTvView = null;
  }
}
