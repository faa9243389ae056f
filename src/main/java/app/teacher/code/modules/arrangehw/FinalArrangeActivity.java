/*
 * Lets a teacher choose classes and a start time for a final-exam special review, then submit it
 * through the presenter. On start, the grade id, day count and book name come from the intent
 * extras and fill the header. The view methods then receive the rest: the class list through
 * chooseClassView, the time bounds through setView, and the start and end texts through
 * showStartTime and showEndTime. Tapping a class toggles its selection under grade and publish
 * rules, recolours the confirm button and hands the whole list back to the presenter. After
 * submission, showSubmitDialog either shows a summary dialog or goes straight to the check list,
 * passing the presenter's selected class ids.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.datasource.entity.ArrangeTimeEntity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.FinalArrangeTimeEntity;
import app.teacher.code.datasource.entity.SubmitTaskEntity;
import app.teacher.code.modules.checkwork.CheckListNewActivity;
import app.teacher.code.view.dialog.ArrangeSubmitDialog;
import app.teacher.code.view.dialog.DateTimeDialog;
import app.teacher.code.view.dialog.GradeAndClassDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 期末专项复习布置页面
 */
public class FinalArrangeActivity extends BaseTeacherActivity<ArrangeTimeContract.ArrangeTimeContractPresenter> implements ArrangeTimeContract.ArrangeTimeContractView {

    public static final String Tag = "FinalArrangeActivity";

