/*
 * Connects the activity's fields to views in the given layout and sends taps on five views to the
 * activity's onClick. The constructor looks up every required view and casts it to its field type.
 * It also attaches a debouncing click listener to the clickable ones and keeps a reference to
 * each, so that unbind can remove them. unbind then clears every field and listener, and a second
 * unbind call throws.
 */
package app.teacher.code.modules.checkwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.view.WaveLineView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckLangduWordStudentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private CheckLangduWordStudentActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View recordCommentRlView;

  private View recordAgainView;

  private View playVoiceRlView;

  private View postStudentView;

  private View voiceStartView;

  public CheckLangduWordStudentActivity_ViewBinding(final CheckLangduWordStudentActivity target,
      View source) {
    this.target = target;

    // Temporary holder reused for each view that needs both a field and a click listener.
    View view;
    target.dabiao_tv = Utils.findRequiredViewAsType(source, R.id.dabiao_tv, "field 'dabiao_tv'", 
        TextView.class);
    target.question_count_tv = Utils.findRequiredViewAsType(source, R.id.question_count_tv, "field 'question_count_tv'", 
        TextView.class);
    target.word_rv = Utils.findRequiredViewAsType(source, R.id.word_rv, "field 'word_rv'", 
        RecyclerView.class);
    target.text_rv = Utils.findRequiredViewAsType(source, R.id.text_rv, "field 'text_rv'", 
        RecyclerView.class);
    // findRequiredView throws when the id is absent from source, so a layout without one of these
    // ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.record_comment_rl, "field 'record_comment_rl' and method 'onClick'");
    target.record_comment_rl = Utils.castView(view, R.id.record_comment_rl, "field 'record_comment_rl'", RelativeLayout.class);
    recordCommentRlView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.record_rl = Utils.findRequiredViewAsType(source, R.id.record_rl, "field 'record_rl'", 
        RelativeLayout.class);
    target.control_all_rl = Utils.findRequiredViewAsType(source, R.id.control_all_rl, "field 'control_all_rl'", 
        RelativeLayout.class);
    target.post_student_ll = Utils.findRequiredViewAsType(source, R.id.post_student_ll, "field 'post_student_ll'", 
        LinearLayout.class);
    // voice_start is both a field and a click target, so it is cast and given a listener like
    // record_comment_rl.
    view = Utils.findRequiredView(source, R.id.voice_start, "field 'voice_start' and method 'onClick'");
    target.voice_start = Utils.castView(view, R.id.voice_start, "field 'voice_start'", ImageView.class);
    voiceStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.record_image = Utils.findRequiredViewAsType(source, R.id.record_image, "field 'record_image'", 
        ImageView.class);
    target.record_anim_image = Utils.findRequiredViewAsType(source, R.id.record_anim_image, "field 'record_anim_image'", 
        ImageView.class);
    target.voice_time_tv = Utils.findRequiredViewAsType(source, R.id.voice_time_tv, "field 'voice_time_tv'", 
        TextView.class);
    target.voice_tv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voice_tv'", 
        TextView.class);
    target.start_speak_tv = Utils.findRequiredViewAsType(source, R.id.start_speak_tv, "field 'start_speak_tv'", 
        TextView.class);
    target.record_time_tv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'record_time_tv'", 
        TextView.class);
    target.waveLineView = Utils.findRequiredViewAsType(source, R.id.waveLineView, "field 'waveLineView'", 
        WaveLineView.class);
    // word_ll and text_ll are bound as plain View with no cast, because the activity only changes
    // their visibility.
    target.word_ll = Utils.findRequiredView(source, R.id.word_ll, "field 'word_ll'");
    target.text_ll = Utils.findRequiredView(source, R.id.text_ll, "field 'text_ll'");
    // record_again, play_voice_rl and post_student have no field in the activity; they are bound
    // only to route clicks.
    view = Utils.findRequiredView(source, R.id.record_again, "method 'onClick'");
    recordAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_voice_rl, "method 'onClick'");
    playVoiceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_student, "method 'onClick'");
    postStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckLangduWordStudentActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dabiao_tv = null;
    target.question_count_tv = null;
    target.word_rv = null;
    target.text_rv = null;
    target.record_comment_rl = null;
    target.record_rl = null;
    target.control_all_rl = null;
    target.post_student_ll = null;
    target.voice_start = null;
    target.record_image = null;
    target.record_anim_image = null;
    target.voice_time_tv = null;
    target.voice_tv = null;
    target.start_speak_tv = null;
    target.record_time_tv = null;
    target.waveLineView = null;
    target.word_ll = null;
    target.text_ll = null;

    // Removing the listeners drops their references to target, so the views no longer hold on to
    // the activity.
    recordCommentRlView.setOnClickListener(null);
    recordCommentRlView = null;
    voiceStartView.setOnClickListener(null);
    voiceStartView = null;
    recordAgainView.setOnClickListener(null);
    recordAgainView = null;
    playVoiceRlView.setOnClickListener(null);
    playVoiceRlView = null;
    postStudentView.setOnClickListener(null);
    postStudentView = null;
  }
}
