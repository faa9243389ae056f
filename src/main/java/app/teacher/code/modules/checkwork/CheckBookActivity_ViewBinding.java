/*
 * Connects CheckBookActivity's annotated fields to views in its layout and routes taps on
 * book_back to the activity's onClick. The constructor looks up each view by id and fails if one
 * is missing or has the wrong type, so the layout must contain book_back, book_title and book_rv.
 * unbind nulls those fields and detaches the click listener. A second call throws because target
 * has already been cleared.
 */
package app.teacher.code.modules.checkwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckBookActivity_ViewBinding implements Unbinder {
  private CheckBookActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the target's field is nulled.
   */
  private View bookBackView;

  public CheckBookActivity_ViewBinding(final CheckBookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.book_back, "field 'book_back' and method 'onClick'");
    target.book_back = Utils.castView(view, R.id.book_back, "field 'book_back'", ImageView.class);
    bookBackView = view;
    // DebouncingOnClickListener merges rapid repeat taps into one before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.book_title = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'book_title'", TextView.class);
    target.book_rv = Utils.findRequiredViewAsType(source, R.id.book_rv, "field 'book_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.book_back = null;
    target.book_title = null;
    target.book_rv = null;

    bookBackView.setOnClickListener(null);
    bookBackView = null;
  }
}
