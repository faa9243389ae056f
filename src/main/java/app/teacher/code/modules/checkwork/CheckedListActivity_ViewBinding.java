/*
 * Implements ButterKnife view binding for CheckedListActivity. The constructor looks up each id in
 * source and stores the view in the matching activity field, and findRequiredViewAsType also casts
 * to the field's declared type. unbind clears the same fields and drops the target reference. The
 * activity therefore has usable views only between the constructor and unbind.
 */
package app.teacher.code.modules.checkwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckedListActivity_ViewBinding implements Unbinder {
  private CheckedListActivity target;

  public CheckedListActivity_ViewBinding(CheckedListActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field if the id is absent from source,
    // so a layout missing any of these ids fails here rather than later.
    target.back_iv = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.class_type_rl = Utils.findRequiredView(source, R.id.class_type_rl, "field 'class_type_rl'");
    target.task_type_rl = Utils.findRequiredView(source, R.id.task_type_rl, "field 'task_type_rl'");
    target.control_ll = Utils.findRequiredView(source, R.id.control_ll, "field 'control_ll'");
    target.rescouse_rl = Utils.findRequiredView(source, R.id.rescouse_rl, "field 'rescouse_rl'");
    target.class_tv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'class_tv'", TextView.class);
    target.task_tv = Utils.findRequiredViewAsType(source, R.id.task_tv, "field 'task_tv'", TextView.class);
    target.class_iv = Utils.findRequiredViewAsType(source, R.id.class_iv, "field 'class_iv'", ImageView.class);
    target.task_type_iv = Utils.findRequiredViewAsType(source, R.id.task_type_iv, "field 'task_type_iv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.class_recyclerview = Utils.findRequiredViewAsType(source, R.id.class_recyclerview, "field 'class_recyclerview'", RecyclerView.class);
    target.task_recyclerview = Utils.findRequiredViewAsType(source, R.id.task_recyclerview, "field 'task_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckedListActivity target = this.target;
    // The binding can be cleared only once. A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views after unbinding.
    target.back_iv = null;
    target.class_type_rl = null;
    target.task_type_rl = null;
    target.control_ll = null;
    target.rescouse_rl = null;
    target.class_tv = null;
    target.task_tv = null;
    target.class_iv = null;
    target.task_type_iv = null;
    target.mRecyclerView = null;
    target.class_recyclerview = null;
    target.task_recyclerview = null;
  }
}
