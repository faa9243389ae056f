/*
 * Connects a MainActivity to the views in its layout. The constructor looks up every required view
 * by id and stores it in the activity's fields, wiring seven of them (three tabs and four other
 * entries) to the activity's single onClick, and unbind drops those references again. The seven
 * clickable views are also held here so their listeners can be detached after the activity's
 * fields are cleared. Because this class assigns the activity's fields directly, they cannot be
 * private, and onClick has to tell the seven sources apart by view id. Create one instance per
 * inflated layout and call unbind once.
 */
package app.teacher.code.modules.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private MainActivity target;

  /**
   * References to the clickable views only, kept so unbind can remove their listeners; the plain
   * views are held solely by the activity.
   */
  private View tab1View;
  private View tab2View;
  private View tab3View;
  private View prepareLessonsView;
  private View themeLessonsView;
  private View foundView;
  private View themeLayoutView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from source, so every id here must exist in
    // the layout the activity inflates.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    View view;
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
    target.tab1 = view;
    tab1View = view;
    // Every tap passes through a debouncing listener, which suppresses repeated taps in quick
    // succession, and is then handed to the activity along with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick'");
    target.tab2 = view;
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClick'");
    target.tab3 = view;
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed lookups also throw if the view found has a different class, so changing one of these
    // widgets in the layout means changing the field type too.
    target.tab1Iv = Utils.findRequiredViewAsType(source, R.id.tab1_iv, "field 'tab1Iv'", ImageView.class);
    target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
    target.tab2Iv = Utils.findRequiredViewAsType(source, R.id.tab2_iv, "field 'tab2Iv'", ImageView.class);
    target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
    target.tab3Iv = Utils.findRequiredViewAsType(source, R.id.tab3_iv, "field 'tab3Iv'", ImageView.class);
    target.tab3Tv = Utils.findRequiredViewAsType(source, R.id.tab3_tv, "field 'tab3Tv'", TextView.class);
    target.ivTheme = Utils.findRequiredViewAsType(source, R.id.theme_iv, "field 'ivTheme'", ImageView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.theme_tv, "field 'tvTheme'", TextView.class);
    target.iv_found = Utils.findRequiredViewAsType(source, R.id.iv_found, "field 'iv_found'", ImageView.class);
    target.tv_found = Utils.findRequiredViewAsType(source, R.id.tv_found, "field 'tv_found'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prepare_lessons_rl, "field 'prepare_lessons_rl' and method 'onClick'");
    target.prepare_lessons_rl = view;
    prepareLessonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_lessons_rl, "field 'theme_lessons_rl' and method 'onClick'");
    target.theme_lessons_rl = view;
    themeLessonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_found, "field 'rl_found' and method 'onClick'");
    target.rl_found = view;
    foundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_ll, "field 'theme_ll' and method 'onClick'");
    target.theme_ll = view;
    themeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups return a View, so these fields hold views with no class check and cannot fail
    // on a type mismatch here.
    target.prepare_lessons_iv = Utils.findRequiredView(source, R.id.prepare_lessons_iv, "field 'prepare_lessons_iv'");
    target.theme_lessons_iv = Utils.findRequiredView(source, R.id.theme_lessons_iv, "field 'theme_lessons_iv'");
    target.theme_lessons_tv = Utils.findRequiredView(source, R.id.theme_lessons_tv, "field 'theme_lessons_tv'");
    target.prepare_lessons_tv = Utils.findRequiredView(source, R.id.prepare_lessons_tv, "field 'prepare_lessons_tv'");
    // The red point, guide and status views are bound only as references. Nothing here attaches
    // listeners to them, so unbind only nulls them.
    target.chooseExcellentRedPointIv = Utils.findRequiredView(source, R.id.chooseExcellentRedPointIv, "field 'chooseExcellentRedPointIv'");
    target.chooseThemeRedPointIv = Utils.findRequiredView(source, R.id.chooseThemeRedPointIv, "field 'chooseThemeRedPointIv'");
    target.llBottomMunu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMunu'", LinearLayout.class);
    target.mineRedPont = Utils.findRequiredView(source, R.id.mineRedPont, "field 'mineRedPont'");
    target.themeRedPont = Utils.findRequiredView(source, R.id.themeRedPont, "field 'themeRedPont'");
    target.foundRedPont = Utils.findRequiredView(source, R.id.foundRedPont, "field 'foundRedPont'");
    target.guide_rl = Utils.findRequiredView(source, R.id.guide_rl, "field 'guide_rl'");
    target.guid_beike_view = Utils.findRequiredView(source, R.id.guid_beike_view, "field 'guid_beike_view'");
    target.guid_zhuti_view = Utils.findRequiredView(source, R.id.guid_zhuti_view, "field 'guid_zhuti_view'");
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even if the activity object
    // lives on.
    target.root = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab1Iv = null;
    target.tab1Tv = null;
    target.tab2Iv = null;
    target.tab2Tv = null;
    target.tab3Iv = null;
    target.tab3Tv = null;
    target.ivTheme = null;
    target.tvTheme = null;
    target.iv_found = null;
    target.tv_found = null;
    target.prepare_lessons_rl = null;
    target.theme_lessons_rl = null;
    target.rl_found = null;
    target.theme_ll = null;
    target.prepare_lessons_iv = null;
    target.theme_lessons_iv = null;
    target.theme_lessons_tv = null;
    target.prepare_lessons_tv = null;
    target.chooseExcellentRedPointIv = null;
    target.chooseThemeRedPointIv = null;
    target.llBottomMunu = null;
    target.mineRedPont = null;
    target.themeRedPont = null;
    target.foundRedPont = null;
    target.guide_rl = null;
    target.guid_beike_view = null;
    target.guid_zhuti_view = null;
    target.view_status = null;

    // Each listener is detached before its field is dropped, because the anonymous listeners
    // capture the activity and would otherwise keep it reachable from the views.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    prepareLessonsView.setOnClickListener(null);
    prepareLessonsView = null;
    themeLessonsView.setOnClickListener(null);
    themeLessonsView = null;
    foundView.setOnClickListener(null);
    foundView = null;
    themeLayoutView.setOnClickListener(null);
    themeLayoutView = null;
  }
}
