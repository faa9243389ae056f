/*
 * Binds the views of a certificate screen to fields of OutQuestionCertificateActivity and sends
 * clicks on four of them to its onClick. The constructor looks up each view in source and casts it
 * to the field's type. It also keeps its own references to the four clickable views. unbind later
 * nulls the activity fields and removes those listeners, and it may run only once per binding.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class OutQuestionCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where a null value means the bindings were already released.
   */
  private OutQuestionCertificateActivity target;

  /**
   * The four View fields exist only so unbind can detach click listeners after the matching
   * activity fields have been nulled.
   */
  private View backIvView;

  private View downloadTvView;

  private View shareTvView;

  private View getTvView;

  public OutQuestionCertificateActivity_ViewBinding(final OutQuestionCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // The debouncing listener filters out rapid repeat clicks before doClick forwards the view to
    // the activity's shared onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zs_rl = Utils.findRequiredViewAsType(source, R.id.zs_rl, "field 'zs_rl'", RelativeLayout.class);
    // zs_title_iv is bound as a plain View, so no type cast is checked for it.
    target.zs_title_iv = Utils.findRequiredView(source, R.id.zs_title_iv, "field 'zs_title_iv'");
    target.teacher_name_tv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacher_name_tv'", TextView.class);
    target.zs_content_tv = Utils.findRequiredViewAsType(source, R.id.zs_content_tv, "field 'zs_content_tv'", TextView.class);
    target.data_tv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'data_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_tv, "field 'download_tv' and method 'onClick'");
    target.download_tv = Utils.castView(view, R.id.download_tv, "field 'download_tv'", TextView.class);
    downloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'share_tv' and method 'onClick'");
    target.share_tv = Utils.castView(view, R.id.share_tv, "field 'share_tv'", TextView.class);
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.use_times_tv = Utils.findRequiredViewAsType(source, R.id.use_times_tv, "field 'use_times_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_tv, "field 'get_tv' and method 'onClick'");
    target.get_tv = Utils.castView(view, R.id.get_tv, "field 'get_tv'", TextView.class);
    getTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OutQuestionCertificateActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.zs_rl = null;
    target.zs_title_iv = null;
    target.teacher_name_tv = null;
    target.zs_content_tv = null;
    target.data_tv = null;
    target.download_tv = null;
    target.share_tv = null;
    target.end_time_tv = null;
    target.use_times_tv = null;
    target.get_tv = null;

    // Listeners are cleared as well as references, because each anonymous listener captures the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    downloadTvView.setOnClickListener(null);
    downloadTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    getTvView.setOnClickListener(null);
    getTvView = null;
  }
}
