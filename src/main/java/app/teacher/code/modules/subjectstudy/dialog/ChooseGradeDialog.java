/*
 * Lets a teacher pick a grade from a two-column grid and then loads that grade's units. A tap
 * saves a fresh lesson cache for the grade and stores the entity's default period. loadUnits then
 * asks the data source for units of that grade and period. On success this dialog closes and a
 * ChooseProgressDialog shows the units; it is created on the first result and refreshed on later
 * ones.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.GradeAndPeriodResult;
import app.teacher.code.datasource.entity.GradeListEntity;
import app.teacher.code.modules.main.cache.LessonCache;
import app.teacher.code.modules.main.cache.SubjectCache;
import app.teacher.code.modules.subjectstudy.ChooseGradeAdapter;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

public class ChooseGradeDialog extends Dialog{

    private final String userId;
    /**
     * Kept across loads so a later successful result refreshes the existing unit dialog through
     * showUnits instead of opening another one.
     */
    private ChooseProgressDialog unitDialog;
    private GradeListEntity gradeEntity;
    Activity activity;

    public ChooseGradeDialog(Activity activity,GradeListEntity gradeEntity) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.gradeEntity = gradeEntity;
        // Requires a logged-in user when constructed, since getUserInfo() is read directly.
        userId = App.getInstance().getUserInfo().getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_choose_grade);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the screen, so a 1080 px wide display gives an 864 px dialog.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter and the click handler both read gradeEntity.getGradeList(), so a grid
        // position maps to the same list item in both.
        final ChooseGradeAdapter gradeAdapter = new ChooseGradeAdapter(gradeEntity.getGradeList(), activity);
        recyclerView.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubjectCache subjectCache = new SubjectCache();
                // The numeric grade id is turned into a string key, and that key is saved with a
                // new, empty LessonCache.
                String gradeId=gradeEntity.getGradeList().get(position).getId()+"";
                subjectCache.save(gradeId, new LessonCache());
                SubjectStudyPrefs.setShangXiaCeId(gradeEntity.getDefaultPeriodId());
                loadUnits(gradeEntity.getGradeList().get(position).getId(),gradeEntity.getDefaultPeriodId());
            }
        });

    }
    private void loadUnits(int gradeId, long defaultCurrentPeriodId) {
        // The request runs on the IO scheduler and delivers its result on the main thread, which
        // the dialog calls below need.
        TeacherDataSource.getInstance().getUnitList(gradeId,defaultCurrentPeriodId).compose(RxSchedulers.<GradeAndPeriodResult>flowableIoMain()).subscribe(new BaseObserver<GradeAndPeriodResult>(null) {
            @Override
            public void onSuccess(GradeAndPeriodResult result) {
                // This dialog is dismissed on every successful response, even when no units come
                // back and nothing else is shown.
                ChooseGradeDialog.this.dismiss();
                // A null data object or an empty unit list, for example zero units for the grade,
                // leaves no dialog on screen.
                if(result.getData()!=null && result.getData().getUnitList().size()>0){
                    if(unitDialog == null){
                        unitDialog = new ChooseProgressDialog(activity,result.getData());
                        unitDialog.show();
                    }else{
                        unitDialog.showUnits(result.getData().getUnitList());
                    }
                }

            }
        });
    }
}
