/*
 * Butter Knife view binding for MyQuestionFragment. The constructor finds five views in the
 * inflated source and stores them in the fragment's fields, and unbind sets those fields back to
 * null. The constructor must run before the fields are read, and unbind may run at most once.
 */
package app.teacher.code.modules.makequestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MyQuestionFragment_ViewBinding implements Unbinder {
  private MyQuestionFragment target;

  public MyQuestionFragment_ViewBinding(MyQuestionFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, so every id used here must
    // exist in the fragment's layout. The next two fields take their ids question_no_recyclerview
    // and question_no_recyclerview2 under different names.
    target.question_no_recyclerviewFram_rl = Utils.findRequiredView(source, R.id.question_no_recyclerviewFram_rl, "field 'question_no_recyclerviewFram_rl'");
    target.question_no_recyclerviewFram = Utils.findRequiredViewAsType(source, R.id.question_no_recyclerview, "field 'question_no_recyclerviewFram'", RecyclerView.class);
    target.question_no_recyclerviewTop = Utils.findRequiredViewAsType(source, R.id.question_no_recyclerview2, "field 'question_no_recyclerviewTop'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.edit_iv = Utils.findRequiredView(source, R.id.edit_iv, "field 'edit_iv'");
  }

  @Override
  public void unbind() {
    MyQuestionFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds null and throws
    // instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_no_recyclerviewFram_rl = null;
    target.question_no_recyclerviewFram = null;
    target.question_no_recyclerviewTop = null;
    target.mRecyclerView = null;
    target.edit_iv = null;
  }
}
