/*
 * A Butter Knife binder. Its constructor finds the RecyclerView and the ViewPager in the given
 * view by id and assigns them to the activity's fields. The "Required" lookup fails if either view
 * is missing or has the wrong type. unbind clears both fields and the target.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MyQuestionDetailActivity_ViewBinding implements Unbinder {
  private MyQuestionDetailActivity target;

  public MyQuestionDetailActivity_ViewBinding(MyQuestionDetailActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyQuestionDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mViewPager = null;
  }
}
