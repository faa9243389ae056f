/*
 * Shows the certification-succeeded screen and fetches helper contact details once on start. The
 * response fills the code label, highlighted where possible, and loads the code image; the code is
 * also kept in wechatCode. Tapping the tips text opens either a web page or the index page
 * depending on the from extra, and tapping the code label shows a toast, then two seconds later
 * copies the code to the clipboard and launches another app's launcher activity.
 */
package app.teacher.code.modules.mine;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.entity.ContactWayData;
import app.teacher.code.datasource.entity.ContactWayResult;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.util.SpanUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ImageLoader;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 认证成功
 */

public class TeacherCertifySucceedActivity extends BaseTeacherActivity {

    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.weichat_iv)
    ImageView weichat_iv;
    @BindView(R.id.weichat_tv)
    TextView weichat_tv;

    /**
     * Read from the intent extra; empty or absent selects the web page branch in onClick.
     */
    private String from;

    /**
     * Null until a successful response with data arrives.
     */
    private String wechatCode;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the network call is made directly in getContactWay.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.teacher_certify_succeed_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("");
        from = getIntent().getStringExtra("from");
        getContactWay();


    }

    @Override
    @OnClick({R.id.tips_tv,R.id.weichat_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tips_tv:
                if (TextUtils.isEmpty(from)) {
                    TeacherUtils.openWebPage(TeacherCertifySucceedActivity.this, "");
                } else {
                    SubjectStudyPrefKeys.openIndexPage(mContext);
                }
                break;
            case R.id.weichat_tv:
                toast("");
                // The delay lets the toast appear before the screen switches away; the Runnable
                // runs on the main thread's looper because onClick is called there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //复制文本到剪贴板
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText("" + wechatCode);
                            Intent intent = new Intent();
                            // An explicit component targets one activity of another package; if
                            // that app is not installed, startActivity throws and the catch below
                            // shows the failure toast.
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // Starts the other app in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } catch (Exception e) {
                            toast("打开微信失败！");
                        }
                    }
                }, 2000);
                break;
        }
    }

    public void getContactWay() {
        showLoadingDialog();
        // The request runs on an io thread and results are delivered on the main thread, so the
        // views can be updated directly in onSuccess.
        TeacherRepository.getInstance().getContactWay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ContactWayResult>(null) {
                    @Override
                    public void onSuccess(ContactWayResult baseResult) {
                        // 展示数据
                        ContactWayData data = baseResult.getData();
                        // With no data nothing changes, but the loading dialog is still dismissed
                        // below.
                        if (data != null) {
                            wechatCode = data.getHelperWechatCode();
                            String helperWechatCodeUrl = data.getHelperWechatCodeUrl();
                            weichat_tv.setText(wechatCode);
                            ImageLoader.load(TeacherCertifySucceedActivity.this, helperWechatCodeUrl, weichat_iv);
                            String content = "" + wechatCode + "";
                            // If highlighting throws, the unhighlighted content is shown instead.
                            try {
                                SpannableString ss = SpanUtils.highlightRegex(Color.parseColor(""), content, wechatCode);
                                weichat_tv.setText(ss);
                            } catch (Exception e) {
                                weichat_tv.setText(content);
                            }
                        }
                        dismissLoadingDialog();
                    }

                });
    }

}
