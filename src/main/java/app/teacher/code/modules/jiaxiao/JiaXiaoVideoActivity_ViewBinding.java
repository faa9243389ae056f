/*
 * ButterKnife-style binder that assigns twenty views of the family-school video page to the
 * activity's fields, from one root view. Typed lookups cast to the class given, so the layout must
 * declare a matching view type under each id. Any required id that is missing makes the
 * constructor throw. unbind clears the same twenty fields once, so the activity no longer holds
 * its views.
 */
package app.teacher.code.modules.jiaxiao;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.teacher.code.view.headervideoview.HeaderVideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class JiaXiaoVideoActivity_ViewBinding implements Unbinder {
  private JiaXiaoVideoActivity target;

  /**
   * All fields are set before the constructor returns, so the activity can use them as soon as
   * binding is done.
   */
  public JiaXiaoVideoActivity_ViewBinding(JiaXiaoVideoActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mvideo_view = Utils.findRequiredViewAsType(source, R.id.mvideo_view, "field 'mvideo_view'", HeaderVideoView.class);
    // These views are bound as plain View, so only View methods can be called on them without a
    // cast.
    target.vedio_up_rl = Utils.findRequiredView(source, R.id.vedio_up_rl, "field 'vedio_up_rl'");
    target.video_nowifi_ll = Utils.findRequiredView(source, R.id.video_nowifi_ll, "field 'video_nowifi_ll'");
    target.video_view_click = Utils.findRequiredView(source, R.id.video_view_click, "field 'video_view_click'");
    target.back_image = Utils.findRequiredView(source, R.id.back_image, "field 'back_image'");
    target.vedio_rl = Utils.findRequiredView(source, R.id.vedio_rl, "field 'vedio_rl'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.title_rl = Utils.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
    target.share_image = Utils.findRequiredView(source, R.id.share_image, "field 'share_image'");
    // The ImageView, TextView and SeekBar fields are typed, so a view of a different class under
    // any of these ids makes binding fail.
    target.video_image = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'video_image'", ImageView.class);
    target.vedio_play = Utils.findRequiredViewAsType(source, R.id.vedio_play, "field 'vedio_play'", ImageView.class);
    target.video_nowifi_play = Utils.findRequiredViewAsType(source, R.id.video_nowifi_play, "field 'video_nowifi_play'", TextView.class);
    target.changeping = Utils.findRequiredViewAsType(source, R.id.changeping, "field 'changeping'", ImageView.class);
    target.now_time = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'now_time'", TextView.class);
    target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    target.bag_name = Utils.findRequiredViewAsType(source, R.id.bag_name, "field 'bag_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.screen_back = Utils.findRequiredViewAsType(source, R.id.screen_back, "field 'screen_back'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    JiaXiaoVideoActivity target = this.target;
    // target is cleared before the fields are, so a repeat call fails at once instead of clearing
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor, in the same order.
    target.mWebView = null;
    target.mvideo_view = null;
    target.vedio_up_rl = null;
    target.video_nowifi_ll = null;
    target.video_view_click = null;
    target.back_image = null;
    target.vedio_rl = null;
    target.empty_view = null;
    target.title_rl = null;
    target.share_image = null;
    target.video_image = null;
    target.vedio_play = null;
    target.video_nowifi_play = null;
    target.changeping = null;
    target.now_time = null;
    target.total_time = null;
    target.bag_name = null;
    target.tv_des = null;
    target.screen_back = null;
    target.seekBar = null;
  }
}
