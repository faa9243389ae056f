/*
 * Connects MineCongshuActivity's bound fields and click handler to views found inside source,
 * using ButterKnife helpers. Each required view is looked up by id and cast where a type is given,
 * and a missing view fails here with the field name in the message. Seven clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick, and each is kept in a private field
 * so unbind can detach its listener. unbind clears the activity's view fields and those listeners,
 * and it may run only once.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MineCongshuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind throws because of this field.
   */
  private MineCongshuActivity target;

  /**
   * These view fields exist only so that unbind can remove the listeners set in the constructor.
   */
  private View viewTvRightName;

  private View viewGradeTv;

  private View viewPayTv;

  private View viewGotoQuestion;

  private View viewAddClassTv;

  private View viewCongshuBack;

  private View viewTvCommonQuestion;

  public MineCongshuActivity_ViewBinding(final MineCongshuActivity target, View source) {
    this.target = target;

    View view;
    // tv_right_name is both a bound field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_right_name, "field 'tv_right_name' and method 'onClick'");
    target.tv_right_name = Utils.castView(view, R.id.tv_right_name, "field 'tv_right_name'", TextView.class);
    viewTvRightName = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's shared
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.congshu_detil_list_rv = Utils.findRequiredViewAsType(source, R.id.congshu_detil_list_rv, "field 'congshu_detil_list_rv'", PtrRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.grade_tv, "field 'grade_tv' and method 'onClick'");
    target.grade_tv = Utils.castView(view, R.id.grade_tv, "field 'grade_tv'", TextView.class);
    viewGradeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'pay_tv' and method 'onClick'");
    target.pay_tv = Utils.castView(view, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    viewPayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.congshu_title1 = Utils.findRequiredViewAsType(source, R.id.congshu_title1, "field 'congshu_title1'", TextView.class);
    target.congshu_title2 = Utils.findRequiredViewAsType(source, R.id.congshu_title2, "field 'congshu_title2'", TextView.class);
    target.congshu_days = Utils.findRequiredViewAsType(source, R.id.congshu_days, "field 'congshu_days'", TextView.class);
    target.people_countl = Utils.findRequiredViewAsType(source, R.id.people_count, "field 'people_countl'", TextView.class);
    target.tvCtivityName = Utils.findRequiredViewAsType(source, R.id.tv_ctivity_name, "field 'tvCtivityName'", TextView.class);
    target.no_class_content = Utils.findRequiredViewAsType(source, R.id.no_class_content, "field 'no_class_content'", TextView.class);
    // These panels are declared as plain View, so no cast is applied.
    target.no_class_grop = Utils.findRequiredView(source, R.id.no_class_grop, "field 'no_class_grop'");
    target.grop1 = Utils.findRequiredView(source, R.id.grop1, "field 'grop1'");
    target.no_zd_group = Utils.findRequiredView(source, R.id.no_zd_group, "field 'no_zd_group'");
    view = Utils.findRequiredView(source, R.id.add_class_tv, "field 'add_class_tv' and method 'onClick'");
    target.add_class_tv = view;
    viewAddClassTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_question, "field 'goto_question' and method 'onClick'");
    target.goto_question = view;
    viewGotoQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.no_zd_content = Utils.findRequiredViewAsType(source, R.id.no_zd_content, "field 'no_zd_content'", TextView.class);
    // congshu_back and tv_common_question have no field on the activity; they are looked up only
    // to attach the click listener.
    view = Utils.findRequiredView(source, R.id.congshu_back, "method 'onClick'");
    viewCongshuBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_question, "method 'onClick'");
    viewTvCommonQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineCongshuActivity target = this.target;
    // Clearing target first makes any repeated call fail with the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right_name = null;
    target.congshu_detil_list_rv = null;
    target.grade_tv = null;
    target.pay_tv = null;
    target.congshu_title1 = null;
    target.congshu_title2 = null;
    target.congshu_days = null;
    target.people_countl = null;
    target.tvCtivityName = null;
    target.no_class_content = null;
    target.no_class_grop = null;
    target.grop1 = null;
    target.no_zd_group = null;
    target.add_class_tv = null;
    target.goto_question = null;
    target.no_zd_content = null;

    // Listeners are detached so the views no longer hold callbacks into the activity.
    viewTvRightName.setOnClickListener(null);
    viewTvRightName = null;
    viewGradeTv.setOnClickListener(null);
    viewGradeTv = null;
    viewPayTv.setOnClickListener(null);
    viewPayTv = null;
    viewAddClassTv.setOnClickListener(null);
    viewAddClassTv = null;
    viewGotoQuestion.setOnClickListener(null);
    viewGotoQuestion = null;
    viewCongshuBack.setOnClickListener(null);
    viewCongshuBack = null;
    viewTvCommonQuestion.setOnClickListener(null);
    viewTvCommonQuestion = null;
  }
}
