/*
 * Looks up views in a PreviewFragment's layout, stores them in the fragment's fields, and sends
 * clicks on eight of them to the fragment's single onClick method. findRequiredView and
 * findRequiredViewAsType fail with an IllegalStateException that names the field when a view id is
 * missing, and the cast versions also fail when the type does not match. unbind clears the
 * fragment's fields and detaches every listener it set, and it can run only once per binding.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PreviewFragment_ViewBinding implements Unbinder {
  private PreviewFragment target;

  /**
   * These fields keep the clickable views so that unbind can still detach their listeners after it
   * has already nulled the matching fields on the fragment.
   */
  private View arrangeAtonceView;
  private View addMoreHwView;
  private View addReadAloudView;
  private View addThemeView;
  private View addHwView;
  private View addSynchronizedExerciseView;
  private View addReadTaskView;
  private View addReadAloudView2;

  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.arrange_atonce_tv, "field 'arrange_atonce_tv' and method 'onClick'");
    target.arrange_atonce_tv = view;
    arrangeAtonceView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // fully handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_more_hw_tv, "field 'add_more_hw_tv' and method 'onClick'");
    target.add_more_hw_tv = view;
    addMoreHwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_read_aloud_tv, "field 'add_read_aloud_tv' and method 'onClick'");
    target.add_read_aloud_tv = view;
    addReadAloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_theme_tv, "field 'add_theme_tv' and method 'onClick'");
    target.add_theme_tv = view;
    addThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_hw_rl, "field 'add_hw_rl' and method 'onClick'");
    target.add_hw_rl = view;
    addHwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_synchronizd_exercise_tv, "field 'add_synchronizd_exercise_tv' and method 'onClick'");
    target.add_synchronizd_exercise_tv = view;
    addSynchronizedExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addReadTaskll2 is bound as a field only and gets no click listener, so it has no matching
    // entry among the tracked views.
    target.addReadTaskll2 = Utils.findRequiredView(source, R.id.addReadTaskll2, "field 'addReadTaskll2'");
    view = Utils.findRequiredView(source, R.id.addReadTaskll3, "field 'addReadTaskll3' and method 'onClick'");
    target.addReadTaskll3 = view;
    addReadTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_read_aloud_tv2, "field 'add_read_aloud_tv2' and method 'onClick'");
    // The view is stored as a TextView, while the click listener is set on the same view through
    // its plain View reference.
    target.add_read_aloud_tv2 = Utils.castView(view, R.id.add_read_aloud_tv2, "field 'add_read_aloud_tv2'", TextView.class);
    addReadAloudView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field binding only; check_question_num gets no click handling.
    target.check_question_num = Utils.findRequiredViewAsType(source, R.id.check_question_num, "field 'check_question_num'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.arrange_atonce_tv = null;
    target.add_more_hw_tv = null;
    target.add_read_aloud_tv = null;
    target.add_theme_tv = null;
    target.add_hw_rl = null;
    target.add_synchronizd_exercise_tv = null;
    target.addReadTaskll2 = null;
    target.addReadTaskll3 = null;
    target.add_read_aloud_tv2 = null;
    target.check_question_num = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it after unbinding.
    arrangeAtonceView.setOnClickListener(null);
    arrangeAtonceView = null;
    addMoreHwView.setOnClickListener(null);
    addMoreHwView = null;
    addReadAloudView.setOnClickListener(null);
    addReadAloudView = null;
    addThemeView.setOnClickListener(null);
    addThemeView = null;
    addHwView.setOnClickListener(null);
    addHwView = null;
    addSynchronizedExerciseView.setOnClickListener(null);
    addSynchronizedExerciseView = null;
    addReadTaskView.setOnClickListener(null);
    addReadTaskView = null;
    addReadAloudView2.setOnClickListener(null);
    addReadAloudView2 = null;
  }
}
