/*
 * Drives the screen where a teacher sets the start and end time, the classes, an optional reward
 * and the task content before publishing homework, acting as the view for the presenter built in
 * createPresenter. Taps reach onClick and are passed to the presenter, which calls back through
 * the view methods (setView, chooseClassView, showSubmitDialog and others) to update the widgets
 * or navigate. setView caches arrangeTimeEntity, and the start-time picker will not open until
 * that has happened. The reward fields are filled from onActivityResult and handed to the
 * presenter on confirm. The class-choice overlay choose_class_fl can be closed by the back key, a
 * tap on it, the close icon or the confirm button.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.ArrangeTimeEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.SubmitTaskEntity;
import app.teacher.code.modules.checkwork.CheckListNewActivity;
import app.teacher.code.view.YMLToolbar;
import app.teacher.code.view.dialog.ArrangeSubmitDialog;
import app.teacher.code.view.dialog.DateTimeDialog;
import app.teacher.code.view.dialog.GradeAndClassDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 安排作业
 */
public class ArrangeFragment extends BaseTeacherFragment<ArrangeHomeworkContract.ArrangeHomeworkPresenter> implements ArrangeHomeworkContract.ArrangeHomeworkView {

    @BindView(R.id.toolbar)
    YMLToolbar toolbar;

    @BindView(R.id.start_time_tv)
    TextView startTimeTv;

    @BindView(R.id.start_time_rl)
    LinearLayout startTimeRl;

    @BindView(R.id.end_time_tv)
    TextView endTimeTv;

    @BindView(R.id.end_time_rl)
    LinearLayout endTimeRl;

    /**
     * Publish button; btnClick switches whether it accepts clicks.
     */
    @BindView(R.id.confire_arrange_tv)
    View confire_arrange_tv;

    @BindView(R.id.grade_class_name_tv)
    TextView grade_class_name_tv;

    @BindView(R.id.reward_name_tv)
    TextView reward_name_tv;

    @BindView(R.id.task_contents)
    TextView task_contents;

    @BindView(R.id.reward_rl)
    View reward_rl;

    @BindView(R.id.choose_arrange_class_rl)
    View choose_arrange_class_rl;

    @BindView(R.id.choose_class_ll)
    View choose_class_ll;

    @BindView(R.id.confire_add_class_tv)
    View confire_add_class_tv;

    @BindView(R.id.add_class_tv)
    View add_class_tv;

    /**
     * Overlay holding the class grid; its visibility is the state that the back-key handler
     * checks.
     */
    @BindView(R.id.choose_class_fl)
    View choose_class_fl;

    @BindView(R.id.close_iv)
    View close_iv;

    @BindView(R.id.class_rv)
    RecyclerView class_rv;


    /**
     * Stays null until the presenter calls setView; while it is null, tapping the start-time row
     * does nothing.
     */
    private ArrangeTimeEntity arrangeTimeEntity;
    private GradeAndClassDialog gradeAndClassDialog;

    /**
     * Created on the first chooseClassView call and reused after that; its item list is also what
     * the confirm button sends to the presenter.
     */
    private FinalArrangeClassAdapter arrangeClassAdapter;
    /**
     * Kept in a field so the cancel listener built in showSubmitDialog can dismiss it; each
     * showSubmitDialog call replaces it.
     */
    private ArrangeSubmitDialog arrangeSubmitDialog;


    /**
     * Used as both key and value in the bundle sent to CheckListNewActivity.
     */
    public static final String Tag = "ArrangeFragment";
    /**
     * Extra keys read back in onActivityResult; the reward_rl click puts the same strings as
     * literals.
     */
    public static final String RewardId = "RewardId";
    public static final String RewardCount = "RewardCount";

    /**
     * These stay null until the reward screen returns RESULT_OK, and are passed to saveArrangeTime
     * as they are.
     */
    private String rewardCount;
    private String rewardId;
    private String rewardDes;
    private String classIds = "";

