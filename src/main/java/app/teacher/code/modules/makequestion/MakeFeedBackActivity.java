/*
 * Collects written feedback and a contact, submits both through a SaveQuestionPresenter, copies a
 * fixed text to the clipboard and then opens another app, or shares a code image. Tapping either
 * text field opens an InputContentDialog seeded with that field's current text. The dialog's
 * callback writes the result back and calls checkState, which updates the submit button's look.
 * Submit passes both strings to the presenter's submitFeedback, and the presenter reports back
 * through saveSuccess, which toasts and leaves the screen.
 */
package app.teacher.code.modules.makequestion;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.lessonresource.SharePopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.KeyboardUtils;
import com.elrira.yuwen.teacher.R;

/**
 * The activity is both the screen and the presenter's view, so the presenter calls back into
 * saveSuccess here.
 */
public class MakeFeedBackActivity extends BaseTeacherActivity<SaveQuestionContract.SaveQuestionBasePresenter> implements  SaveQuestionContract.SaveQuestionView{
  @BindView(R.id.feedBackEt)
  EditText feedBackEt;
  @BindView(R.id.contactEt)
  EditText contactEt;
  @BindView(R.id.submitTv)
  TextView submitTv;
  @BindView(R.id.copyTv)
  TextView copyTv;
  @BindView(R.id.copyContentTv)
  TextView copyContentTv;
  @BindView(R.id.codeIv)
  View codeIv;
  @BindView(R.id.root)
  View root;
  /**
   * Background that submitTv had when the screen was set up; checkState falls back to it whenever
   * a field is empty.
   */
  private Drawable submitIdleBackground;
  @Override
  protected SaveQuestionContract.SaveQuestionBasePresenter createPresenter() {
    return new SaveQuestionPresenter();
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.make_feed_back_activity;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void initViewsAndEvents() {
    initToolBar(R.string.feedback);
    // Captured once, before any input, so that restoring it removes the highlight later.
    submitIdleBackground = submitTv.getBackground();
    feedBackEt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Editing happens in a separate dialog rather than in place; its callback casts the value
        // to String, so the dialog must deliver a String.
        InputContentDialog inputContentDialog = new InputContentDialog(mContext, new ValueCallback() {
          @Override
          public void call(Object value) {
            applyInput((String) value);
          }

          public void applyInput(String value) {
            feedBackEt.setText(value);
            // Re-run after every edit because the button state depends on both fields together.
            checkState();
          }
        }, "填写意见", feedBackEt.getText().toString(), ContentType.FEEDBACK,null,null);
        inputContentDialog.show();
        KeyboardUtils.showKeyboard(feedBackEt);
      }
    });

    contactEt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        InputContentDialog inputContentDialog = new InputContentDialog(mContext, new ValueCallback() {
          @Override
          public void call(Object value) {
            applyInput((String) value);
          }

          public void applyInput(String value) {
            contactEt.setText(value);
            checkState();
          }
        }, "填写联系方式", contactEt.getText().toString(), null,null,null);
        inputContentDialog.show();
        KeyboardUtils.showKeyboard(contactEt);
      }
    });

    codeIv.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Long press shares the codeIv view through a popup anchored on root.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
        sharePopupWindow.setShareView(codeIv);
        sharePopupWindow.share(null);
        sharePopupWindow.show(root);
        // Returning false reports the long press as not consumed.
        return false;
      }
    });
  }

  /**
   * Reached for both submit and copy; the view id selects the branch.
   */
  @OnClick({R.id.submitTv,R.id.copyTv})
  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.copyTv:
        // Puts a fixed string on the clipboard through the text-based ClipboardManager API.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText("sample_wechat_id");
        toast("复制成功，即将跳转到微信");
        // The app launch is posted on copyTv to run 500 ms later, so the toast shows first.
        copyTv.postDelayed(new Runnable() {
          @Override
          public void run() {
            gotoWx();
          }
        },500);

        break;
      case R.id.submitTv:
        // Both texts go to the presenter as they stand; this method does no emptiness check, and
        // checkState only changes the button's background.
        mPresenter.submitFeedback(feedBackEt.getText().toString(),contactEt.getText().toString());
        break;
    }
  }

  @Override
  public void saveSuccess() {
    // Called by the presenter after a successful save; popBackStack then closes this screen.
    showRightImageToast("提交成功，感谢您的反馈");
    popBackStack();
  }

  /**
   * The submit background changes only when both fields are non-empty. Otherwise the layout's
   * original background is restored.
   */
  private void checkState(){
    // Example: feedback "ok" with an empty contact takes the else branch and keeps the idle
    // background; only two non-empty fields switch it to the blue shape.
    if(!TextUtils.isEmpty(feedBackEt.getText().toString()) && !TextUtils.isEmpty(contactEt.getText().toString())){
      submitTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
    } else {
      submitTv.setBackgroundDrawable(submitIdleBackground);
    }

  }
  void gotoWx(){
    PackageManager packageManager = mContext.getPackageManager();
    // The app is launched only when its package is installed; otherwise the user gets a toast
    // instead.
    if (checkPackInfo("com.tencent.mm")) {
      Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
      startActivity(intent);
    } else {
      toast("微信未安装");
    }
  }
  /**
   * Returns whether the package manager knows the package; NameNotFoundException leaves
   * packageInfo null, which yields false.
   */
  private boolean checkPackInfo(String packName) {
    PackageInfo packageInfo = null;
    try {
      packageInfo = mContext.getPackageManager().getPackageInfo(packName,
              0);
    } catch (NameNotFoundException e) {
      e.printStackTrace();
    }
    return packageInfo != null;
  }
}
