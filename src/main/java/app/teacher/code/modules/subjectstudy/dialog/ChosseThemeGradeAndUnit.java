/*
 * Bottom popup with two linked wheels, one listing grade/chapter entries and one listing the units
 * of the chosen entry, whose confirmed pick is reported through ChoiceListener. Either constructor
 * inflates the same layout, restores a starting selection from preset ids or from
 * SubjectStudyPrefs and SubjectCache, fills both wheels and dims the host activity; setMenu then
 * makes it a full-width, outside-dismissable window. The wheel listeners keep gradeIndex, gradeId,
 * chapterId, periodId and unitId in step with the screen, and onClick hands those fields to the
 * listener.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.teacher.code.datasource.entity.AllGradeAndChapterEntity;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;
import app.teacher.code.modules.subjectstudy.wheelview.WheelView;

import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class ChosseThemeGradeAndUnit extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private TextView tvConfirm, tvCancel;
    private WheelView unitWheel, classWheel;
    private TextView tvAll;
    private List<AllGradeAndChapterEntity> grades;
    private List<String> gradeNames;
    private View mMenuView;
    /**
     * Set through setListener; onClick calls it on confirm, so it must be set before the user can
     * press confirm.
     */
    ChoiceListener listener;

    /**
     * 记录选择了第几个年级
     */
    private int gradeIndex;
    /**
     * 选择了哪个年级
     */
    private String gradeId;
    /**
     * 章节id
     */
    private long chapterId = 0;
    /**
     * 单元id
     */
    private long unitId = 0;
    /**
     * 上/下册ID
     */
    private long periodId = 0;
    /**
     * Backing list for the unit wheel; the grade wheel listener clears and refills this same
     * instance.
     */
    private List<String> unitNames;
    private boolean fromPreset = false;

    /**
     * The preset fields are assigned before initView because initView reads them to choose the
     * initial wheel positions; a preset id of 0 means no preset and selects the first entry.
     */
    public ChosseThemeGradeAndUnit(Activity activity, List<AllGradeAndChapterEntity> grades, long chapterId, long unitId, boolean fromPreset) {
        super();
        this.activity = activity;
        this.grades = grades;
        this.fromPreset = fromPreset;
        this.presetChapterId = chapterId;
        this.presetUnitId = unitId;
        initView(activity);
        setMenu();
    }

    /**
     * Restores the last saved chapter and unit from SubjectStudyPrefs instead of taking preset
     * ids.
     */
    public ChosseThemeGradeAndUnit(Activity activity, List<AllGradeAndChapterEntity> grades) {
        super();
        this.activity = activity;
        this.grades = grades;
        initViewFromStorage(activity);
        setMenu();
    }


    private void initView(Activity activity) {
        mMenuView =
                LayoutInflater.from(activity).inflate(R.layout.dialog_choose_grade_unit, null);
        //取消按钮
        tvCancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        //设置按钮监听
        tvCancel.setOnClickListener(this);
        //完成按钮
        tvConfirm = (TextView) mMenuView.findViewById(R.id.tv_confirm);
        //完成按钮监听
        tvConfirm.setOnClickListener(this);

        tvAll = (TextView) mMenuView.findViewById(R.id.tv_all);
        tvAll.setVisibility(View.GONE);

        classWheel = (WheelView) mMenuView.findViewById(R.id.wheel_view_class);

        unitWheel = (WheelView) mMenuView.findViewById(R.id.wheel_view_unit);

        // Switching grade rebuilds the unit list and resets the unit wheel to index 0, so every
        // selection field is recomputed from the new grade and unitId points at its first unit;
        // this relies on each grade having at least one unit, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        classWheel.setOnItemSelectedListener(new WheelView.ItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                unitNames.clear();
                for (AllGradeAndChapterEntity.UnitListBean allGradeAndChapterEntity : grades.get(index).getUnitList()) {
                    unitNames.add(allGradeAndChapterEntity.getName());
                }
                unitWheel.setItems(unitNames, 0);

                gradeIndex = index;
                gradeId = "" + grades.get(index).getGradeId();
                chapterId = grades.get(index).getId();
                periodId = grades.get(index).getPeriodId();
                unitId = grades.get(gradeIndex).getUnitList().get(0).getId();

            }
        });

        unitWheel.setOnItemSelectedListener(new WheelView.ItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // The unit index is resolved against the grade recorded in gradeIndex, which the
                // grade listener updates.
                unitId = grades.get(gradeIndex).getUnitList().get(index).getId();
            }
        });

        // Undoes the 0.5 dimming applied at the end of initView whenever the popup closes, whether
        // by cancel, confirm or an outside touch.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (activity != null)
                    setWindowAlpha(activity, 1.0f);
            }
        });
        gradeNames = new ArrayList<>();
        unitNames = new ArrayList<>();
        // gradeId and periodId start from cache and prefs. Without a preset chapter they only
        // change when the user scrolls the grade wheel.
        gradeId = new SubjectCache().load();
        periodId = SubjectStudyPrefs.getShangXiaCeId();

        // Index 0 is the fallback when no preset is given or the preset chapter is not in the
        // list; grades needs at least one entry for the index lookups below.
        gradeIndex = 0;
        if (0 == presetChapterId) {
            for (AllGradeAndChapterEntity string : grades) {
                gradeNames.add(string.getName());
            }
            chapterId = grades.get(0).getId();
        } else {
            // Scans every entry so all names are added; if several entries share presetChapterId
            // the last one wins. For ids [11, 22, 33] and preset 22, gradeIndex becomes 1 and
            // chapterId, gradeId and periodId are taken from that entry.
            for (int i = 0; i < grades.size(); i++) {
                if (presetChapterId == grades.get(i).getId()) {
                    gradeIndex = i;
                }
                gradeNames.add(grades.get(i).getName());
            }
            chapterId = grades.get(gradeIndex).getId();
            gradeId = "" + grades.get(gradeIndex).getGradeId();
            periodId = grades.get(gradeIndex).getPeriodId();
        }
        classWheel.setItems(gradeNames, gradeIndex);

        int selectedUnitIndex = 0;
        if (0 == presetUnitId) {
            for (AllGradeAndChapterEntity.UnitListBean allGradeAndChapterEntity : grades.get(gradeIndex).getUnitList()) {
                unitNames.add(allGradeAndChapterEntity.getName());
            }
            unitId = grades.get(gradeIndex).getUnitList().get(selectedUnitIndex).getId();

        } else {
            // Unit matching works the same way within the chosen grade: a presetUnitId not found
            // there leaves index 0, so unitId becomes that grade's first unit.
            for (int i = 0; i < grades.get(gradeIndex).getUnitList().size(); i++) {
                if (presetUnitId == grades.get(gradeIndex).getUnitList().get(i).getId()) {
                    selectedUnitIndex = i;
                }
                unitNames.add(grades.get(gradeIndex).getUnitList().get(i).getName());
            }
            unitId = grades.get(gradeIndex).getUnitList().get(selectedUnitIndex).getId();
        }
        unitWheel.setItems(unitNames, selectedUnitIndex);
        setWindowAlpha(activity, 0.5f);
    }

    /**
     * 章节id
     */
    private long presetChapterId;
    /**
     * 单元id
     */
    private long presetUnitId;

    /**
     * Same wiring as initView, but the starting chapter and unit come from SubjectStudyPrefs, and
     * gradeId is replaced by the matching entry's grade id only when the saved chapter is found.
     */
    private void initViewFromStorage(Activity activity) {
        mMenuView =
                LayoutInflater.from(activity).inflate(R.layout.dialog_choose_grade_unit, null);
        //取消按钮
        tvCancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        //设置按钮监听
        tvCancel.setOnClickListener(this);
        //完成按钮
        tvConfirm = (TextView) mMenuView.findViewById(R.id.tv_confirm);
        //完成按钮监听
        tvConfirm.setOnClickListener(this);

        tvConfirm.setOnClickListener(this);

        classWheel = (WheelView) mMenuView.findViewById(R.id.wheel_view_class);

        unitWheel = (WheelView) mMenuView.findViewById(R.id.wheel_view_unit);
        classWheel.setOnItemSelectedListener(new WheelView.ItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                unitNames.clear();
                for (AllGradeAndChapterEntity.UnitListBean allGradeAndChapterEntity : grades.get(index).getUnitList()) {
                    unitNames.add(allGradeAndChapterEntity.getName());
                }
                unitWheel.setItems(unitNames, 0);

                gradeIndex = index;
                gradeId = "" + grades.get(index).getGradeId();
                chapterId = grades.get(index).getId();
                periodId = grades.get(index).getPeriodId();
                unitId = grades.get(gradeIndex).getUnitList().get(0).getId();
            }
        });

        unitWheel.setOnItemSelectedListener(new WheelView.ItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                unitId = grades.get(gradeIndex).getUnitList().get(index).getId();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (activity != null)
                    setWindowAlpha(activity, 1.0f);
            }
        });
        gradeNames = new ArrayList<>();
        // A local that shadows the presetUnitId field; the saved unit id only picks the initial
        // unit index below and leaves the field unchanged.
        long presetUnitId = SubjectStudyPrefs.getThemeUnitId();
        periodId = SubjectStudyPrefs.getShangXiaCeId();
        chapterId = SubjectStudyPrefs.getThemeClassId();
        gradeId = new SubjectCache().load();
        gradeIndex = 0;
        // If the saved chapter id matches no entry, gradeIndex stays 0 and chapterId keeps the
        // stored value; periodId is not taken from the entry in this path and stays as read from
        // prefs.
        for (int i = 0; i < grades.size(); i++) {
            if (chapterId == grades.get(i).getId()) {
                gradeIndex = i;
                gradeId = "" + grades.get(i).getGradeId();
            }
            gradeNames.add(grades.get(i).getName());
        }
        //默认选中已保存的单元
        unitNames = new ArrayList<>();
        int selectedUnitIndex = 0;
        for (int i = 0; i < grades.get(gradeIndex).getUnitList().size(); i++) {
            if (presetUnitId == grades.get(gradeIndex).getUnitList().get(i).getId()) {
                selectedUnitIndex = i;
            }
            unitNames.add(grades.get(gradeIndex).getUnitList().get(i).getName());
        }

        classWheel.setItems(gradeNames, gradeIndex);
        // unitId comes from the list entry rather than from prefs, so a saved unit missing from
        // this grade yields the grade's first unit.
        unitId = grades.get(gradeIndex).getUnitList().get(selectedUnitIndex).getId();
        unitWheel.setItems(unitNames, selectedUnitIndex);


        setWindowAlpha(activity, 0.5f);

    }

    /**
     * Sets the activity window's alpha and toggles FLAG_DIM_BEHIND: any value other than exactly
     * 1.0f adds the flag, so 0.5f fades and dims the window, while 1.0f clears the flag and
     * restores full opacity.
     */
    public static void setWindowAlpha(Activity fromActivity, float alpa) {
        final WindowManager.LayoutParams params = fromActivity.getWindow().getAttributes();
        params.alpha = alpa;
        if (alpa == 1.0f) {
            fromActivity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            fromActivity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        fromActivity.getWindow().setAttributes(params);
    }

    /**
     * Must run after initView or initViewFromStorage, since it installs the mMenuView they inflate
     * as the popup content.
     */
    private void setMenu() {
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000)); //实例化一个全透明的ColorDrawable
        this.setOutsideTouchable(true); //点击菜单外部时关闭
    }

    /**
     * Each recognised button dismisses first, which fires the dismiss listener and restores the
     * activity's alpha before any callback runs. Confirm reports the fields as last set by the
     * wheels, with periodId turned into a string, e.g. periodId 2 becomes "2"; the tv_all branch
     * sends 0 for chapter and unit and clears both preset fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                dismiss();
                presetChapterId = 0;
                presetUnitId = 0;
                listener.onChoiceConfirmed(gradeId, 0, "" + periodId, 0);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                listener.onChoiceConfirmed(gradeId, chapterId, "" + periodId, unitId);
                break;
        }
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Receives gradeId and periodId as strings and chapterId and unitId as numeric ids.
     */
    public interface ChoiceListener {
        void onChoiceConfirmed(String grade, long chapterId, String period, long unitId);
    }
}
