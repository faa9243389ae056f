/*
 * Connects ClassStudentListActivity's annotated fields to views found in a given root view, and
 * routes taps on the invite text to the activity's onClick through a debouncing listener. unbind()
 * releases those references and removes the listener, and may be called only once.
 */
package app.teacher.code.modules.myclass;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ClassStudentListActivity_ViewBinding implements Unbinder {
  private ClassStudentListActivity target;

  /**
   * Keeps the invite view so that unbind() can remove its click listener after the target fields
   * are cleared.
   */
  private View view2131297143;

  public ClassStudentListActivity_ViewBinding(final ClassStudentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id, and the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.invite_tudent_tv, "field 'invite_tudent_tv' and method 'onClick'");
    target.invite_tudent_tv = Utils.castView(view, R.id.invite_tudent_tv, "field 'invite_tudent_tv'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.class_rool = Utils.findRequiredView(source, R.id.class_rool, "field 'class_rool'");
    target.student_list_rv = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'student_list_rv'", PtrRecyclerView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.class_manager_tv = Utils.findRequiredView(source, R.id.class_manager_tv, "field 'class_manager_tv'");
  }

  @Override
  public void unbind() {
    ClassStudentListActivity target = this.target;
    // A second call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_tudent_tv = null;
    target.class_rool = null;
    target.student_list_rv = null;
    target.root = null;
    target.class_manager_tv = null;

    view2131297143.setOnClickListener(null);
    view2131297143 = null;
  }
}
