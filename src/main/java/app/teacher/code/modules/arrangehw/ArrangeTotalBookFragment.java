/*
 * Confirms assigning a whole-book homework. It shows the content passed in the arguments and lets
 * the teacher set an end time and choose classes. Tapping confirm asks the presenter to load the
 * class list. ChooseArrangeClassDialog hands the chosen classes to publishToClasses and their
 * names to class_name_tv. The presenter answers through showDefaultEndTime, btnClick and
 * showSuccessDialog, and cancelling the success dialog opens CheckListNewActivity.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.TotalBookShareResults;
import app.teacher.code.modules.checkwork.CheckListNewActivity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.view.dialog.ArrangeSubmitDialog;
import app.teacher.code.view.dialog.DateTimeDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.DateUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ArrangeTotalBookFragment extends BaseTeacherFragment<BookShareContract.BookSharePresenter> implements BookShareContract.BookShareView {
    @BindView(R.id.contentTV)
    TextView contentTV;
    @BindView(R.id.class_name_tv)
    TextView class_name_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.confire_arrange_tv)
    TextView confireArrangeTv;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.ll_arrange_class)
    LinearLayout ll_arrange_class;

    /**
     * Upper bound for the end-time picker, set by showDefaultEndTime; it is null until the
     * presenter calls that method.
     */
    private String maxEndTime;
    private ArrangeSubmitDialog arrangeSubmitDialog;


    /**
     * Built on the first class tap and reused on later taps.
     */
    private ChooseArrangeClassDialog arrangeHwDialog;

    @Override
    protected BookShareContract.BookSharePresenter createPresenter() {
        return new ArrangeTotalBookPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.arrange_total_book;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(getView(), getString(R.string.title_arrange_total_book));
        Bundle bundle = getArguments();
        // Without arguments, the content view keeps its layout text.
        if (bundle != null){
            contentTV.setText(bundle.getString("hwContent"));
        }
    }

    @Override
    @OnClick({R.id.confire_arrange_tv, R.id.end_time_ll, R.id.ll_arrange_class})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confire_arrange_tv:
                // The confirm event is logged only when the book is not private.
                if (!isPrivateBook()){
                    EventLogger.recordEvent("WholeBookChooseClassPage_ConfirmBtn_Click_From_V1_5_0");
                }
                // Confirm does not publish directly; publishing happens through the presenter,
                // starting from the class list.
                mPresenter.loadClassList();
                break;
            case R.id.end_time_ll:
                EventLogger.recordEvent("Homework_Assign_AllBook_Confirm_ChangeTime_Click");
                // The picker range runs from the current time, formatted as yyyy-MM-dd HH:mm:ss,
                // up to maxEndTime.
                DateTimeDialog dialog = new DateTimeDialog(getContext(), DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), maxEndTime, new DateTimeDialog.DateTimeCallback() {
                    @Override
                    public void onSelected(String date) {
                        // The chosen date is shown and also handed to the presenter, which keeps
                        // the value it publishes with.
                        end_time_tv.setText(date);
                        mPresenter.chooseEndTime(date);
                    }
                });
                dialog.show();
                break;
            case R.id.ll_arrange_class:
                EventLogger.recordEvent("WholeBookChooseClassPage_ChooseClass_Click_From_V1_5_0");
                if (arrangeHwDialog == null) {
                    arrangeHwDialog = new ChooseArrangeClassDialog(mContext, new ValueCallback() {
                        @Override
                        public void call(Object obj) {
                            // The callback delivers an Object, which is cast to the class list the
                            // dialog returns.
                            onClassesChosen((List<ClassInfoEntity>) obj);
                        }

                        public void onClassesChosen(List<ClassInfoEntity> list) {
                            mPresenter.publishToClasses(list);
                        }
                    }, new ValueCallback() {
                        @Override
                        public void call(Object obj) {
                            showClassNames((String) obj);
                        }

                        public void showClassNames(String className) {
                            class_name_tv.setText(className);
                        }
                    }, 1);
                }
                arrangeHwDialog.show();
                break;
        }
    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry re-runs the presenter's attach step to reload the screen.
                mPresenter.onAttached();
            }
        });
    }

    public void gotoCheckList() {
        Bundle bundle = new Bundle();
        // The key and the value are both "ArrangeFragment", marking where the check list was
        // opened from.
        bundle.putString("ArrangeFragment", "ArrangeFragment");
        gotoActivity(CheckListNewActivity.class, bundle);
    }

    @Override
    public void showDefaultEndTime(String defaultEndTime, String maxEndTime) {
        end_time_tv.setText(defaultEndTime);
        this.maxEndTime = maxEndTime;
    }

    @Override
    public void btnClick(boolean isClick) {
        // The presenter can block the confirm button, for example while a request is running.
        confireArrangeTv.setClickable(isClick);
    }

    @Override
    public void showSuccessDialog(TotalBookShareResults res) {
        ArrangeSubmitDialog.Builder builder = new ArrangeSubmitDialog.Builder(getActivity());
        // The start line reads "start time: today" plus HH:mm. The end line adds the month and
        // day, and the start date also fills the subject-name slot.
        builder.setStartTime("开始时间：今天" + DateUtils.formatDateString(res.getData().getStartTime(), "HH:mm"))//今天08:23
                .setEndTime("结束时间：" + DateUtils.formatDateString(res.getData().getEndTime(), "MM月dd日 HH:mm"))//09月26日 08:29
                .setClassName(res.getData().getClassNames()).setContent(res.getData().getChapterNames())
                .setShowIntegral(true).setSubjectName(DateUtils.formatDateString(res.getData().getStartTime(), "MM月dd日"))
                .setShareUrl(res.getData().getShareUrl()).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the dialog and moves on to the check list.
                arrangeSubmitDialog.dismiss();
                gotoCheckList();
            }
        });
        // The built dialog is kept in a field so the cancel listener can dismiss it.
        arrangeSubmitDialog = builder.build();
        arrangeSubmitDialog.show();
    }

    @Override
    public void showDialogLoading() {
        showLoadingDialog("");
    }

    @Override
    public void dissDialogLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showChooseClassNames(String names) {
        class_name_tv.setText(names);
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public boolean isPrivateBook() {
        Bundle bundle = getBundle();
        // False when there are no arguments or the "isPrivate" flag is absent.
        return bundle != null && bundle.getBoolean("isPrivate", false);
    }
}
