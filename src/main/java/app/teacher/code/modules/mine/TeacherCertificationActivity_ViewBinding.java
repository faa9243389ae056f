/*
 * Connects the certification activity to its inflated layout: the constructor looks up each id in
 * source, stores the view in the matching activity field and, for five clickable views, installs a
 * listener that forwards the tap to target.onClick. Lookups throw if a required id is missing or,
 * where a type is given, if the view has another class. The clickable views are also kept here so
 * unbind can detach their listeners; unbind nulls the activity fields, clears those listeners and
 * can succeed only once because target is nulled first.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

@SuppressWarnings("unchecked")
public class TeacherCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private TeacherCertificationActivity target;

  /**
   * This and the four fields below hold the views that got click listeners, so unbind can still
   * remove them after the activity fields are cleared.
   */
  private View viewUnderreviewOutQuestionTv;

  private View viewUpdataRl;

  private View viewSkipTv;

  private View viewUpdataLl;

  private View viewWeichatTv;

  public TeacherCertificationActivity_ViewBinding(final TeacherCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.take_photo_iv = Utils.findRequiredViewAsType(source, R.id.take_photo_iv, "field 'take_photo_iv'", ImageView.class);
    target.underreview_tv = Utils.findRequiredViewAsType(source, R.id.underreview_tv, "field 'underreview_tv'", TextView.class);
    target.underreview_out_question = Utils.findRequiredView(source, R.id.underreview_out_question, "field 'underreview_out_question'");
    // The description text only feeds the error message thrown when the id is absent; castView
    // then checks that the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.underreview_out_question_tv, "field 'underreview_out_question_tv' and method 'onClick'");
    target.underreview_out_question_tv = Utils.castView(view, R.id.underreview_out_question_tv, "field 'underreview_out_question_tv'", TextView.class);
    viewUnderreviewOutQuestionTv = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so a double tap reaches onClick once; all five clickable views forward to the same
    // target.onClick, so it has to branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.updata_rl, "field 'updata_rl' and method 'onClick'");
    // Stored without a cast, so any view class under this id is accepted.
    target.updata_rl = view;
    viewUpdataRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_tv, "field 'skip_tv' and method 'onClick'");
    target.skip_tv = view;
    viewSkipTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.updata_tv = Utils.findRequiredViewAsType(source, R.id.updata_tv, "field 'updata_tv'", TextView.class);
    target.tip_tv1 = Utils.findRequiredViewAsType(source, R.id.tip_tv1, "", TextView.class);
    target.tips_ll1 = Utils.findRequiredView(source, R.id.tips_ll1, "field 'tips_ll1'");
    target.tips_ll2 = Utils.findRequiredView(source, R.id.tips_ll2, "field 'tips_ll2'");
    target.tip_tv = Utils.findRequiredView(source, R.id.tip_tv, "");
    view = Utils.findRequiredView(source, R.id.updata_ll, "field 'updata_ll' and method 'onClick'");
    target.updata_ll = view;
    viewUpdataLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image_updata = Utils.findRequiredViewAsType(source, R.id.image_updata, "field 'image_updata'", ImageView.class);
    target.weichat_iv = Utils.findRequiredViewAsType(source, R.id.weichat_iv, "field 'weichat_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weichat_tv, "field 'weichat_tv' and method 'onClick'");
    target.weichat_tv = Utils.castView(view, R.id.weichat_tv, "field 'weichat_tv'", TextView.class);
    viewWeichatTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_updata = Utils.findRequiredViewAsType(source, R.id.text_updata, "field 'text_updata'", TextView.class);
    target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'root_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeacherCertificationActivity target = this.target;
    // Checking before clearing makes a second unbind fail fast instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.take_photo_iv = null;
    target.underreview_tv = null;
    target.underreview_out_question = null;
    target.underreview_out_question_tv = null;
    target.updata_rl = null;
    target.skip_tv = null;
    target.updata_tv = null;
    target.tip_tv1 = null;
    target.tips_ll1 = null;
    target.tips_ll2 = null;
    target.tip_tv = null;
    target.updata_ll = null;
    target.image_updata = null;
    target.weichat_iv = null;
    target.weichat_tv = null;
    target.text_updata = null;
    target.root_ll = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable after unbind.
    viewUnderreviewOutQuestionTv.setOnClickListener(null);
    viewUnderreviewOutQuestionTv = null;
    viewUpdataRl.setOnClickListener(null);
    viewUpdataRl = null;
    viewSkipTv.setOnClickListener(null);
    viewSkipTv = null;
    viewUpdataLl.setOnClickListener(null);
    viewUpdataLl = null;
    viewWeichatTv.setOnClickListener(null);
    viewWeichatTv = null;
  }
}