    @BindView(R.id.fl)
    View fl;
    @BindView(R.id.class_rv)
    RecyclerView class_rv;
    @BindView(R.id.tv_count_days)
    TextView tv_count_days;
    @BindView(R.id.task_contents)
    TextView task_contents;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.confire_arrange_tv)
    TextView confire_arrange_tv;
    private DateTimeDialog dateTimeDialog;
    /**
     * Built on the first showAddClassView call and reused afterwards, so later calls show the
     * dialog with the grade list it was first built with.
     */
    private GradeAndClassDialog gradeAndClassDialog;
    private FinalArrangeClassNewAdapter arrangeClassAdapter;
    private ArrangeSubmitDialog arrangeSubmitDialog;
    /**
     * Grade of the chosen content, read from the extras. When it is non-empty, only classes with
     * the same grade id can be selected and the adapter greys the rest; null or empty lifts the
     * restriction.
     */
    private String selectedGradeId;
    /**
     * Time bounds for the start-time picker, stored by setView; while it is null, tapping the
     * start time does nothing.
     */
    FinalArrangeTimeEntity arrangeTimeEntity;

    @Override
    protected void initViewsAndEvents() {
        initToolBar("选择班级和时间");
        AnalyticsTracker.trackFinalExamArrangePageLoaded();
        // Without extras the bundle is null, and the header texts and the grade restriction stay
        // unset.
        Bundle bundle = getBundle();
        if (bundle != null) {
            selectedGradeId = bundle.getString("gradeId");
            // getInt yields 0 when the key is absent, so the header would then read 0天.
            int dayCount = bundle.getInt("dayCount");
            String bookName = bundle.getString("bookName");
            tv_count_days.setText(dayCount + "天");
            // Only the part before the first hyphen is kept, e.g. "A-B" becomes "A"; a name
            // without a hyphen is used whole.
            if (!TextUtils.isEmpty(bookName) && bookName.contains("-")) {
                String[] split = bookName.split("-");
                bookName = split[0];
            }
            // With dayCount 7 and book "A" this reads "A期末专项复习  共7天".
            task_contents.setText(bookName + "期末专项复习" + "  " + "共" + dayCount + "天");
        }
    }


    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @OnClick({R.id.confire_arrange_tv, R.id.add_class_tv, R.id.start_time_rl})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confire_arrange_tv://确认布置
                mPresenter.submit();
                break;
            case R.id.add_class_tv://添加班级
                mPresenter.loadGrades();
                break;
            case R.id.start_time_rl://开始时间
                // The picker needs the start and end bounds from setView, so the tap is ignored
                // until they arrive.
                if (arrangeTimeEntity != null) {
                    DateTimeDialog dateTimeDialog = new DateTimeDialog(mContext, arrangeTimeEntity.getStartTime(), arrangeTimeEntity.getEndTime(), new DateTimeDialog.DateTimeCallback() {
                        @Override
                        public void onSelected(String dateTime) {
                            // The raw picked string goes to the presenter, which resolves it into
                            // the start time.
                            mPresenter.resolveStartTime(dateTime);
                        }
                    });
                    dateTimeDialog.show();
                }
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
    protected ArrangeTimeContract.ArrangeTimeContractPresenter createPresenter() {
        return new ArrangeTimePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_final_arrange;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showAddClassView(List<EnumEntity> gradeList) {
        if (gradeAndClassDialog == null) {
            gradeAndClassDialog = new GradeAndClassDialog(mContext, gradeList, new GradeAndClassDialog.OnClassSelectedListener() {
                @Override
                public void onClassSelected(int gradeId, String className, String classNameForApi) {
                    // The selection arguments are not read here; the dialog is closed and the
                    // presenter is asked to reload the class list.
                    gradeAndClassDialog.dismiss();
                    mPresenter.reloadClasses();
                }

            });
        }
        gradeAndClassDialog.show();
    }

    @Override
    public void setView(FinalArrangeTimeEntity entity) {
        this.arrangeTimeEntity = entity;
    }

    @Override
    public void btnClick(boolean aBoolean) {
        // The binding's unbind sets this field to null, so a call arriving after teardown is
        // skipped instead of crashing.
        if (confire_arrange_tv != null) {
            confire_arrange_tv.setClickable(aBoolean);
        }
    }

    @Override
    public void chooseClassView(List<ClassInfoEntity> classInfoEntities) {
        // The adapter and its click handling are set up only on the first call; later calls reuse
        // them and just swap the data below.
        if (class_rv.getAdapter() == null) {
            arrangeClassAdapter = new FinalArrangeClassNewAdapter(R.layout.arrange_class_item);
            // Given to the adapter so its rendering greys classes of other grades, matching the
            // checks in the click handler.
            arrangeClassAdapter.setSelectedGradeId(selectedGradeId);
            arrangeClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ClassInfoEntity classInfoEntity = (ClassInfoEntity) adapter.getData().get(position);
                    // Rules are checked in this order: a chosen class can always be deselected; an
                    // unchosen one is refused if its grade differs from selectedGradeId, then
                    // refused if publishing is not allowed, and otherwise chosen.
                    if (classInfoEntity.isChoose()) { //取消选择
                        classInfoEntity.setChoose(false);
                    } else if (!TextUtils.isEmpty(selectedGradeId) && !selectedGradeId.equals(classInfoEntity.getGradeId())) {
                        toast("选择的内容与班级不匹配哦");
                    } else if (!classInfoEntity.isAllowPublish()) {
                        toast("有正在进行中的期末专项复习,\n请勿重复布置");
                    } else {
                        classInfoEntity.setChoose(true);
                        // The warning does not block the choice; the class stays selected.
                        if (classInfoEntity.isWarnWhenChoose()) {
                            toast("该班级本学期已布置过了哦");
                        }
                    }
                    // Every branch, including refusals, refreshes the row, recolours the button
                    // and reports the list, so the presenter always sees the current selection.
                    adapter.notifyItemChanged(position);//刷新当前条
                    checkGray(adapter.getData());
                    // Passes the adapter's whole list, not just this item, so the presenter works
                    // from all chosen classes at once.
                    mPresenter.onClassChosen(arrangeClassAdapter.getData());//班级改变 刷新时间
                }
            });
            class_rv.setAdapter(arrangeClassAdapter);
            class_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        // With three columns, more than 8 classes means at least three full rows. Weight 1 then
        // lets the list take the remaining height and scroll, while weight 0 gives it no share of
        // the spare space. The cast requires the RecyclerView's parent to be a LinearLayout.
        if (classInfoEntities != null && classInfoEntities.size() > 8) {
            ((LinearLayout.LayoutParams) class_rv.getLayoutParams()).weight = 1;
        } else {
            ((LinearLayout.LayoutParams) class_rv.getLayoutParams()).weight = 0;
        }
        // Replaces the adapter data and then recolours the button, since a new list may already
        // carry chosen classes.
        arrangeClassAdapter.setNewData(classInfoEntities);
        checkGray(classInfoEntities);
    }


    /**
     * 确定布置是否显示灰色 与背景色一致
     */
    public void checkGray(List<ClassInfoEntity> classInfoEntity) {
        // The button turns blue as soon as any class is chosen and grey otherwise, including for a
        // null or empty list. Only the background changes here; clickability is set separately
        // through btnClick.
        if (confire_arrange_tv != null) {
            boolean isConfire = false;
            if (classInfoEntity != null) {
                for (ClassInfoEntity entity : classInfoEntity) {
                    if (entity.isChoose()) {
                        isConfire = true;
                        break;
                    }
                }
            }
            if (isConfire) {
                confire_arrange_tv.setBackgroundResource(R.drawable.shape_blue35b9ff_22corner);
            } else {
                confire_arrange_tv.setBackgroundResource(R.drawable.shape_d8d8d8_22corner);
            }
        }
    }

    @Override
    public void showStartTime(String startTime) {
        start_time_tv.setText(startTime);
    }

    @Override
    public void showEndTime(String endTime) {
        end_time_tv.setText(endTime);
    }

    @Override
    public String getSelectedGradeId() {
        // Never returns null: a missing grade is reported as an empty string.
        return TextUtils.isEmpty(selectedGradeId) ? "" : selectedGradeId;
    }

    @Override
    public void showSubmitDialog(ArrangeTimeEntity entity, final SubmitTaskEntity submitTaskEntity) {
        // A null entity means there is no summary to show, so the user goes straight to the check
        // list.
        if (entity == null) { //直接跳转待检查列表
            gotoWillCheckView(submitTaskEntity);
        } else {
            String chapterNames = entity.getChapterNames();
            // Comma-separated chapter names are rejoined with "、", e.g. "A,B,C" becomes
            // "完成专项练习:A、B、C"; a name without commas yields just that one name.
            String[] chapters = chapterNames.split(",");
            StringBuilder contentsBuilder = new StringBuilder();
            contentsBuilder.append("完成专项练习:");
            for (int i = 0; i < chapters.length; i++) {
                String chapter = chapters[i];
                contentsBuilder.append(chapter);
                if (i < chapters.length - 1) {
                    contentsBuilder.append("、");
                }
            }
            String contents = contentsBuilder.toString();
            ArrangeSubmitDialog.Builder dialogBuilder = new ArrangeSubmitDialog.Builder(mContext);
            dialogBuilder
                    .setTitle("期末专项复习")
                    .setStartTime("开始时间：" + DateUtils.formatRelativeDateTime(mPresenter.getStartDate(), false))
                    .setEndTime("结束时间：" + DateUtils.formatRelativeDateTime(mPresenter.getEndDate(), false))
                    .setShareTitle("复习天数：" + tv_count_days.getText().toString())
                    .setClassName(mPresenter.getSelectedClassNames() + "")
                    .setContent(contents)
                    .setMultiline(false)
                    .setSubjectName("复习内容")
                    .setDays(DateUtils.formatDateString(entity.getStartTime(), "MM月dd日"))
                    .setShareUrl(entity.getShareUrl())
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            arrangeSubmitDialog.dismiss();
                            gotoWillCheckView(submitTaskEntity);
                        }
                    });
            // Kept in a field so the cancel listener above can dismiss it.
            arrangeSubmitDialog = dialogBuilder.build();
            arrangeSubmitDialog.show();
        }
    }

    public void gotoWillCheckView(SubmitTaskEntity submitTaskEntity) {
        Bundle bundle = new Bundle();
        // Marks this screen as the caller of the check list.
        bundle.putString("FinalArrangeActivity", "FinalArrangeActivity");
        // The red-envelope flag is "1" only when the submit result carries a task object;
        // otherwise the key is absent.
        if (submitTaskEntity != null && submitTaskEntity.getTaskObj() != null) {
            bundle.putString("show_redenvelope", "1");
        }
        // The presenter supplies the class ids handed to the check list.
        bundle.putString("class_ids", mPresenter.getSelectedClassIds());
        gotoActivity(CheckListNewActivity.class, bundle);
    }
}
