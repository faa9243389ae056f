/*
 * Connects ChooseHwContentActivity's fields to views in its layout and sends taps on its clickable
 * views to the activity's onClick. The constructor looks up each id under the source view, assigns
 * it to the activity field and, for the nine clickable ids, sets a debouncing listener and keeps
 * its own reference to the view. unbind reverses this in one pass: it clears the activity fields
 * and then removes the listeners through the kept references. It works only once per binding.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.MarqueeTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ChooseHwContentActivity_ViewBinding implements Unbinder {
  private ChooseHwContentActivity target;

  /**
   * These references are kept apart from the target's fields because unbind nulls those fields
   * first and still needs the views to remove their listeners.
   */
  private View readAloudTextLlView;
  private View readAloudTextLl3View;
  private View chineseThemeStudySeriesView;
  private View readingBookView;
  private View synchronousExerciseView;
  private View readAloudTextLl2View;
  private View finalExamView;
  private View winterVacationView;
  private View messageCloseView;

  /**
   * source is the root searched for every id. Each required lookup fails if the id is missing,
   * using the quoted text to name the field and method. A layout that drops any of these ids
   * therefore fails as soon as binding runs, before any click is handled.
   */
  public ChooseHwContentActivity_ViewBinding(ChooseHwContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.read_aloud_text_ll, "field 'readAloudTextLl' and method 'onClick'");
    target.readAloudTextLl = view;
    readAloudTextLlView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous one is
    // handled. Every clickable view forwards to the same target.onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_aloud_text_ll3, "field 'read_aloud_text_ll3' and method 'onClick'");
    target.read_aloud_text_ll3 = view;
    readAloudTextLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_theme_study_series_ll, "field 'chineseThemeStudySeriesLl' and method 'onClick'");
    target.chineseThemeStudySeriesLl = view;
    chineseThemeStudySeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reading_book_ll, "field 'reading_book_ll' and method 'onClick'");
    target.reading_book_ll = view;
    readingBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // root gets no listener; it is the view the activity returns from getLoadingTargetView.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    view = Utils.findRequiredView(source, R.id.synchronous_exercise_cv, "field 'synchronous_exercise_cv' and method 'onClick'");
    target.synchronous_exercise_cv = view;
    synchronousExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType also checks the view's class, so each of these ids must resolve to a
    // TextView, or a MarqueeTextView for message_content, or binding fails.
    target.synchronized_exercise_des_tv = Utils.findRequiredViewAsType(source, R.id.synchronized_exercise_des_tv, "field 'synchronized_exercise_des_tv'", TextView.class);
    target.read_aloud_des_tv = Utils.findRequiredViewAsType(source, R.id.read_aloud_des_tv, "field 'read_aloud_des_tv'", TextView.class);
    target.theme_des_tv = Utils.findRequiredViewAsType(source, R.id.theme_des_tv, "field 'theme_des_tv'", TextView.class);
    target.yuwen_new_tips = Utils.findRequiredViewAsType(source, R.id.yuwen_new_tips, "field 'yuwen_new_tips'", TextView.class);
    target.read_classic_des_tv = Utils.findRequiredViewAsType(source, R.id.read_classic_des_tv, "field 'read_classic_des_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.read_aloud_text_ll2, "field 'read_aloud_text_ll2' and method 'onClick'");
    target.read_aloud_text_ll2 = view;
    readAloudTextLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.langdu_tip_tv = Utils.findRequiredViewAsType(source, R.id.langdu_tip_tv, "field 'langdu_tip_tv'", TextView.class);
    target.read_aloud_des_tv2 = Utils.findRequiredViewAsType(source, R.id.read_aloud_des_tv2, "field 'read_aloud_des_tv2'", TextView.class);
    target.read_aloud_des_tv3 = Utils.findRequiredViewAsType(source, R.id.read_aloud_des_tv3, "field 'read_aloud_des_tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.final_exam_ll, "field 'final_exam_ll' and method 'onClick'");
    target.final_exam_ll = view;
    finalExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.final_exam_des_tv = Utils.findRequiredViewAsType(source, R.id.final_exam_des_tv, "field 'final_exam_des_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.winter_vacation_ll, "field 'winter_vacation_ll' and method 'onClick'");
    target.winter_vacation_ll = view;
    winterVacationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.winter_vacation_des_tv = Utils.findRequiredViewAsType(source, R.id.winter_vacation_des_tv, "field 'winter_vacation_des_tv'", TextView.class);
    target.holiday_tips = Utils.findRequiredViewAsType(source, R.id.holiday_tips, "field 'holiday_tips'", TextView.class);
    target.message_content = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'message_content'", MarqueeTextView.class);
    // These two are bound as plain View because the activity changes only their visibility and
    // layout params.
    target.iv_support_print = Utils.findRequiredView(source, R.id.iv_support_print, "field 'iv_support_print'");
    target.message_tip_ll = Utils.findRequiredView(source, R.id.message_tip_ll, "field 'message_tip_ll'");
    view = Utils.findRequiredView(source, R.id.message_close, "field 'message_close' and method 'onClick'");
    target.message_close = view;
    messageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is taken and cleared first, so a second call finds it null and throws. Afterwards
   * every bound field on the activity is null, and activity code that touches them dereferences
   * null.
   */
  @Override
  public void unbind() {
    ChooseHwContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readAloudTextLl = null;
    target.read_aloud_text_ll3 = null;
    target.chineseThemeStudySeriesLl = null;
    target.reading_book_ll = null;
    target.root = null;
    target.synchronous_exercise_cv = null;
    target.synchronized_exercise_des_tv = null;
    target.read_aloud_des_tv = null;
    target.theme_des_tv = null;
    target.yuwen_new_tips = null;
    target.read_classic_des_tv = null;
    target.read_aloud_text_ll2 = null;
    target.langdu_tip_tv = null;
    target.read_aloud_des_tv2 = null;
    target.read_aloud_des_tv3 = null;
    target.final_exam_ll = null;
    target.final_exam_des_tv = null;
    target.winter_vacation_ll = null;
    target.winter_vacation_des_tv = null;
    target.holiday_tips = null;
    target.message_content = null;
    target.iv_support_print = null;
    target.message_tip_ll = null;
    target.message_close = null;

    // The anonymous listeners hold the target activity, so removing them stops the views from
    // holding the activity after unbinding.
    readAloudTextLlView.setOnClickListener(null);
    readAloudTextLlView = null;
    readAloudTextLl3View.setOnClickListener(null);
    readAloudTextLl3View = null;
    chineseThemeStudySeriesView.setOnClickListener(null);
    chineseThemeStudySeriesView = null;
    readingBookView.setOnClickListener(null);
    readingBookView = null;
    synchronousExerciseView.setOnClickListener(null);
    synchronousExerciseView = null;
    readAloudTextLl2View.setOnClickListener(null);
    readAloudTextLl2View = null;
    finalExamView.setOnClickListener(null);
    finalExamView = null;
    winterVacationView.setOnClickListener(null);
    winterVacationView = null;
    messageCloseView.setOnClickListener(null);
    messageCloseView = null;
  }
}
