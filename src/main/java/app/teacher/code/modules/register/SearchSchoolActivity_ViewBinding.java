/*
 * Connects SearchSchoolActivity's fields to views found under the given source view. Clicks on the
 * keyword, cancel and toolbar-right views go to the activity's onClick. The constructor has to run
 * before the activity uses those fields. unbind reverses it by nulling every field and removing
 * the three click listeners, and it can succeed only once.
 */
package app.teacher.code.modules.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.view.WaveSideBarView;
import app.teacher.code.view.YMLToolbar;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class SearchSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and fails.
   */
  private SearchSchoolActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach the listeners after the target's
   * fields are cleared.
   */
  private View keyWordView;

  private View cancelView;

  private View titleBarRightView;

  public SearchSchoolActivity_ViewBinding(final SearchSchoolActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent under source, and the quoted text names the field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YMLToolbar.class);
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'etKeyWord'", EditText.class);
    target.ptrRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrRecyclerView, "field 'ptrRecyclerView'", PtrRecyclerView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    target.waveSideBarView = Utils.findRequiredViewAsType(source, R.id.waveSideBarView, "field 'waveSideBarView'", WaveSideBarView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    view = Utils.findRequiredView(source, R.id.keyWord_tv, "field 'keyWord_tv' and method 'onClick'");
    target.keyWord_tv = view;
    keyWordView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run. Other clicks are forwarded to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_school_recycler = Utils.findRequiredViewAsType(source, R.id.search_school_recycler, "field 'search_school_recycler'", RecyclerView.class);
    target.search_school_ll = Utils.findRequiredView(source, R.id.search_school_ll, "field 'search_school_ll'");
    target.choose_school_ll = Utils.findRequiredView(source, R.id.choose_school_ll, "field 'choose_school_ll'");
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onClick'");
    target.cancel_tv = view;
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_search_over_tv = Utils.findRequiredView(source, R.id.no_search_over_tv, "field 'no_search_over_tv'");
    target.delete_iv = Utils.findRequiredView(source, R.id.delete_iv, "field 'delete_iv'");
    // Bound only for its click; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClick'");
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSchoolActivity target = this.target;
    // Stops a second unbind from running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etKeyWord = null;
    target.ptrRecyclerView = null;
    target.cityName = null;
    target.waveSideBarView = null;
    target.root = null;
    target.keyWord_tv = null;
    target.search_school_recycler = null;
    target.search_school_ll = null;
    target.choose_school_ll = null;
    target.cancel_tv = null;
    target.no_search_over_tv = null;
    target.delete_iv = null;

    // Removing the listeners keeps these views from calling into the activity after unbinding.
    keyWordView.setOnClickListener(null);
    keyWordView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
