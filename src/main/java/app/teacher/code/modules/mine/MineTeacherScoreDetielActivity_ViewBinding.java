/*
 * Binds the score list layout to MineTeacherScoreDetielActivity. It stores the PtrRecyclerView in
 * the activity's field and forwards taps on the back view to onClick through a debouncing
 * listener. unbind clears both and throws if called a second time.
 */
package app.teacher.code.modules.mine;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MineTeacherScoreDetielActivity_ViewBinding implements Unbinder {
  private MineTeacherScoreDetielActivity target;

  /**
   * The back view has no activity field, so this reference is what lets unbind remove its
   * listener.
   */
  private View viewScoreDetielBack;

  public MineTeacherScoreDetielActivity_ViewBinding(final MineTeacherScoreDetielActivity target,
      View source) {
    this.target = target;

    View view;
    target.score_detiel_rv = Utils.findRequiredViewAsType(source, R.id.score_detiel_rv, "field 'score_detiel_rv'", PtrRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.score_detiel_back, "method 'onClick'");
    viewScoreDetielBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineTeacherScoreDetielActivity target = this.target;
    // Reaching here with a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.score_detiel_rv = null;

    viewScoreDetielBack.setOnClickListener(null);
    viewScoreDetielBack = null;
  }
}
