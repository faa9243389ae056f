/*
 * Binds SimilarQuestionActivity's back button, frame and list from the source layout, and sends
 * back-button clicks to its onClick. unbind clears all three fields and removes the back button's
 * listener.
 */
package app.teacher.code.modules.makequestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class SimilarQuestionActivity_ViewBinding implements Unbinder {
  private SimilarQuestionActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is nulled.
   */
  private View back_iv;

  public SimilarQuestionActivity_ViewBinding(final SimilarQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id fails binding. The view is then cast to ImageView for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    back_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl is bound as a plain View with no listener.
    target.fl = Utils.findRequiredView(source, R.id.fl, "field 'fl'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SimilarQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.fl = null;
    target.rv = null;

    back_iv.setOnClickListener(null);
    back_iv = null;
  }
}
