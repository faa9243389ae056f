/*
 * Binds CatchTopResultActivity to its inflated layout: each of its eight view fields is filled
 * from a required view of the expected type. The share and give-up views also get click listeners
 * that call the activity's onClick, which matches its @OnClick ids. unbind() clears every field
 * and both listeners, and it may run only once.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CatchTopResultActivity_ViewBinding implements Unbinder {
  private CatchTopResultActivity target;

  /**
   * The click views are held here as well because unbind() still has to detach their listeners
   * after the activity's fields are nulled.
   */
  private View shareView;

  private View giveupView;

  public CatchTopResultActivity_ViewBinding(final CatchTopResultActivity target, View source) {
    this.target = target;

    View view;
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.iv_envelop = Utils.findRequiredViewAsType(source, R.id.iv_envelop, "field 'iv_envelop'", ImageView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.ll_start_time = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    // A single lookup serves both the field and the click target, and castView checks the type, so
    // a wrong widget class in the layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_succamount = Utils.findRequiredViewAsType(source, R.id.tv_succamount, "field 'tv_succamount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_giveup, "field 'tv_giveup' and method 'onClick'");
    target.tv_giveup = Utils.castView(view, R.id.tv_giveup, "field 'tv_giveup'", TextView.class);
    giveupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CatchTopResultActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of acting on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_top = null;
    target.iv_envelop = null;
    target.tv_prompt = null;
    target.tv_open_time = null;
    target.ll_start_time = null;
    target.tv_share = null;
    target.tv_succamount = null;
    target.tv_giveup = null;

    shareView.setOnClickListener(null);
    shareView = null;
    giveupView.setOnClickListener(null);
    giveupView = null;
  }
}
