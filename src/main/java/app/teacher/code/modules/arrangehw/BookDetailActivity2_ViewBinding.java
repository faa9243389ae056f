/*
 * Wires a BookDetailActivity2 to the views of its inflated layout through ButterKnife. The
 * constructor finds each required view by id in source, checks its class where one is given, and
 * assigns it to a field of the activity. Sixteen views also receive a debounced click listener
 * that calls the activity's one onClick method. Those clickable views are recorded in this
 * object's fields, including one view that has no activity field at all, so unbind can remove
 * their listeners after it has nulled the activity's fields. The constructor needs the layout
 * already inflated, and unbind may run only once per binding.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.view.ExpandableTextView;
import app.teacher.code.view.ObserableScrollView;
import app.teacher.code.view.RatingBar;
import app.teacher.code.view.YMLToolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class BookDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is what rejects a second unbind.
   */
  private BookDetailActivity2 target;

  /**
   * Holders for the clickable views, kept apart from the activity's fields so unbind can reach
   * them after those fields are nulled. For ll_arrange_days, the holder is the only reference this
   * binding keeps.
   */
  private View viewLlMind;

  private View viewLlRound;

  private View viewLlSound;

  private View viewLlEbook;

  private View viewLlQuwei;

  private View viewLlArrangeClass;

  private View viewLlStartTime;

  private View viewRlArrangeContainer;

  private View viewConfireArrangeTv;

  private View viewTvGuideRead;

  private View viewArrangeToTalBookTV;

  private View viewRecommendStudentTv;

  private View viewIvArrangeClose;

  private View viewTvCheckWinter;

  private View viewTvReportRead;

  private View viewLlArrangeDays;

  /**
   * Precondition: source must contain every id used below, with views of the requested classes. A
   * missing or mistyped view throws IllegalStateException whose message includes the quoted
   * description. Binding stops at that point, and the fields bound earlier stay assigned on the
   * activity.
   */
  public BookDetailActivity2_ViewBinding(final BookDetailActivity2 target, View source) {
    this.target = target;

    View view;
    target.countNumTv = Utils.findRequiredViewAsType(source, R.id.count_num_tv, "field 'countNumTv'", TextView.class);
    target.mindCountTv = Utils.findRequiredViewAsType(source, R.id.mind_count_tv, "field 'mindCountTv'", TextView.class);
    target.goThroughTv = Utils.findRequiredViewAsType(source, R.id.go_through_tv, "field 'goThroughTv'", TextView.class);
    // The AsType lookups cast to the exact class named, so bookContentTv, scrollView, ratingbar
    // and ymlToolbar must be instances of the classes from app.teacher.code.view. A different
    // widget at these ids fails the lookup.
    target.bookContentTv = Utils.findRequiredViewAsType(source, R.id.book_content_tv, "field 'bookContentTv'", ExpandableTextView.class);
    target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.authorNameTv = Utils.findRequiredViewAsType(source, R.id.author_name_tv, "field 'authorNameTv'", TextView.class);
    target.bookDesTv = Utils.findRequiredViewAsType(source, R.id.bookDesTv, "field 'bookDesTv'", TextView.class);
    // This lookup uses the id constant from com.elrira.library.R rather than the app's R class.
    // The layout must still carry a view with that id.
    target.scrollView = Utils.findRequiredViewAsType(source, com.elrira.library.R.id.scrollView, "field 'scrollView'", ObserableScrollView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.ll_no_resource = Utils.findRequiredViewAsType(source, R.id.ll_no_resource, "field 'll_no_resource'", LinearLayout.class);
    target.ll_have_resource = Utils.findRequiredViewAsType(source, R.id.ll_have_resource, "field 'll_have_resource'", LinearLayout.class);
    target.ll_student_resource = Utils.findRequiredViewAsType(source, R.id.ll_student_resource, "field 'll_student_resource'", LinearLayout.class);
    // Every clickable view follows one pattern: find it once, cast it into the activity field,
    // remember it in a holder, then attach the listener. The field, the holder and the listener
    // therefore all refer to the same View.
    view = Utils.findRequiredView(source, R.id.ll_mind, "field 'll_mind' and method 'onClick'");
    target.ll_mind = Utils.castView(view, R.id.ll_mind, "field 'll_mind'", LinearLayout.class);
    viewLlMind = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap yields a single onClick. All sixteen listeners call the same onClick, which
    // must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_round, "field 'll_round' and method 'onClick'");
    target.ll_round = Utils.castView(view, R.id.ll_round, "field 'll_round'", LinearLayout.class);
    viewLlRound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sound, "field 'll_sound' and method 'onClick'");
    target.ll_sound = Utils.castView(view, R.id.ll_sound, "field 'll_sound'", LinearLayout.class);
    viewLlSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ebook, "field 'll_ebook' and method 'onClick'");
    target.ll_ebook = Utils.castView(view, R.id.ll_ebook, "field 'll_ebook'", LinearLayout.class);
    viewLlEbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quwei, "field 'll_quwei' and method 'onClick'");
    target.ll_quwei = Utils.castView(view, R.id.ll_quwei, "field 'll_quwei'", LinearLayout.class);
    viewLlQuwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These containers and the matching tv_bookinfo TextViews below are only looked up and stored.
    // None of them gets a listener, so taps on them reach onClick only through a clickable
    // ancestor.
    target.ll_tap_container = Utils.findRequiredViewAsType(source, R.id.ll_tap_container, "field 'll_tap_container'", LinearLayout.class);
    target.ll_readplan_advise = Utils.findRequiredViewAsType(source, R.id.ll_readplan_advise, "field 'll_readplan_advise'", LinearLayout.class);
    target.ll_bookinfo_zishu = Utils.findRequiredViewAsType(source, R.id.ll_bookinfo_zishu, "field 'll_bookinfo_zishu'", LinearLayout.class);
    target.ll_bookinfo_zhangjie = Utils.findRequiredViewAsType(source, R.id.ll_bookinfo_zhangjie, "field 'll_bookinfo_zhangjie'", LinearLayout.class);
    target.ll_bookinfo_nianji = Utils.findRequiredViewAsType(source, R.id.ll_bookinfo_nianji, "field 'll_bookinfo_nianji'", LinearLayout.class);
    target.ll_bookinfo_tianshu = Utils.findRequiredViewAsType(source, R.id.ll_bookinfo_tianshu, "field 'll_bookinfo_tianshu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_arrange_class, "field 'll_arrange_class' and method 'onClick'");
    target.ll_arrange_class = Utils.castView(view, R.id.ll_arrange_class, "field 'll_arrange_class'", LinearLayout.class);
    viewLlArrangeClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time' and method 'onClick'");
    target.ll_start_time = Utils.castView(view, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    viewLlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The container is typed as RelativeLayout and is itself clickable. A touch on a child that
    // does not handle it falls through to this container, and onClick then receives the container
    // view, not the child.
    view = Utils.findRequiredView(source, R.id.rl_arrange_container, "field 'rl_arrange_container' and method 'onClick'");
    target.rl_arrange_container = Utils.castView(view, R.id.rl_arrange_container, "field 'rl_arrange_container'", RelativeLayout.class);
    viewRlArrangeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_bookinfo_zishu = Utils.findRequiredViewAsType(source, R.id.tv_bookinfo_zishu, "field 'tv_bookinfo_zishu'", TextView.class);
    target.tv_bookinfo_zhangjie = Utils.findRequiredViewAsType(source, R.id.tv_bookinfo_zhangjie, "field 'tv_bookinfo_zhangjie'", TextView.class);
    target.tv_bookinfo_nianji = Utils.findRequiredViewAsType(source, R.id.tv_bookinfo_nianji, "field 'tv_bookinfo_nianji'", TextView.class);
    target.tv_bookinfo_tianshu = Utils.findRequiredViewAsType(source, R.id.tv_bookinfo_tianshu, "field 'tv_bookinfo_tianshu'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confire_arrange_tv, "field 'confire_arrange_tv' and method 'onClick'");
    target.confire_arrange_tv = Utils.castView(view, R.id.confire_arrange_tv, "field 'confire_arrange_tv'", TextView.class);
    viewConfireArrangeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_short_summary = Utils.findRequiredViewAsType(source, R.id.tv_short_summary, "field 'tv_short_summary'", TextView.class);
    target.tv_mind_sum = Utils.findRequiredViewAsType(source, R.id.tv_mind_sum, "field 'tv_mind_sum'", TextView.class);
    target.tv_round_sum = Utils.findRequiredViewAsType(source, R.id.tv_round_sum, "field 'tv_round_sum'", TextView.class);
    target.tv_sound_sum = Utils.findRequiredViewAsType(source, R.id.tv_sound_sum, "field 'tv_sound_sum'", TextView.class);
    target.tv_ebook_sum = Utils.findRequiredViewAsType(source, R.id.tv_ebook_sum, "field 'tv_ebook_sum'", TextView.class);
    target.tv_guide_sum = Utils.findRequiredViewAsType(source, R.id.tv_guide_sum, "field 'tv_guide_sum'", TextView.class);
    // Lookups match on the resource id alone, so the toolbar id fills the field ymlToolbar and the
    // recyclerView-style names need not match the field names.
    target.ymlToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'ymlToolbar'", YMLToolbar.class);
    target.llStudyDesign = Utils.findRequiredViewAsType(source, R.id.ll_study_design, "field 'llStudyDesign'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_read, "field 'tv_guide_read' and method 'onClick'");
    target.tv_guide_read = Utils.castView(view, R.id.tv_guide_read, "field 'tv_guide_read'", TextView.class);
    viewTvGuideRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_read, "field 'tv_report_read' and method 'onClick'");
    target.tv_report_read = Utils.castView(view, R.id.tv_report_read, "field 'tv_report_read'", TextView.class);
    viewTvReportRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_peoples and class_name_tv are plain TextView bindings. Only arrangeToTalBookTV and
    // recommendStudentTv in this stretch are clickable.
    target.tv_peoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tv_peoples'", TextView.class);
    target.class_name_tv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'class_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrangeToTalBookTV, "field 'arrangeToTalBookTV' and method 'onClick'");
    target.arrangeToTalBookTV = Utils.castView(view, R.id.arrangeToTalBookTV, "field 'arrangeToTalBookTV'", TextView.class);
    viewArrangeToTalBookTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendStudentTv, "field 'recommendStudentTv' and method 'onClick'");
    target.recommendStudentTv = Utils.castView(view, R.id.recommendStudentTv, "field 'recommendStudentTv'", TextView.class);
    viewRecommendStudentTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.nobook_tips = Utils.findRequiredViewAsType(source, R.id.nobook_tips, "field 'nobook_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_winter, "field 'tv_check_winter' and method 'onClick'");
    target.tv_check_winter = Utils.castView(view, R.id.tv_check_winter, "field 'tv_check_winter'", TextView.class);
    viewTvCheckWinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // bottomLl is bound as a plain View, so any view class at that id is accepted without a type
    // check.
    target.bottomLl = Utils.findRequiredView(source, R.id.bottomLl, "field 'bottomLl'");
    target.iv_spaceline1 = Utils.findRequiredViewAsType(source, R.id.iv_spaceline1, "field 'iv_spaceline1'", ImageView.class);
    target.iv_spaceline2 = Utils.findRequiredViewAsType(source, R.id.iv_spaceline2, "field 'iv_spaceline2'", ImageView.class);
    target.iv_spaceline3 = Utils.findRequiredViewAsType(source, R.id.iv_spaceline3, "field 'iv_spaceline3'", ImageView.class);
    // iv_arrange_close is the last view that gets both an activity field and a listener. The next
    // binding keeps only the listener.
    view = Utils.findRequiredView(source, R.id.iv_arrange_close, "field 'iv_arrange_close' and method 'onClick'");
    target.iv_arrange_close = Utils.castView(view, R.id.iv_arrange_close, "field 'iv_arrange_close'", ImageView.class);
    viewIvArrangeClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_arrange_days is bound only for its click, and the description names just the method. No
    // activity field receives the view, so later code in the activity cannot reach it through this
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_arrange_days, "method 'onClick'");
    viewLlArrangeDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Releases the bindings. A second call throws IllegalStateException. Otherwise it nulls each
   * activity field, then detaches every listener and drops the holders.
   */
  @Override
  public void unbind() {
    BookDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a repeated call fails at the check above, before any field
    // or listener is touched.
    this.target = null;

    // From here on the activity sees null in each bound field, so callbacks that run after unbind
    // must not use them.
    target.countNumTv = null;
    target.mindCountTv = null;
    target.goThroughTv = null;
    target.bookContentTv = null;
    target.pic_iv = null;
    target.bookNameTv = null;
    target.authorNameTv = null;
    target.bookDesTv = null;
    target.scrollView = null;
    target.ratingbar = null;
    target.tv_score = null;
    target.tv_start_date = null;
    target.ll_no_resource = null;
    target.ll_have_resource = null;
    target.ll_student_resource = null;
    target.ll_mind = null;
    target.ll_round = null;
    target.ll_sound = null;
    target.ll_ebook = null;
    target.ll_quwei = null;
    target.ll_tap_container = null;
    target.ll_readplan_advise = null;
    target.ll_bookinfo_zishu = null;
    target.ll_bookinfo_zhangjie = null;
    target.ll_bookinfo_nianji = null;
    target.ll_bookinfo_tianshu = null;
    target.ll_arrange_class = null;
    target.ll_start_time = null;
    target.rl_arrange_container = null;
    target.tv_bookinfo_zishu = null;
    target.tv_bookinfo_zhangjie = null;
    target.tv_bookinfo_nianji = null;
    target.tv_bookinfo_tianshu = null;
    target.start_time_tv = null;
    target.time_tv = null;
    target.end_time_tv = null;
    target.confire_arrange_tv = null;
    target.tv_short_summary = null;
    target.tv_mind_sum = null;
    target.tv_round_sum = null;
    target.tv_sound_sum = null;
    target.tv_ebook_sum = null;
    target.tv_guide_sum = null;
    target.ymlToolbar = null;
    target.llStudyDesign = null;
    target.tv_guide_read = null;
    target.tv_report_read = null;
    target.tv_peoples = null;
    target.class_name_tv = null;
    target.arrangeToTalBookTV = null;
    target.recommendStudentTv = null;
    target.nobook_tips = null;
    target.tv_check_winter = null;
    target.bottomLl = null;
    target.iv_spaceline1 = null;
    target.iv_spaceline2 = null;
    target.iv_spaceline3 = null;
    target.iv_arrange_close = null;

    // Each anonymous listener holds the activity. Clearing the listeners removes that path from
    // the view tree back to the activity, and the holders are needed because the activity fields
    // are already null.
    viewLlMind.setOnClickListener(null);
    viewLlMind = null;
    viewLlRound.setOnClickListener(null);
    viewLlRound = null;
    viewLlSound.setOnClickListener(null);
    viewLlSound = null;
    viewLlEbook.setOnClickListener(null);
    viewLlEbook = null;
    viewLlQuwei.setOnClickListener(null);
    viewLlQuwei = null;
    viewLlArrangeClass.setOnClickListener(null);
    viewLlArrangeClass = null;
    viewLlStartTime.setOnClickListener(null);
    viewLlStartTime = null;
    viewRlArrangeContainer.setOnClickListener(null);
    viewRlArrangeContainer = null;
    viewConfireArrangeTv.setOnClickListener(null);
    viewConfireArrangeTv = null;
    viewTvGuideRead.setOnClickListener(null);
    viewTvGuideRead = null;
    viewTvReportRead.setOnClickListener(null);
    viewTvReportRead = null;
    viewArrangeToTalBookTV.setOnClickListener(null);
    viewArrangeToTalBookTV = null;
    viewRecommendStudentTv.setOnClickListener(null);
    viewRecommendStudentTv = null;
    viewTvCheckWinter.setOnClickListener(null);
    viewTvCheckWinter = null;
    viewIvArrangeClose.setOnClickListener(null);
    viewIvArrangeClose = null;
    // This view is reachable here only through its holder, since the constructor never assigned it
    // to an activity field.
    viewLlArrangeDays.setOnClickListener(null);
    viewLlArrangeDays = null;
  }
}
