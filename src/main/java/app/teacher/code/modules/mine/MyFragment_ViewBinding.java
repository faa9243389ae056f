/*
 * Binds MyFragment's fields and click handling to views found in a root view passed to the
 * constructor. The constructor looks up each view by id. It stores views the fragment declares on
 * the fragment, and gives every clickable one a debounced listener that forwards to the fragment's
 * single onClick(View). Views that take a listener are also kept in this class, so that unbind can
 * detach those listeners later. unbind reverses the work once: it nulls the fragment's fields,
 * removes every listener and drops the held views, and it refuses a second call.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and whose onClick receives clicks. unbind sets it to null,
   * and that null is how a repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * Each view-prefixed field keeps one view that received a click listener, 20 in all, so unbind
   * can detach it. The last four (goto_setting, class_ticket, out_question, rl_class_manager) are
   * held only here, because the fragment has no field for them.
   */
  private View viewTeacherScore;

  private View viewCongshuTv;

  private View viewMonthBaogao;

  private View viewZhinan;

  private View viewTeacherCertificationLl;

  private View viewGotoUserinfo;

  private View viewCustomserviceTv;

  private View viewTotalBookReportTv;

  private View viewWalletTv;

  private View viewMyPrivateBook;

  private View viewGotoInvite;

  private View viewReportTv;

  private View viewCommentTv;

  private View viewZhaopinTv;

  private View viewDebugRl;

  private View viewOutQuestionTv;

  private View viewGotoSetting;

  private View viewClassTicket;

  private View viewOutQuestion;

  private View viewRlClassManager;

  /**
   * Every lookup is required. If source lacks one of these ids, findRequiredView throws, and the
   * quoted description names the field or method involved, so the layout and the fragment must
   * keep the same ids. target is final because each anonymous listener below captures it.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both stored and clickable take two steps. The view is found once, castView
    // checks its type before it goes into the fragment field, and the same untyped reference gets
    // the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.teacher_score, "field 'teacher_score' and method 'onClick'");
    target.teacher_score = Utils.castView(view, R.id.teacher_score, "field 'teacher_score'", TextView.class);
    viewTeacherScore = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one has
    // finished dispatching. It then calls the fragment's one onClick, so that method must tell
    // sources apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.congshu_tv, "field 'congshu_tv' and method 'onClick'");
    target.congshu_tv = Utils.castView(view, R.id.congshu_tv, "field 'congshu_tv'", TextView.class);
    viewCongshuTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and
    // attaches no listener, so they need no field in this class.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_school = Utils.findRequiredViewAsType(source, R.id.user_school, "field 'user_school'", TextView.class);
    target.user_school_code = Utils.findRequiredViewAsType(source, R.id.user_school_code, "field 'user_school_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_baogao, "field 'month_baogao' and method 'onClick'");
    target.month_baogao = Utils.castView(view, R.id.month_baogao, "field 'month_baogao'", TextView.class);
    viewMonthBaogao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhinan, "field 'zhinan' and method 'onClick'");
    target.zhinan = Utils.castView(view, R.id.zhinan, "field 'zhinan'", TextView.class);
    viewZhinan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.teacher_certification_tv = Utils.findRequiredViewAsType(source, R.id.teacher_certification_tv, "field 'teacher_certification_tv'", TextView.class);
    // The cast types follow the fragment's declared field types: this one must be a LinearLayout,
    // and goto_userinfo below must be a RelativeLayout, or castView throws.
    view = Utils.findRequiredView(source, R.id.teacher_certification_ll, "field 'teacher_certification_ll' and method 'onClick'");
    target.teacher_certification_ll = Utils.castView(view, R.id.teacher_certification_ll, "field 'teacher_certification_ll'", LinearLayout.class);
    viewTeacherCertificationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goto_userinfo, "field 'goto_userinfo' and method 'onClick'");
    target.goto_userinfo = Utils.castView(view, R.id.goto_userinfo, "field 'goto_userinfo'", RelativeLayout.class);
    viewGotoUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customservice_tv, "field 'customservice_tv' and method 'onClick'");
    // Stored with no castView, so the fragment field is a plain View. If that field were declared
    // as a subclass, a cast would be needed here.
    target.customservice_tv = view;
    viewCustomserviceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalBook_report_tv, "field 'totalBook_report_tv' and method 'onClick'");
    target.totalBook_report_tv = view;
    viewTotalBookReportTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletTv, "field 'walletTv' and method 'onClick'");
    target.walletTv = view;
    viewWalletTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are stored as plain Views with no type check and no listener, so any view type in the
    // layout satisfies them.
    target.walletTv_line = Utils.findRequiredView(source, R.id.walletTv_line, "field 'walletTv_line'");
    target.month_baogao_line = Utils.findRequiredView(source, R.id.month_baogao_line, "field 'month_baogao_line'");
    target.totalBook_report_line = Utils.findRequiredView(source, R.id.totalBook_report_line, "field 'totalBook_report_line'");
    target.teacher_score_line = Utils.findRequiredView(source, R.id.teacher_score_line, "field 'teacher_score_line'");
    target.classManagerTv = Utils.findRequiredViewAsType(source, R.id.classManagerTv, "field 'classManagerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_private_book, "field 'my_private_book' and method 'onClick'");
    target.my_private_book = Utils.castView(view, R.id.my_private_book, "field 'my_private_book'", TextView.class);
    viewMyPrivateBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fund_tv = Utils.findRequiredViewAsType(source, R.id.fund_tv, "field 'fund_tv'", TextView.class);
    target.invite_title_tv = Utils.findRequiredViewAsType(source, R.id.invite_title_tv, "field 'invite_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_invite, "field 'goto_invite' and method 'onClick'");
    target.goto_invite = view;
    viewGotoInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the group above, these need only exist in source. Their fields are cleared in unbind,
    // but they hold no listener to remove.
    target.invite_line = Utils.findRequiredView(source, R.id.invite_line, "field 'invite_line'");
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    target.view_report = Utils.findRequiredView(source, R.id.view_report, "field 'view_report'");
    view = Utils.findRequiredView(source, R.id.report_tv, "field 'report_tv' and method 'onClick'");
    target.report_tv = view;
    viewReportTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_tv, "field 'comment_tv' and method 'onClick'");
    target.comment_tv = view;
    viewCommentTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhaopin_tv, "field 'zhaopin_tv' and method 'onClick'");
    target.zhaopin_tv = view;
    viewZhaopinTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zhaopin_line = Utils.findRequiredView(source, R.id.zhaopin_line, "field 'zhaopin_line'");
    view = Utils.findRequiredView(source, R.id.debug_rl, "field 'debug_rl' and method 'onClick'");
    target.debug_rl = view;
    viewDebugRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_question_tv, "field 'out_question_tv' and method 'onClick'");
    target.out_question_tv = view;
    viewOutQuestionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.out_question_line = Utils.findRequiredView(source, R.id.out_question_line, "field 'out_question_line'");
    target.vip_iv = Utils.findRequiredView(source, R.id.vip_iv, "field 'vip_iv'");
    target.jifen_tv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifen_tv'", TextView.class);
    target.sign_tv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'sign_tv'", TextView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.jifen_rl = Utils.findRequiredView(source, R.id.jifen_rl, "field 'jifen_rl'");
    target.group2_line = Utils.findRequiredView(source, R.id.group2_line, "field 'group2_line'");
    // From here on only the click method is bound. The description mentions no field, and each
    // view is kept only in this class's field so that unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.goto_setting, "method 'onClick'");
    viewGotoSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_ticket, "method 'onClick'");
    viewClassTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_question, "method 'onClick'");
    viewOutQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_manager, "method 'onClick'");
    viewRlClassManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run at most once per binding. The local copy of target is taken before the field is
   * cleared, so the fragment's fields can still be reset through it.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call on this binding throws at the check above.
    this.target = null;

    // Every field the constructor filled is reset, so the fragment keeps no references to these
    // views once unbinding is done.
    target.teacher_score = null;
    target.congshu_tv = null;
    target.user_name = null;
    target.user_school = null;
    target.user_school_code = null;
    target.month_baogao = null;
    target.zhinan = null;
    target.teacher_certification_tv = null;
    target.teacher_certification_ll = null;
    target.head_iv = null;
    target.goto_userinfo = null;
    target.customservice_tv = null;
    target.totalBook_report_tv = null;
    target.walletTv = null;
    target.walletTv_line = null;
    target.month_baogao_line = null;
    target.totalBook_report_line = null;
    target.teacher_score_line = null;
    target.classManagerTv = null;
    target.my_private_book = null;
    target.fund_tv = null;
    target.invite_title_tv = null;
    target.goto_invite = null;
    target.invite_line = null;
    target.view_comment = null;
    target.view_report = null;
    target.report_tv = null;
    target.comment_tv = null;
    target.zhaopin_tv = null;
    target.zhaopin_line = null;
    target.debug_rl = null;
    target.out_question_tv = null;
    target.out_question_line = null;
    target.vip_iv = null;
    target.jifen_tv = null;
    target.sign_tv = null;
    target.vStatus = null;
    target.jifen_rl = null;
    target.group2_line = null;

    // Each listener captured target, so removing it also removes the views' path back to the
    // fragment. Each held view is then nulled, leaving this binding holding no views.
    viewTeacherScore.setOnClickListener(null);
    viewTeacherScore = null;
    viewCongshuTv.setOnClickListener(null);
    viewCongshuTv = null;
    viewMonthBaogao.setOnClickListener(null);
    viewMonthBaogao = null;
    viewZhinan.setOnClickListener(null);
    viewZhinan = null;
    viewTeacherCertificationLl.setOnClickListener(null);
    viewTeacherCertificationLl = null;
    viewGotoUserinfo.setOnClickListener(null);
    viewGotoUserinfo = null;
    viewCustomserviceTv.setOnClickListener(null);
    viewCustomserviceTv = null;
    viewTotalBookReportTv.setOnClickListener(null);
    viewTotalBookReportTv = null;
    viewWalletTv.setOnClickListener(null);
    viewWalletTv = null;
    viewMyPrivateBook.setOnClickListener(null);
    viewMyPrivateBook = null;
    viewGotoInvite.setOnClickListener(null);
    viewGotoInvite = null;
    viewReportTv.setOnClickListener(null);
    viewReportTv = null;
    viewCommentTv.setOnClickListener(null);
    viewCommentTv = null;
    viewZhaopinTv.setOnClickListener(null);
    viewZhaopinTv = null;
    viewDebugRl.setOnClickListener(null);
    viewDebugRl = null;
    viewOutQuestionTv.setOnClickListener(null);
    viewOutQuestionTv = null;
    viewGotoSetting.setOnClickListener(null);
    viewGotoSetting = null;
    viewClassTicket.setOnClickListener(null);
    viewClassTicket = null;
    viewOutQuestion.setOnClickListener(null);
    viewOutQuestion = null;
    viewRlClassManager.setOnClickListener(null);
    viewRlClassManager = null;
  }
}
