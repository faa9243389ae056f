/*
 * Finds the four splash views by id in the given root view and stores them in the activity's
 * fields; Utils.findRequiredView throws if any id is missing. unbind clears those fields and the
 * stored target, and a second call throws IllegalStateException.
 */
package app.teacher.code.modules.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.release_debug_tv = Utils.findRequiredViewAsType(source, R.id.release_debug_tv, "field 'release_debug_tv'", TextView.class);
    target.viewAds = Utils.findRequiredView(source, R.id.view_ads, "field 'viewAds'");
    target.ivSplashAds = Utils.findRequiredViewAsType(source, R.id.iv_splash_ads, "field 'ivSplashAds'", ImageView.class);
    target.tvSplashJump = Utils.findRequiredViewAsType(source, R.id.tv_splash_jump, "field 'tvSplashJump'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.release_debug_tv = null;
    target.viewAds = null;
    target.ivSplashAds = null;
    target.tvSplashJump = null;
  }
}
