/*
 * Binds the title text and the list of MyAnswerListActivity and sends clicks on the back icon to
 * its onClick. unbind clears both fields, removes that listener and may run only once.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MyAnswerListActivity_ViewBinding implements Unbinder {
  private MyAnswerListActivity target;

  private View titleBarLeftView;

  public MyAnswerListActivity_ViewBinding(final MyAnswerListActivity target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.ptrRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrRecyclerView, "field 'ptrRecyclerView'", PtrRecyclerView.class);
    // The back icon gets a listener but is not stored on the activity, so this private reference
    // is what unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "method 'onClick'");
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAnswerListActivity target = this.target;
    // Guards against a second unbind, when titleBarLeftView would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.ptrRecyclerView = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
