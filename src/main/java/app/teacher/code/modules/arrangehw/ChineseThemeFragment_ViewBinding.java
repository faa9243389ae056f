/*
 * Connects the layout's views to the fields of a ChineseThemeFragment and routes taps on the
 * confirm button to its onClick. The constructor must run before the screen uses those fields, and
 * unbind clears them again and removes the listener; a second unbind throws.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ChineseThemeFragment_ViewBinding implements Unbinder {

  private ChineseThemeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View chooseOkView;



  public ChineseThemeFragment_ViewBinding(final ChineseThemeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.choose_chapter_count_tv = Utils.findRequiredViewAsType(source, R.id.choose_chapter_count_tv, "field 'choose_chapter_count_tv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.choose_ok_tv, "field 'choose_ok_tv' and method 'onClick'");
    target.choose_ok_tv = Utils.castView(view, R.id.choose_ok_tv, "field 'choose_ok_tv'", TextView.class);
    chooseOkView = view;
    // The debouncing listener drops taps that come too close after one another, so a quick double
    // tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.popRoot =  Utils.findRequiredView(source,R.id.root,"field 'popRoot'");
    target.rl = Utils.findRequiredView(source, R.id.rl, "field 'rl'");
    target.pop_recyclerView = Utils.findRequiredViewAsType(source, R.id.pop_recyclerView, "field 'pop_recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    ChineseThemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.choose_chapter_count_tv = null;
    target.choose_ok_tv = null;
    target.popRoot = null;
    target.rl = null;
    target.pop_recyclerView = null;


    chooseOkView.setOnClickListener(null);
    chooseOkView = null;

  }
}
