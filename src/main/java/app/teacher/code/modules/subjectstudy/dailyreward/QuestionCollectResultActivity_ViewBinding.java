/*
 * Binds seven views of QuestionCollectResultActivity: the title, the four share text views, the
 * back icon and the info text. Only back-icon clicks are sent to the activity's onClick. The back
 * icon is stored on the activity and also kept here, so that unbind can remove its listener after
 * clearing all seven activity fields. unbind throws if the binding was already cleared.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class QuestionCollectResultActivity_ViewBinding implements Unbinder {
  private QuestionCollectResultActivity target;

  private View titleBarLeftView;

  public QuestionCollectResultActivity_ViewBinding(final QuestionCollectResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvQQCircle = Utils.findRequiredViewAsType(source, R.id.tv_qq_circle, "field 'tvQQCircle'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    target.tvWECircle = Utils.findRequiredViewAsType(source, R.id.tv_we_circle, "field 'tvWECircle'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, cast to ImageView for
    // the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarleft' and method 'onClick'");
    target.ivTitleBarleft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarleft'", ImageView.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Any missing id throws during construction, so a half-filled binding is never returned to the
    // caller.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionCollectResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.tvQQCircle = null;
    target.tvQQ = null;
    target.tvWECircle = null;
    target.tvWechat = null;
    target.ivTitleBarleft = null;
    target.tvInfo = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
