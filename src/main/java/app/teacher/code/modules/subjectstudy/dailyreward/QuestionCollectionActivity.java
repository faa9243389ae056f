/*
 * Lets the user type a question and submit it. The release button asks the AnswerSubmitPresenter
 * to submit, and the presenter can read the text through getQuestion. success closes the page
 * after a toast. The keyboard opens on start and is hidden on every path that closes the page.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.view.View;
import android.widget.EditText;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.KeyboardUtils;
import com.elrira.yuwen.teacher.R;

public class QuestionCollectionActivity extends BaseTeacherActivity<AnswerSubmitContract.AnswerSubmitBasePresenter> implements AnswerSubmitContract.AnswerSubmitView {
  @BindView(R.id.et_content)EditText etContent;



  @Override
  protected AnswerSubmitContract.AnswerSubmitBasePresenter createPresenter() {
    return new AnswerSubmitPresenter();
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_question_collect;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void initViewsAndEvents() {
    KeyboardUtils.showKeyboard(etContent);
  }

  @OnClick({R.id.tv_release,R.id.tv_cancel})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_release:
        mPresenter.submitAnswer();
        break;
      case R.id.tv_cancel:
        KeyboardUtils.hideKeyboard(etContent);
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * Back does not call super, so it always takes the same keyboard-hiding finish as the cancel
   * button.
   */
  @Override
  public void onBackPressed() {
    KeyboardUtils.hideKeyboard(etContent);
    finish();
  }

  @Override
  public int defaultThemeId() {
    // The status bar colour depends on the result of CommonUtils.hasGetpropOutput.
    return CommonUtils.hasGetpropOutput() ?R.color.status_bar_color:R.color.white;
  }

  @Override
  public String getQuestion() {
    // Returns the raw text with no check here, so an empty field gives an empty string.
    return etContent.getText().toString();
  }

  @Override
  public void success() {
    showToast("提交成功！");
    KeyboardUtils.hideKeyboard(etContent);
    finish();
  }
}
