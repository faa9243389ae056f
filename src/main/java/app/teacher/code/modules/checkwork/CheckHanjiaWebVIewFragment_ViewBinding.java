/*
 * Connects the fragment's mWebView, share_button and empty_view fields to the views with those
 * ids, and sends share_button clicks to the fragment's onClick. unbind clears the fields and the
 * click listener. A second unbind throws.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckHanjiaWebVIewFragment_ViewBinding implements Unbinder {
  private CheckHanjiaWebVIewFragment target;

  private View shareButtonView;

  public CheckHanjiaWebVIewFragment_ViewBinding(final CheckHanjiaWebVIewFragment target,
      View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.share_button, "field 'share_button' and method 'onClick'");
    target.share_button = view;
    shareButtonView = view;
    // The debouncing listener drops taps that follow too quickly after the previous one, so a fast
    // double tap does not run the share script twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    CheckHanjiaWebVIewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.share_button = null;
    target.empty_view = null;

    // shareButtonView keeps its own reference, so the listener can still be removed after the
    // target's fields are nulled.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