    @Override
    protected ArrangeHomeworkContract.ArrangeHomeworkPresenter createPresenter() {
        return new ArrangeHwPresenter2(mContext);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.arrange_hw_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onResume() {
        // The root view must be focusable and focused, otherwise its key listener gets no back-key
        // events; the listener is set again on every resume and replaces the previous one.
        super.onResume();
        //1给fragment根局设置 可获取焦点
        getView().setFocusableInTouchMode(true);
        //2请求获取焦点
        getView().requestFocus();
        //3监听返回键，班级选择层显示时先关闭它
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacting only to ACTION_UP handles each back press once. Returning true consumes
                // the press so the overlay closes instead of the page; false leaves the default
                // back handling.
                if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    //监听到返回，可自己处理
                    if(choose_class_fl.getVisibility() == View.VISIBLE) {
                        goneChooseClassView();
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }
    @Override
    protected void initViewsAndEvents() {
        // Shows the class name passed in the arguments until the presenter replaces it through
        // showChooseClassNames.
        initToolBar(getView(), "选择班级和时间");
        if (getArguments() != null) {
            grade_class_name_tv.setText(getArguments().getString("className"));
        }
        // A tap on the overlay itself hides it. choose_class_ll is wired to onClick but falls to
        // the default case, so taps on it do nothing.
        choose_class_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击时屏蔽掉
                goneChooseClassView();
            }
        });

    }

    private void goneChooseClassView() {
        choose_class_fl.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.start_time_rl, R.id.end_time_rl, R.id.confire_arrange_tv,
            R.id.reward_rl, R.id.choose_arrange_class_rl, R.id.choose_class_ll, R.id.confire_add_class_tv,
            R.id.add_class_tv, R.id.close_iv
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time_rl:
                // The picker is limited to the cached start and end dates.
                if (arrangeTimeEntity != null)
                    new DateTimeDialog(getContext(), arrangeTimeEntity.getStartDate(), arrangeTimeEntity.getEndDate(), new DateTimeDialog.DateTimeCallback() {
                        @Override
                        public void onSelected(String dateTime) {
                            try {
                                // The picked text is parsed as yyyy-MM-dd HH:mm and shown in
                                // relative form; if parsing fails, the raw text is shown instead.
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Date date = inputFormat.parse(dateTime);
                                startTimeTv.setText(DateUtils.formatRelativeDateTime(date, false));
                            } catch (Exception e) {
                                e.printStackTrace();
                                startTimeTv.setText(dateTime);
                            }
                            // The presenter receives the raw picked string, not the formatted
                            // label.
                            mPresenter.selectClass(dateTime);
                        }
                    }).show();
                break;
            case R.id.end_time_rl:
                // Only delegates to the presenter; the end-time picker itself opens through
                // showEndTimeDatePicker.
                mPresenter.submitTask();
                break;

            case R.id.confire_arrange_tv:
                EventLogger.recordEvent("Home_Arrange_Exercise_SureArrange");
                //点击发布后 进入查看作业页面
                mPresenter.saveArrangeTime(rewardCount, rewardId, rewardDes);
                break;
            case R.id.reward_rl:
                // The keys must match what ArrangeRewardFragment reads. The request code is 0, but
                // onActivityResult checks only the result code.
                Bundle bundle = new Bundle();
                bundle.putString("RewardId", rewardId);
                bundle.putString("RewardCount", rewardCount);
                bundle.putString("rewardDes", rewardDes);
                gotoFragmentActivityForResult(ArrangeRewardFragment.class.getName(), bundle, 0);
                break;
            case R.id.choose_arrange_class_rl:
                // The overlay's visibility is then set by the presenter through
                // showChooseVisiable.
                mPresenter.toggleChooseView();
                break;
            case R.id.add_class_tv:
                //添加班级
                mPresenter.checkSubmitState();
                break;
            case R.id.confire_add_class_tv:
                //保存班级
                mPresenter.setChosenClasses(arrangeClassAdapter.getData());
                goneChooseClassView();
                break;
            case R.id.close_iv:
                goneChooseClassView();
                break;

            default:
                break;
        }
    }


    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void setView(ArrangeTimeEntity arrangeTimeEntity) {
        // Cached for the start-time picker. The start time is shown raw, while the end time gets
        // the same parse-or-fallback formatting as the pickers.
        this.arrangeTimeEntity = arrangeTimeEntity;
        startTimeTv.setText(arrangeTimeEntity.getStartTime());

        String endTimeString = arrangeTimeEntity.getEndTime();
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = inputFormat.parse(endTimeString);
            endTimeTv.setText(DateUtils.formatRelativeDateTime(date, false));
        } catch (Exception e) {
            e.printStackTrace();
            endTimeTv.setText(endTimeString);
        }
    }


    /**
     * 跳转到查看作业 页面
     *
     * @param submitData
     */

    public void gotoCheckView(SubmitTaskEntity submitData) {
        Bundle bundle = new Bundle();
        // show_redenvelope is set to "1" only when submitData and its task object are both
        // non-null; class_ids comes from the presenter's current selection.
        bundle.putString(ArrangeFragment.Tag, ArrangeFragment.Tag);
        if(submitData != null && submitData.getTaskObj() != null){
            bundle.putString("show_redenvelope", "1");
        }
        bundle.putString("class_ids",mPresenter.getSelectedClassIds());
        gotoActivity(CheckListNewActivity.class, bundle);
    }

    @Override
    public void gotoWillCheckView(SubmitTaskEntity submitData) {
        Bundle bundle = new Bundle();
        bundle.putString(ArrangeFragment.Tag, ArrangeFragment.Tag);
        if(submitData != null && submitData.getTaskObj() != null){
            bundle.putString("show_redenvelope", "1");
        }
        bundle.putString("class_ids",mPresenter.getSelectedClassIds());
        gotoActivity(CheckListNewActivity.class, bundle);
    }


    //选择结束时间
    @Override
    public void showEndTimeDatePicker(String startTimeTime, String endTIme) {
        // The picker is limited to the given start and end times; the picked raw value goes to the
        // presenter's changeTitle.
        new DateTimeDialog(getContext(), startTimeTime, endTIme, new DateTimeDialog.DateTimeCallback() {
            @Override
            public void onSelected(String dateTime) {
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = inputFormat.parse(dateTime);
                    endTimeTv.setText(DateUtils.formatRelativeDateTime(date, false));
                } catch (Exception e) {
                    e.printStackTrace();
                    endTimeTv.setText(dateTime);
                }
                mPresenter.changeTitle(dateTime);
            }
        }).show();
    }

    @Override
    public void btnClick(boolean flag) {
        // Guards against being called after unbind has nulled the field.
        if (confire_arrange_tv != null)
            confire_arrange_tv.setClickable(flag);
    }

    @Override
    public void chooseClassView(List<ClassInfoEntity> classInfoEntityList) {
        //选择要发布的班级
        if (class_rv.getAdapter() == null) {
            arrangeClassAdapter = new FinalArrangeClassAdapter(R.layout.arrange_class_item);
            arrangeClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    ClassInfoEntity itemData = (ClassInfoEntity) baseQuickAdapter.getData().get(i);

                    // Items that may not be published keep their state and show a toast.
                    // notifyItemChanged and filterClasses run in both cases.
                    if (itemData.isAllowPublish()) {
                        if (itemData.isChoose()) {
                            itemData.setChoose(false);
                        } else {
                            itemData.setChoose(true);
                        }
                    } else {
                        toast(getString(R.string.max_homework_publish));
                    }


                    baseQuickAdapter.notifyItemChanged(i);
                    mPresenter.filterClasses(arrangeClassAdapter.getData());
                }
            });
            class_rv.setAdapter(arrangeClassAdapter);
            // Three classes per row.
            class_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        //设置数据
        arrangeClassAdapter.setNewData(classInfoEntityList);

    }


    //选择班级
    @Override
    public void showAddClassView(List<EnumEntity> schoolTime) {
        // Built once with the first schoolTime list; later calls reuse the dialog, so a new list
        // is not applied.
        if (gradeAndClassDialog == null)
            gradeAndClassDialog = new GradeAndClassDialog(mContext, schoolTime, new GradeAndClassDialog.OnClassSelectedListener() {
                @Override
                public void onClassSelected(int selectedClassId, String selectedClassName, String joinCode) {
                    gradeAndClassDialog.dismiss();
                    // On a selection the dialog closes and the presenter's showPreview runs.
                    mPresenter.showPreview();
                }
            });
        gradeAndClassDialog.show();
    }

    @Override
    public void showChooseClassNames(String className) {
        grade_class_name_tv.setText(className);
    }

    @Override
    public void showChooseVisiable(boolean visable) {
        if (visable)
            choose_class_fl.setVisibility(View.VISIBLE);
        else
            choose_class_fl.setVisibility(View.GONE);
    }

    @Override
    public void showSubmitDialog(ArrangeTimeEntity arrangeTimeEntity, final SubmitTaskEntity submitTaskEntity) {
        // Without an entity, no dialog is shown and the check view opens directly.
        if (arrangeTimeEntity == null) {
            gotoCheckView(submitTaskEntity);
        } else {
            String ref = arrangeTimeEntity.getChapterNames();
            // The names are split on commas. "A,B,C" gives three parts and shows "B\n...\n共3个"; a
            // single name is shown whole.
            String[] chapterNames = ref.split(",");
            String showChapterName = ref;
            //多个章节时只展示其中一个和总数
            if (chapterNames.length > 1) {
                showChapterName = chapterNames[1] + "\n...\n共" + chapterNames.length + "个";
            }
            ArrangeSubmitDialog.Builder builder = new ArrangeSubmitDialog.Builder(getActivity());
            // The start time is shown as today plus HH:mm, and the subject line uses the start
            // time's MM月dd日.
            builder.setStartTime("开始时间：今天" + DateUtils.formatDateString(arrangeTimeEntity.getStartTime(),"HH:mm"))
                    .setEndTime("结束时间：" + TeacherUtils.formatChineseDate(arrangeTimeEntity.getEndTime() + ""))
                    .setClassName(arrangeTimeEntity.getClassNames() + "")
                    .setContent(showChapterName).setCancelable(true)
                    .setSubjectName(DateUtils.formatDateString(arrangeTimeEntity.getStartTime(),"MM月dd日"))
                    .setShareUrl(arrangeTimeEntity.getShareUrl())
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            arrangeSubmitDialog.dismiss();
                            gotoCheckView(submitTaskEntity);
                        }
                    });
            arrangeSubmitDialog = builder.build();
            arrangeSubmitDialog.show();
        }

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public String getClassNames() {
        // Returns an empty string once the view binding has been cleared.
        if (grade_class_name_tv != null)
            return grade_class_name_tv.getText().toString();
        return "";
    }

    @Override
    public void initTitleContent(String s) {
        task_contents.setText(s);
    }

    @Override
    public void toast(String string) {
        showToast(string);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. On RESULT_OK with data, all three fields are overwritten
        // even with null values, but the label changes only when rewardId is non-empty.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null) {
                    rewardCount = data.getStringExtra(RewardCount);
                    rewardId = data.getStringExtra(RewardId);
                    rewardDes = data.getStringExtra("rewardDes");
                    if (!TextUtils.isEmpty(rewardId))
                        reward_name_tv.setText(rewardDes);
                }
                break;
        }

    }

    public interface OnValueSelectedListener {
        void onValueSelected(String value);
    }


}
