/*
 * Connects CheckQiMoActivity's three annotated view fields to views inside the given source view,
 * and clears them on unbind. The constructor looks up each id with findRequiredViewAsType, which
 * throws with the field's name if the view is missing or of the wrong type. unbind works once; a
 * second call throws IllegalStateException because target was already nulled.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckQiMoActivity_ViewBinding implements Unbinder {
  private CheckQiMoActivity target;

  public CheckQiMoActivity_ViewBinding(CheckQiMoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.question_list = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'question_list'", TextView.class);
    target.question_top_list = Utils.findRequiredViewAsType(source, R.id.question_top_list, "field 'question_top_list'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckQiMoActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call hits the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.question_list = null;
    target.question_top_list = null;
  }
}
