/*
 * Binds CheckExerciseActivity's three @BindView fields by looking up each required view by id in
 * source and assigning it into the activity. unbind clears those fields and the stored target. A
 * second unbind call throws IllegalStateException because target is already null.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckExerciseActivity_ViewBinding implements Unbinder {
  private CheckExerciseActivity target;

  public CheckExerciseActivity_ViewBinding(CheckExerciseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.question_list = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'question_list'", TextView.class);
    target.question_top_list = Utils.findRequiredViewAsType(source, R.id.question_top_list, "field 'question_top_list'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckExerciseActivity target = this.target;
    // Nulling target before clearing the fields is what lets a repeated unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.question_list = null;
    target.question_top_list = null;
  }
}
