/*
 * Shows the grades of a GradeListEntity as a three-column grid in a dialog that back presses and
 * outside touches cannot close. Tapping a grade does four things in order: it saves the grade's id
 * through SubjectCache, saves the entity's default period id through SubjectStudyPrefs, hands the
 * grade object to the listener from setOnGradeSelectedListener, and dismisses the dialog. That
 * listener is called without a check, so it has to be set before the dialog is shown.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.teacher.code.App;
import app.teacher.code.datasource.entity.GradeListEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;
import app.teacher.code.modules.subjectstudy.weidget.powerfulrecyclerview.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

public class ChooseGradeDialog extends Dialog {

    Activity activity;



    private GradeListEntity gradeListEntity;



    /**
     * 选择完年级之后回调
     */
    private ValueCallback gradeSelectedListener;


    /**
     * 年级列表
     */
    private ChooseGradeAdapterBeike gradeAdapter;
    private final String teacherId;


    public ChooseGradeDialog(Activity context, GradeListEntity gradeListEntity) {
        super(context, R.style.dialog);
        this.activity = context;
        this.gradeListEntity = gradeListEntity;
        this.teacherId = App.getInstance().getUserInfo().getId();
    }

    public void setOnGradeSelectedListener(ValueCallback onCustomDialogListener){
        this.gradeSelectedListener = onCustomDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setContentView(R.layout.dialog_choose_grade);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        // Width is 90% of the screen's pixel width, truncated: a screen 1080 px wide gives 972 px.
        lp.width = (int) (0.9 * w_screen);
        setCanceledOnTouchOutside(false);
        // The close icon is hidden just below, so choosing a grade is the way out of the dialog
        // offered on screen.
        setCancelable(false);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.view_line).setVisibility(View.GONE);
        findViewById(R.id.close_iv).setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        gradeAdapter = new ChooseGradeAdapterBeike(ChooseGradeAdapterBeike.PeriodChoice.NO);
        recyclerView.addItemDecoration(new SpaceItemDecoration(3, DensityUtils.dip2px(activity, 15), true));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(gradeAdapter);
        // Adapter rows follow the order of getGradeList(), so the click position below indexes the
        // same list to find the tapped grade.
        gradeAdapter.setNewData(gradeListEntity.getGradeList());
        recyclerView.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grade id is turned into a String by concatenation before saving; the second
                // argument is passed as null.
                new SubjectCache().save((gradeListEntity.getGradeList().get(position).getId()) + "", null);
                // The period id comes from the entity as a whole, so every grade choice stores the
                // same value.
                SubjectStudyPrefs.setShangXiaCeId(gradeListEntity.getDefaultPeriodId());
                gradeSelectedListener.call(gradeListEntity.getGradeList().get(position));

                dismiss();
            }
        });

    }
}
