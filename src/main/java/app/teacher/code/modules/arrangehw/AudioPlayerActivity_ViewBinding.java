/*
 * Connects an AudioPlayerActivity to the views of its inflated layout using ButterKnife's helpers.
 * The constructor looks up each required view in source by resource id, checks its class, and
 * stores it in a field of the activity. Six of those views also get a debounced click listener
 * that forwards to the activity's single onClick method. The clickable views are kept in this
 * object's own fields as well, so unbind can detach their listeners after it has nulled the
 * activity's fields.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.teacher.code.view.PlayerDiscView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class AudioPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AudioPlayerActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so unbind can still reach it to
   * remove its listener after the activity's fields are cleared.
   */
  private View viewPlayBookBack;

  private View viewMenuIv;

  private View viewPreIv;

  private View viewControlBtn;

  private View viewNextIv;

  private View viewShareIv;

  public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent from source, or if the view is
    // not of the requested class for the AsType variants; the message carries the quoted
    // description. Fields assigned before a failing line stay set. vStatus is stored as a plain
    // View, so any view class at that id is accepted.
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.player_image_bg = Utils.findRequiredViewAsType(source, R.id.player_image_bg, "field 'playerImageBg'", ImageView.class);
    target.play_blur_view = Utils.findRequiredView(source, R.id.play_blur_view, "field 'playBlurView'");
    target.player_disc_container = Utils.findRequiredViewAsType(source, R.id.player_disc_container, "field 'playerDiscContainer'", ImageView.class);
    target.discView = Utils.findRequiredViewAsType(source, R.id.playerDiscView, "field 'playerDiscView'", PlayerDiscView.class);
    // For a clickable view, the view is found once, cast into the activity field, saved in a
    // holder and then given its listener, so all three refer to the same View instance.
    view = Utils.findRequiredView(source, R.id.play_book_back, "field 'playBookBack' and method 'onClick'");
    target.playBookBack = Utils.castView(view, R.id.play_book_back, "field 'playBookBack'", ImageView.class);
    viewPlayBookBack = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onClick once. All six listeners call the same onClick, which must
    // tell the buttons apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.playBookTitle = Utils.findRequiredViewAsType(source, R.id.play_book_title, "field 'playBookTitle'", TextView.class);
    target.music_name_tv = Utils.findRequiredViewAsType(source, R.id.music_name_tv, "field 'musicNameTv'", TextView.class);
    target.music_author_name = Utils.findRequiredViewAsType(source, R.id.music_author_name, "field 'musicAuthorName'", TextView.class);
    target.nowTimeTxt = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'nowTime'", TextView.class);
    target.sb_duration = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.totalTimeTxt = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_iv, "field 'menuIv' and method 'onClick'");
    target.menuIv = Utils.castView(view, R.id.menu_iv, "field 'menuIv'", ImageView.class);
    viewMenuIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_iv, "field 'preIv' and method 'onClick'");
    target.preIv = Utils.castView(view, R.id.pre_iv, "field 'preIv'", ImageView.class);
    viewPreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_btn, "field 'controlBtn' and method 'onClick'");
    target.controlBtn = Utils.castView(view, R.id.control_btn, "field 'controlBtn'", ImageView.class);
    viewControlBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onClick'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    viewNextIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onClick'");
    target.share_iv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    viewShareIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bookImgBg = Utils.findRequiredViewAsType(source, R.id.book_img_bg, "field 'bookImgBg'", ImageView.class);
    target.bookImgIv = Utils.findRequiredViewAsType(source, R.id.book_img_iv, "field 'bookImgIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a repeated call fail at the null check
    // instead of running the clearing twice.
    AudioPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity sees null in every bound field, so code that runs after unbind
    // must not touch them.
    target.vStatus = null;
    target.player_image_bg = null;
    target.play_blur_view = null;
    target.player_disc_container = null;
    target.discView = null;
    target.playBookBack = null;
    target.playBookTitle = null;
    target.music_name_tv = null;
    target.music_author_name = null;
    target.nowTimeTxt = null;
    target.sb_duration = null;
    target.totalTimeTxt = null;
    target.menuIv = null;
    target.preIv = null;
    target.controlBtn = null;
    target.nextIv = null;
    target.share_iv = null;
    target.bookImgBg = null;
    target.bookImgIv = null;
    target.bookNameTv = null;
    target.mRecyclerView = null;
    target.drawerLayout = null;

    // Each anonymous listener captures the activity. Removing the listeners from the views breaks
    // that reference from the view hierarchy back to the activity, and the holders are used
    // because the activity fields are already null.
    viewPlayBookBack.setOnClickListener(null);
    viewPlayBookBack = null;
    viewMenuIv.setOnClickListener(null);
    viewMenuIv = null;
    viewPreIv.setOnClickListener(null);
    viewPreIv = null;
    viewControlBtn.setOnClickListener(null);
    viewControlBtn = null;
    viewNextIv.setOnClickListener(null);
    viewNextIv = null;
    viewShareIv.setOnClickListener(null);
    viewShareIv = null;
  }
}
