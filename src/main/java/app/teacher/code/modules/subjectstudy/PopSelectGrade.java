/*
 * Shows a full-width drop-down popup where a teacher picks a textbook volume from two tabs and a
 * grade from a three-column grid, then asks the grade presenter to load units for that pair.
 * Before each loadUnits call the volume is saved through SubjectStudyPrefs and the grade through
 * SubjectCache, so later reads see the same choice. Building the popup dims the host activity
 * window, and its dismiss listener restores full opacity.
 */
package app.teacher.code.modules.subjectstudy;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.teacher.code.datasource.entity.GradeListEntity;
import app.teacher.code.modules.main.cache.LessonCache;
import app.teacher.code.modules.main.cache.SubjectCache;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

//选择年级弹窗
public class PopSelectGrade extends PopupWindow implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView upperTab,lowerTab;
    private SubjectChooseGrade gradeAdapter;
    private GradeContract.GradePresenterBase gradeSelectListener;
    private GradeListEntity gradeListEntity;
    private String  gradeId;
    private long periodId;//上下册标志

    public PopSelectGrade(final Activity activity, GradeListEntity gradeListEntity,GradeContract.GradePresenterBase gradeSelectListener) {
        super(activity);
        this.gradeListEntity = gradeListEntity;
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_grade, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        this.gradeSelectListener = gradeSelectListener;
        // Outside-touchable and focusable with a non-null background lets a tap outside the popup,
        // or the back key, dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dimming happens when the popup is built, not when it is shown; the window stays at 0.8
        // until the dismiss listener sets it back to 1.
        setWindowAlpha(activity, 0.8f);
        initViews(view);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (PopSelectGrade.this.activity != null) {
                    setWindowAlpha(PopSelectGrade.this.activity, 1f);
                }
            }
        });
    }


    /**
     * Sets the whole activity window's alpha: exactly 1 clears FLAG_DIM_BEHIND and any other value
     * adds it, so 0.8f dims and 1f undoes it. The attributes must be written back with
     * setAttributes for the change to apply.
     */
    public static void setWindowAlpha(Activity mContext, float alpha) {
        final android.view.WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(params);
    }

    /**
     * Kept so the dismiss listener can restore the alpha of the activity that opened the popup.
     */
    Activity activity;

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycleview);
        lowerTab = (TextView) view.findViewById(R.id.tv_xiace);
        upperTab = view.findViewById(R.id.tv_shangce);
        periodId = SubjectStudyPrefs.getShangXiaCeId();

        // gradeId is later parsed with Integer.valueOf on a tab switch, so the cache must hold a
        // numeric grade id before a tab is tapped.
        gradeId = new SubjectCache().load();
        // The stored period id is matched against the first two periods. If neither matches, the
        // upper tab is selected and periodId takes the first period's id.
        if (SubjectStudyPrefs.getShangXiaCeId() == gradeListEntity.getPeriodList().get(0).getId()){
            upperTab.setSelected(true);
        }else if (SubjectStudyPrefs.getShangXiaCeId() == gradeListEntity.getPeriodList().get(1).getId()){
            lowerTab.setSelected(true);
        }else{
            upperTab.setSelected(true);
            periodId = gradeListEntity.getPeriodList().get(0).getId();
        }
        upperTab.setOnClickListener(this);
        lowerTab.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        gradeAdapter = new SubjectChooseGrade(gradeListEntity.getGradeList(), activity);
        recyclerView.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventLogger.recordEvent("YT_UnitListPage_GradeClick");
                SubjectCache subjectCache = new SubjectCache();
                subjectCache.save(((GradeListEntity.GradeListBean) adapter.getData().get(position)).getId() + "", new LessonCache());
                // Redraws the grid after the tapped grade is saved to the cache.
                adapter.notifyDataSetChanged();
                //保存选中的年级
                gradeId = gradeListEntity.getGradeList().get(position).getId() + "";
                // Loads units for the tapped grade with whichever volume is currently selected;
                // the popup then closes, whereas a tab switch reloads but keeps it open.
                gradeSelectListener.loadUnits(Integer.valueOf(gradeId), periodId);
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shangce://上、下册选择切换
                // Re-tapping the already selected tab does nothing, so units are not reloaded
                // needlessly. A switch saves the new period id, rewrites the cached grade and
                // reloads units for the same grade.
                if (!upperTab.isSelected()) {
                    //切换
                    lowerTab.setSelected(false);
                    v.setSelected(true);
                    periodId = gradeListEntity.getPeriodList().get(0).getId();
                    SubjectStudyPrefs.setShangXiaCeId(periodId);
                    SubjectCache subjectCache = new SubjectCache();
                    subjectCache.save(gradeId + "", new LessonCache());
                    gradeSelectListener.loadUnits(Integer.valueOf(gradeId), periodId);
                }
                break;
            case R.id.tv_xiace://上、下册选择切换
                if (!lowerTab.isSelected()) {
                    //切换
                    upperTab.setSelected(false);
                    v.setSelected(true);
                    // The lower tab maps to the second period in the list, the upper tab to the
                    // first.
                    periodId = gradeListEntity.getPeriodList().get(1).getId();
                    SubjectStudyPrefs.setShangXiaCeId(periodId);
                    SubjectCache subjectCache = new SubjectCache();
                    subjectCache.save(gradeId + "", new LessonCache());
                    gradeSelectListener.loadUnits(Integer.valueOf(gradeId), periodId);

                }
                break;
        }
    }


}
