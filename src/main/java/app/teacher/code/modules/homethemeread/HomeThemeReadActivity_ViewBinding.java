/*
 * Binds HomeThemeReadActivity's toolbar, two header texts, chapter list, summary text and preview
 * button by id, then nulls them again in unbind. No click listeners are attached here, because the
 * activity registers its own in setListener. Every lookup is required, so a layout missing one of
 * these ids fails as soon as binding runs. Calling unbind a second time throws, because the first
 * call clears the target.
 */
package app.teacher.code.modules.homethemeread;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.YMLToolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class HomeThemeReadActivity_ViewBinding implements Unbinder {
  private HomeThemeReadActivity target;

  @UiThread
  public HomeThemeReadActivity_ViewBinding(HomeThemeReadActivity target, View source) {
    this.target = target;

    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'tvThemeName'", TextView.class);
    target.tvThemeContent = Utils.findRequiredViewAsType(source, R.id.tv_theme_content, "field 'tvThemeContent'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview_theme, "field 'mRecyclerview'", MyRecycleView.class);
    target.tvThemeTimu = Utils.findRequiredViewAsType(source, R.id.tv_theme_timu, "field 'tvThemeTimu'", TextView.class);
    target.tvPreTask = Utils.findRequiredViewAsType(source, R.id.tv_pre_task, "field 'tvPreTask'", TextView.class);
    target.ymlToolbar = Utils.findRequiredViewAsType(source, R.id.yml_toolbar, "field 'ymlToolbar'", YMLToolbar.class);
  }

  @Override
  public void unbind() {
    HomeThemeReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvThemeName = null;
    target.tvThemeContent = null;
    target.mRecyclerview = null;
    target.tvThemeTimu = null;
    target.tvPreTask = null;
    target.ymlToolbar = null;
  }
}
