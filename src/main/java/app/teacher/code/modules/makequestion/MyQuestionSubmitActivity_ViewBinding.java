/*
 * Binds the submit screen's five view fields to their layout ids on construction and clears them
 * on unbind. Every lookup is required, so a missing id fails during construction with the field
 * name in the message; unbind works once and throws if called again.
 */
package app.teacher.code.modules.makequestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MyQuestionSubmitActivity_ViewBinding implements Unbinder {
  private MyQuestionSubmitActivity target;

  public MyQuestionSubmitActivity_ViewBinding(MyQuestionSubmitActivity target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.scrollRecyclerview = Utils.findRequiredViewAsType(source, R.id.question_no_recyclerview2, "field 'scrollRecyclerview'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.edit_iv = Utils.findRequiredView(source, R.id.edit_iv, "field 'edit_iv'");
    target.commitTv = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv'");
  }

  @Override
  public void unbind() {
    MyQuestionSubmitActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.scrollRecyclerview = null;
    target.mRecyclerView = null;
    target.edit_iv = null;
    target.commitTv = null;
  }
}
