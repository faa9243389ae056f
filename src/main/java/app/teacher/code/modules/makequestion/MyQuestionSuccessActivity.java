/*
 * Shows the result after questions are submitted: the earnings text for the chapter, a prompt to
 * get certified, and optionally a pop-up dialog. It has no presenter; three separate network calls
 * are started from initViewsAndEvents, and each updates its own views when it succeeds, so they
 * can finish in any order. The chapter call needs a chapterId extra, the pop-up call needs from to
 * be "submit" plus a bookId, and the certification check always runs. The remaining buttons close
 * the screen or open the rules page and the certification screen.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.MyQuestionData;
import app.teacher.code.datasource.entity.MyQuestionListDialogResult;
import app.teacher.code.datasource.entity.MyQuestionListResult;
import app.teacher.code.datasource.entity.QuestionProcessResult;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.mine.TeacherCertificationActivity;
import app.teacher.code.view.dialog.OutQuestionOrderDialog;

import butterknife.BindView;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.base.BasePresenter;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * 出题成功
 */
public class MyQuestionSuccessActivity extends BaseTeacherActivity {

    @BindView(R.id.back_iv)
    View back_iv;

    @BindView(R.id.help_iv)
    View help_iv;

    @BindView(R.id.commitTv)
    View commitTv;

    @BindView(R.id.renzheng_ll)
    View renzheng_ll;

    @BindView(R.id.tips_tv)
    TextView tips_tv;

    @BindView(R.id.mouny_tv)
    TextView mouny_tv;

    @BindView(R.id.goto_renzheng)
    View goto_renzheng;


    /**
     * Returns null because the requests below call the API service directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.question_success_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String chapterId = bundle.getString("chapterId");
            String bookId = bundle.getString("bookId");
            // from is only compared with "submit", the value MyQuestionSubmitActivity.gotoSuccess
            // passes.
            String from = bundle.getString("from");

            if (!TextUtils.isEmpty(chapterId)) {
                getMyQuestionApp(chapterId);
            }
            // Concatenating with "" turns a null from into "null", which fails the check like any
            // other value.
            if ("submit".equals("" + from) && !TextUtils.isEmpty(bookId)) {
                shareQuestionPop(bookId);
            }
        }
        // Runs whether or not extras were supplied, so the certification row is decided on every
        // visit.
        getQuestionProcess();

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        help_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", TeacherUtils.apiUrl("webapp/teacherPaidUp/lookRule"));
                gotoActivity(WebViewActivity.class, bundle);
            }
        });

        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goto_renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("forwardPath", "出题-出完一章");
                gotoActivity(TeacherCertificationActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }


    /**
     * Shows the loading dialog for the length of the request; doFinally dismisses it after
     * success, error or disposal. Only non-empty strings replace the text of tips_tv and mouny_tv,
     * so empty values keep the layout's text.
     */
    public void getMyQuestionApp(String chapterId) {
        showLoadingDialog();
        ServiceFactory.createMainService(TeacherApi.class)
                .getMyQuestions(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoadingDialog();
                    }
                })
                .subscribe(new BaseObserver<MyQuestionListResult>(null) {
                    @Override
                    public void onSuccess(MyQuestionListResult response) {
                        MyQuestionData data = response.getData();
                        if (data != null) {
                            String questionMoney = data.getQuestionMoney();
                            String money = data.getMoney();

                            if (!TextUtils.isEmpty(questionMoney)) {
                                tips_tv.setText(questionMoney);
                            }
                            if (!TextUtils.isEmpty(money)) {
                                mouny_tv.setText(money);
                            }
                        }
                    }
                });
    }

    /**
     * Checks certification without a loading dialog and shows the certification row only when
     * isCertificate is false, hiding it otherwise.
     */
    void getQuestionProcess(){
        ServiceFactory.createMainService(TeacherApi.class)
                .getQuestionProcess()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<QuestionProcessResult>(null) {
                    @Override
                    public void onSuccess(QuestionProcessResult response) {
                        if (!response.getData().isCertificate()) {
                            renzheng_ll.setVisibility(View.VISIBLE);
                        } else {
                            renzheng_ll.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches pop-up settings for the book without a loading dialog; the order dialog is shown
     * only when isPop is exactly "1", and any other value, null included, shows nothing.
     */
    public void shareQuestionPop(String bookId) {
        ServiceFactory.createMainService(TeacherApi.class)
                .getShareQuestionPop(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyQuestionListDialogResult>(null) {
                    @Override
                    public void onSuccess(MyQuestionListDialogResult response) {
                        MyQuestionListDialogResult.MyQuestionListDialogData data = response.getData();
                        if (data != null) {
                            String isPop = data.getIsPop();
                            if ("1".equals(isPop)) {
                                new OutQuestionOrderDialog(MyQuestionSuccessActivity.this, data).show();
                            }
                        }
                    }

                });
    }

}
