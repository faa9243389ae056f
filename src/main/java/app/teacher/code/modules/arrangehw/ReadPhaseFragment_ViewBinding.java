/*
 * Butter Knife binding for ReadPhaseFragment. It finds each required view in the inflated layout
 * and assigns it to the fragment's fields. It also gives the five clickable views debouncing
 * listeners that forward taps to the fragment's onClick. Those five views are kept here as well,
 * so unbind can remove their listeners and then clear every field.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReadPhaseFragment_ViewBinding implements Unbinder {
  private ReadPhaseFragment target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View checkAllCbView;
  private View subtractionView;
  private View addView;
  private View chooseCompleteView;
  private View checkAllCb2View;

  public ReadPhaseFragment_ViewBinding(final ReadPhaseFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout; the quoted text names
    // the field and method in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    // The view is fetched untyped first so the same reference can be cast for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.check_all_cb, "field 'checkAllCb' and method 'onClick'");
    // castView checks that the view found is an ImageView before assigning it.
    target.checkAllCb = Utils.castView(view, R.id.check_all_cb, "field 'checkAllCb'", ImageView.class);
    checkAllCbView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // clicks are enabled again, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.readSumTv = Utils.findRequiredViewAsType(source, R.id.read_sum_tv, "field 'readSumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtraction_iv, "field 'subtractionIv' and method 'onClick'");
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    target.subtractionIv = view;
    subtractionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.timeIv = Utils.findRequiredViewAsType(source, R.id.time_iv, "field 'timeIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onClick'");
    target.addIv = view;
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.choose_phrase_tv = Utils.findRequiredViewAsType(source, R.id.choose_phrase_tv, "field 'choose_phrase_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_complete_tv, "field 'choose_complete_tv' and method 'onClick'");
    target.choose_complete_tv = Utils.castView(view, R.id.choose_complete_tv, "field 'choose_complete_tv'", TextView.class);
    chooseCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // root gets no listener; the fragment uses it only as its loading target.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.check_des_tv = Utils.findRequiredViewAsType(source, R.id.check_des_tv, "field 'check_des_tv'", TextView.class);
    target.check_all_ll2 = Utils.findRequiredView(source, R.id.check_all_ll2, "field 'check_all_ll2'");
    view = Utils.findRequiredView(source, R.id.check_all_cb2, "field 'check_all_cb2' and method 'onClick'");
    target.check_all_cb2 = view;
    checkAllCb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.times_ll = Utils.findRequiredView(source, R.id.times_ll, "field 'times_ll'");
  }

  @Override
  public void unbind() {
    ReadPhaseFragment target = this.target;
    // Calling unbind a second time fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set to null, so the fragment holds no views after
    // unbinding.
    target.mRecyclerView = null;
    target.checkAllCb = null;
    target.readSumTv = null;
    target.subtractionIv = null;
    target.timeIv = null;
    target.addIv = null;
    target.choose_phrase_tv = null;
    target.choose_complete_tv = null;
    target.root = null;
    target.check_des_tv = null;
    target.check_all_ll2 = null;
    target.check_all_cb2 = null;
    target.times_ll = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // a reference to it once unbound.
    checkAllCbView.setOnClickListener(null);
    checkAllCbView = null;
    subtractionView.setOnClickListener(null);
    subtractionView = null;
    addView.setOnClickListener(null);
    addView = null;
    chooseCompleteView.setOnClickListener(null);
    chooseCompleteView = null;
    checkAllCb2View.setOnClickListener(null);
    checkAllCb2View = null;
  }
}
