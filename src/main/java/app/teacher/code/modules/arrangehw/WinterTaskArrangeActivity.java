/*
 * Lets a teacher pick which classes receive a holiday task for one grade book, adjust the start
 * time and submit. The activity is a passive view: button taps, the start time picker and the
 * add-class dialog forward to the presenter, and the presenter updates the screen through setView,
 * chooseClassView, showStartTime, showEndTime and showSubmitDialog. Selection state lives on the
 * ClassInfoEntity objects held by the adapter. Each toggle pushes the whole list back to the
 * presenter and recolours the confirm view. showSubmitDialog ends the flow in
 * CheckListNewActivity, either directly or after the share dialog's cancel action.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ArrangeTimeEntity;
import app.teacher.code.datasource.entity.BookEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.SubmitTaskEntity;
import app.teacher.code.datasource.entity.WinterTaskArrangeTimeEntity;
import app.teacher.code.modules.checkwork.CheckListNewActivity;
import app.teacher.code.view.dialog.ArrangeSubmitDialog;
import app.teacher.code.view.dialog.CommonTipsDialog;
import app.teacher.code.view.dialog.DateTimeDialog;
import app.teacher.code.view.dialog.GradeAndClassDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class WinterTaskArrangeActivity extends BaseTeacherActivity<ArrangeHomeworkContract.Presenter>
                implements ArrangeHomeworkContract.View2 {
    @BindView(R.id.fl)
    View fl;

    /**
     * Used as both the key and the value of an extra in the bundle sent to CheckListNewActivity.
     */
    public static final String Tag = "WinterTaskArrangeActivity";
    @BindView(R.id.class_rv)
    RecyclerView class_rv;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_count_days)
    TextView tv_count_days;
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.confire_arrange_tv)
    TextView confire_arrange_tv;

    private WinterTaskArrangeClassAdapter arrangeClassAdapter;
    /**
     * Set by setView; it is null until the presenter has delivered time data, and while it is null
     * tapping the start time row does nothing.
     */
    WinterTaskArrangeTimeEntity arrangeTimeEntity;

    /**
     * Created on first use and reused afterwards, so the grade list passed to later
     * showAddClassView calls is not applied.
     */
    private GradeAndClassDialog gradeAndClassDialog;
    private DateTimeDialog dateTimeDialog;
    private ArrangeSubmitDialog arrangeSubmitDialog;
    BookEntity gradeBook;

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.title_arrange_hw);
        // The launching intent must carry a BookEntity under "gradeBook"; its name also appears in
        // the wrong-grade warning in chooseClassView.
        gradeBook = (BookEntity) getBundle().getSerializable("gradeBook");
        tv_grade.setText(gradeBook.getName()+"假期任务");
        AnalyticsTracker.trackWinterVacationArrangePageLoaded();
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    @OnClick({R.id.confire_arrange_tv, R.id.start_time_rl, R.id.add_class_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confire_arrange_tv:
                mPresenter.submitTask();
                break;
            case R.id.start_time_rl:
                if(arrangeTimeEntity!=null){
                    // The picker opens at the current start time with getMaxStartTime as its
                    // bound, and the picked string goes to the presenter for formatting.
                    new DateTimeDialog(mContext, arrangeTimeEntity.getStartTime(), arrangeTimeEntity.getMaxStartTime(), new DateTimeDialog.DateTimeCallback() {
                        @Override
                        public void onSelected(String time) {
                            mPresenter.formatStartTime(time);
                        }
                    }).lockTime(8, 0).show();
                }
                break;
            case R.id.add_class_tv:
                mPresenter.loadGrades();
                break;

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
    protected ArrangeHomeworkContract.Presenter createPresenter() {
        return new ArrangeHomeworkPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_winter_arrange;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showAddClassView(List<EnumEntity> grades) {
        if (gradeAndClassDialog == null) {
            gradeAndClassDialog = new GradeAndClassDialog(mContext, grades, new GradeAndClassDialog.OnClassSelectedListener() {
                @Override
                public void onClassSelected(int gradePosition, String classCode, String objectId) {
                    // The dialog's selection arguments are not used here; after a class is added
                    // the dialog closes and the presenter is asked to reload the classes.
                    gradeAndClassDialog.dismiss();
                    mPresenter.reloadClasses();
                }
            });
        }

        gradeAndClassDialog.show();
    }

    @Override
    public void setView(WinterTaskArrangeTimeEntity winterTaskArrangeTimeEntity) {
        arrangeTimeEntity = winterTaskArrangeTimeEntity;
        // The day count gets a fixed unit suffix; showSubmitDialog later reads this text back for
        // the share title.
        tv_count_days.setText(winterTaskArrangeTimeEntity.getDayCount() + "天");
        // An empty or null tip clears any earlier tip instead of leaving stale text.
        if(TextUtils.isEmpty(winterTaskArrangeTimeEntity.getTip())){
            tips_tv.setText("");
        }else {
            tips_tv.setText(winterTaskArrangeTimeEntity.getTip());
        }
    }

    @Override
    public void btnClick(boolean flag) {
        // The null check covers calls that arrive when the view field is not bound.
        if(confire_arrange_tv !=null){
            confire_arrange_tv.setClickable(flag);
        }
    }

    @Override
    public void chooseClassView(List<ClassInfoEntity> classInfoEntities) {
        // The adapter and its click handling are created only on the first call; later calls only
        // swap the data.
        if (class_rv.getAdapter() == null) {
            arrangeClassAdapter = new WinterTaskArrangeClassAdapter(R.layout.final_item_arrange_class);
            arrangeClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ClassInfoEntity classInfoEntity = (ClassInfoEntity) adapter.getData().get(position);
                    // A tap only changes selection when the class allows publishing; otherwise the
                    // reason is shown as a toast and the item keeps its state.
                    if(classInfoEntity.isAllowPublish()){
                        if(classInfoEntity.isChoose()){
                            classInfoEntity.setChoose(false);
                        }else{
                            // Selecting requires the class's grade id string to equal the int
                            // extra "gradeId" rendered as text, so an extra of 3 matches only "3";
                            // classes of other grades get a warning dialog and stay unselected,
                            // while deselecting never checks the grade.
                            if(classInfoEntity.getGradeId().equals(getBundle().getInt("gradeId")+"")){
                                classInfoEntity.setChoose(true);
                            }else{
                                new CommonTipsDialog.CommonTipsDialogBuilder(mContext).withTitle("提示")
                                        .withDrawableRes(R.drawable.icon_warn).withContent("不允许给"+classInfoEntity.getName()+"布置"+gradeBook.getName()+"的假期练习")
                                        .withButtonText("知道了")
                                        .withClickListener(new CommonTipsDialog.CommonTipsClickListener() {
                                            @Override
                                            public void onButtonClick(Dialog dialog) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            }

                        }
                    }else{
                        toast(classInfoEntity.getReasonForNotAllowPublish());
                    }
                    // Refresh, recolour and presenter sync run after every tap, including refused
                    // ones, so the presenter always receives the adapter's current list.
                    adapter.notifyItemChanged(position);
                    checkGray(adapter.getData());
                    mPresenter.setChosenClasses(arrangeClassAdapter.getData());
                }
            });
            class_rv.setAdapter(arrangeClassAdapter);
            class_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        }

        // More than four classes gives the list weight 1 so it fills the remaining height of its
        // LinearLayout parent; with four or fewer, weight 0 lets it take only its content height.
        // For example, five classes in the two-column grid make three rows and get weight 1.
        if (classInfoEntities != null && classInfoEntities.size() > 4) {
            ((LinearLayout.LayoutParams) class_rv.getLayoutParams()).weight = 1;
        } else {
            ((LinearLayout.LayoutParams) class_rv.getLayoutParams()).weight = 0;
        }

        arrangeClassAdapter.setNewData(classInfoEntities);
        // Recolours for the new list, so a reload with no chosen class restores the grey
        // background.
        checkGray(classInfoEntities);
    }

    /**
     * Sets the blue background as soon as any class is chosen and the grey one otherwise,
     * including for a null or empty list; only the background changes, not clickability.
     */
    public void checkGray(List<ClassInfoEntity> classInfoEntities) {
        if (confire_arrange_tv == null) return;

        if (classInfoEntities != null) {
            for (ClassInfoEntity classInfoEntity : classInfoEntities) {
                if (classInfoEntity.isChoose()) {
                    confire_arrange_tv.setBackgroundResource(R.drawable.shape_blue35b9ff_22corner);
                    return;
                }
            }
        }

        confire_arrange_tv.setBackgroundResource(R.drawable.shape_d8d8d8_22corner);

    }

    @Override
    public void showStartTime(String time) {
        start_time_tv.setText(time);
    }

    @Override
    public void showEndTime(String time) {
        end_time_tv.setText(time);
    }

    @Override
    public void showSubmitDialog(ArrangeTimeEntity arrangeTimeEntity, final SubmitTaskEntity submitTaskEntity) {
        // Without time data or chapter names the share dialog is skipped and the flow goes
        // straight to the check list with the scheduled-publish toast.
        if (null == arrangeTimeEntity) {
            gotoWillCheckView(submitTaskEntity);
            return;
        }
        String chapter = arrangeTimeEntity.getChapterNames();
        // The literal text "null" is treated the same as an empty value.
        if (TextUtils.isEmpty(chapter) || "null".equals(chapter)) {
            gotoWillCheckView(submitTaskEntity);
            return;
        }


        toast(App.getInstance().getString(R.string.publish_atonce_ok));

        // Comma-separated chapter names are rejoined with the list separator, so "A,B,C" becomes
        // "A、B、C"; a reading line comes first only when the presenter has a book name.
        String[] chapters = chapter.split(",");
        StringBuilder contentBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(mPresenter.getBookName())){
            contentBuilder.append("假期阅读：阅读《"+mPresenter.getBookName()+"》并完成打卡\n");
        }
        contentBuilder.append("假期练习：");
        for (int i = 0; i < chapters.length; i++) {
            contentBuilder.append(chapters[i]);
            if (i < chapters.length - 1) {
                contentBuilder.append("、");
            }
        }
        String content = contentBuilder.toString();

        ArrangeSubmitDialog.Builder builder = new ArrangeSubmitDialog.Builder(mContext);
        // Start and end times come from the presenter and the day count from tv_count_days as set
        // by setView; the subtitle mentions reading only when a book name exists.
        builder.setTitle("假期任务布置成功").setStartTime("开始时间：" +
                        DateUtils.formatRelativeDateTime(mPresenter.getStartDate(), false)).setEndTime("结束时间：" +
                        DateUtils.formatRelativeDateTime(mPresenter.getEndDate(), false)).setShareTitle("任务天数：" +
                        tv_count_days.getText().toString())
                .setClassName(mPresenter.getChosenClassNames() + "")
                .setContent(content).setMultiline(false)
                .setShareContent("老师布置了假期任务，请各位家长监督完成")
                .setSubtitle("包含"+(TextUtils.isEmpty(mPresenter.getBookName())?"":"假期阅读和")+"假期练习，请家长督促孩子按时完成")
                .setSubjectName("复习内容")
                .setDays(DateUtils.formatDate(arrangeTimeEntity.getStartTime(), "MM月dd日"))
                .setShareUrl(arrangeTimeEntity.getShareUrl()).setCancelListener(new View.OnClickListener() {
            // Only the dialog's cancel action leads on to the check list; arrangeSubmitDialog is
            // assigned by build() below before any click can arrive.
            @Override
            public void onClick(View v) {
                arrangeSubmitDialog.dismiss();
                gotoCheckView(submitTaskEntity);
            }
        });
        arrangeSubmitDialog = builder.build();
        arrangeSubmitDialog.show();
    }

    public void gotoWillCheckView(SubmitTaskEntity submitTaskEntity){
        // The toast shows the presenter's start date as month, day, hour and minute.
        String willpublishtime = DateUtils.formatDate(mPresenter.getStartDate(), "MM月dd日 HH:mm");
        toast(App.getInstance().getString(R.string.publish_will_ok, willpublishtime));
        Bundle bundle = new Bundle();
        bundle.putString(Tag,Tag);
        // The "show_redenvelope" extra is added only when the submit result carries a task object.
        if(submitTaskEntity!=null&&submitTaskEntity.getTaskObj()!=null){
            bundle.putString("show_redenvelope", "1");
        }
        bundle.putString("class_ids",mPresenter.getChosenClassIds());
        gotoActivity(CheckListNewActivity.class, bundle);
    }

    /**
     * Builds the same bundle as gotoWillCheckView but shows no scheduled-publish toast.
     */
    public void gotoCheckView(SubmitTaskEntity submitTaskEntity){
        Bundle bundle = new Bundle();
        bundle.putString(Tag,Tag);
        if(submitTaskEntity!=null&&submitTaskEntity.getTaskObj()!=null){
            bundle.putString("show_redenvelope", "1");
        }
        bundle.putString("class_ids",mPresenter.getChosenClassIds());
        gotoActivity(CheckListNewActivity.class, bundle);
    }

}
