/*
 * Connects RewardAnwserActivity to its layout. The constructor looks up the three required views
 * into the activity's fields and routes both button clicks to onClick through debouncing
 * listeners. unbind releases all of these and can run only once.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class RewardAnwserActivity_ViewBinding implements Unbinder {
  private RewardAnwserActivity target;
  private View cancelView;
  private View releaseView;

  public RewardAnwserActivity_ViewBinding(final RewardAnwserActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvEmsConts = Utils.findRequiredViewAsType(source, R.id.tv_ems_conts, "field 'tvEmsConts'", TextView.class);
    View view;
    // Both buttons share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RewardAnwserActivity target = this.target;
    // A second call finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvQuestion = null;
    target.tvEmsConts = null;

    // Listeners are removed from the kept button views so the views no longer reference the
    // activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
