/*
 * Butter Knife binding that fills five view fields of MyExampleQuestionActivity from the source
 * view and sends debounced clicks on tv_draw to the activity's onClick. unbind sets those fields
 * and this binding's reference to null and removes the listener. Like other Butter Knife bindings,
 * it throws IllegalStateException if unbind is called a second time.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.elrira.yuwen.teacher.R;

public class MyExampleQuestionActivity_ViewBinding implements Unbinder {
  private MyExampleQuestionActivity target;

  /**
   * tv_draw has no activity field, so this is the only reference the binding keeps to it, and
   * unbind needs it to remove the click listener.
   */
  private View viewDraw;

  public MyExampleQuestionActivity_ViewBinding(final MyExampleQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mtvAwardPeople = Utils.findRequiredViewAsType(source, R.id.mtvAwardPeople, "field 'mtvAwardPeople'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.mTvTotalMoney, "field 'mTvTotalMoney'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.commonTablayout = Utils.findRequiredViewAsType(source, R.id.commonTablayout, "field 'commonTablayout'", CommonTabLayout.class);
    target.checkIngRecycle = Utils.findRequiredViewAsType(source, R.id.checkIngRecycle, "field 'checkIngRecycle'", RecyclerView.class);
    // The view is needed only for its click. The description names the method so that a missing id
    // gives a readable exception message.
    view = Utils.findRequiredView(source, R.id.tv_draw, "method 'onClick'");
    viewDraw = view;
    // The debouncing listener lets a burst of taps reach onClick once, which keeps popBackStack
    // from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyExampleQuestionActivity target = this.target;
    // The target is read and cleared first, so a repeated call throws before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvAwardPeople = null;
    target.mTvTotalMoney = null;
    target.tv_money = null;
    target.commonTablayout = null;
    target.checkIngRecycle = null;

    viewDraw.setOnClickListener(null);
    viewDraw = null;
  }
}
