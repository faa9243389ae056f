/*
 * Binds an activity's views from a source view hierarchy, looking each one up by resource id and
 * storing it in a field of the target. Five question text views and the title bar's left view all
 * get click listeners that call one shared onClick on the target. The constructor does all the
 * binding, and unbind later clears the fields and listeners. unbind can run only once per binding.
 */
package app.teacher.code.modules.makequestion;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MakeQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks the bindings as cleared.
   */
  private MakeQuestionActivity target;

  /**
   * These view references are kept only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View firstQuTvView;

  private View secondQuTvView;

  private View threeQuTvView;

  private View fourQuTvView;

  private View fiveQuTvView;

  private View titleBarLeftView;

  /**
   * Each looked-up id must exist in source, and any typed field must match its class, or the
   * lookup throws and binding stops partway.
   */
  public MakeQuestionActivity_ViewBinding(final MakeQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the listener, so the stored field and the clicked view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.firstQuTv, "field 'firstQuTv' and method 'onClick'");
    target.firstQuTv = Utils.castView(view, R.id.firstQuTv, "field 'firstQuTv'", TextView.class);
    firstQuTvView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so onClick must tell the sources apart by the
        // clicked view, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondQuTv, "field 'secondQuTv' and method 'onClick'");
    target.secondQuTv = Utils.castView(view, R.id.secondQuTv, "field 'secondQuTv'", TextView.class);
    secondQuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeQuTv, "field 'threeQuTv' and method 'onClick'");
    target.threeQuTv = Utils.castView(view, R.id.threeQuTv, "field 'threeQuTv'", TextView.class);
    threeQuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourQuTv, "field 'fourQuTv' and method 'onClick'");
    target.fourQuTv = Utils.castView(view, R.id.fourQuTv, "field 'fourQuTv'", TextView.class);
    fourQuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiveQuTv, "field 'fiveQuTv' and method 'onClick'");
    target.fiveQuTv = Utils.castView(view, R.id.fiveQuTv, "field 'fiveQuTv'", TextView.class);
    fiveQuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // titleDesTv and root are bound as plain View, with no type cast or check.
    target.titleDesTv = Utils.findRequiredView(source, R.id.titleDesTv, "field 'titleDesTv'");
    target.secondFl = Utils.findRequiredViewAsType(source, R.id.secondFl, "field 'secondFl'", FrameLayout.class);
    target.threeFl = Utils.findRequiredViewAsType(source, R.id.threeFl, "field 'threeFl'", FrameLayout.class);
    target.fourFl = Utils.findRequiredViewAsType(source, R.id.fourFl, "field 'fourFl'", FrameLayout.class);
    target.fiveFl = Utils.findRequiredViewAsType(source, R.id.fiveFl, "field 'fiveFl'", FrameLayout.class);
    target.firstFl = Utils.findRequiredViewAsType(source, R.id.firstFl, "field 'firstFl'", FrameLayout.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // This view is never stored on the target; it is bound only to get a click listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'onClick'");
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MakeQuestionActivity target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding references to the bound views.
    target.viewPager = null;
    target.firstQuTv = null;
    target.secondQuTv = null;
    target.threeQuTv = null;
    target.fourQuTv = null;
    target.fiveQuTv = null;
    target.titleDesTv = null;
    target.secondFl = null;
    target.threeFl = null;
    target.fourFl = null;
    target.fiveFl = null;
    target.firstFl = null;
    target.root = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the activity.
    firstQuTvView.setOnClickListener(null);
    firstQuTvView = null;
    secondQuTvView.setOnClickListener(null);
    secondQuTvView = null;
    threeQuTvView.setOnClickListener(null);
    threeQuTvView = null;
    fourQuTvView.setOnClickListener(null);
    fourQuTvView = null;
    fiveQuTvView.setOnClickListener(null);
    fiveQuTvView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
