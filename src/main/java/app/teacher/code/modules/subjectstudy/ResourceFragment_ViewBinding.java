/*
 * ButterKnife binding for ResourceFragment. The constructor finds each required view by id in
 * source, stores it in the fragment's field, and sends clicks on the three clickable views to
 * target.onClick. It also keeps its own references to those three views so that unbind can detach
 * their listeners. unbind sets the fragment's view fields to null, and a second call throws
 * IllegalStateException.
 */
package app.teacher.code.modules.subjectstudy;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ResourceFragment_ViewBinding implements Unbinder {
  private ResourceFragment target;

  private View ivTitleBarLeftView;
  private View tvSubjectTitleView;
  private View tvSwitchFragmentView;

  /**
   * findRequiredView throws when an id is missing from source, and the description string names
   * the field and method in that error.
   */
  public ResourceFragment_ViewBinding(final ResourceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject_title, "field 'tvSubjectTitle' and method 'onClick'");
    target.tvSubjectTitle = Utils.castView(view, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    tvSubjectTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.unitRecyclerView = Utils.findRequiredViewAsType(source, R.id.unitRecyclerView, "field 'unitRecyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_fragment, "field 'tv_switch_fragment' and method 'onClick'");
    target.tv_switch_fragment = Utils.castView(view, R.id.tv_switch_fragment, "field 'tv_switch_fragment'", TextView.class);
    tvSwitchFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResourceFragment target = this.target;
    // Setting target to null first means a repeated unbind fails here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvSubjectTitle = null;
    target.viewpager = null;
    target.unitRecyclerView = null;
    target.root = null;
    target.tv_switch_fragment = null;

    // Clearing the listeners means these views no longer hold the fragment through the anonymous
    // click handlers.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    tvSubjectTitleView.setOnClickListener(null);
    tvSubjectTitleView = null;
    tvSwitchFragmentView.setOnClickListener(null);
    tvSwitchFragmentView = null;
  }
}
