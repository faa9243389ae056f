/*
 * Loads the grade options for the class-info screen when attached. It first checks with the data
 * source whether the user's school may create grades, then fetches the enums, then reads the grade
 * entries from the local enum store and hands them to the view. A dialog loader is shown for the
 * life of the request.
 */
package app.teacher.code.modules.myclass;

import android.app.Activity;

import app.teacher.code.App;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.entity.AllowCreateGradeEntityResults;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EnumEntityResult;

import java.util.List;

/**
 * 班级信息
 */

public class ClassInfoPresenter extends ClassInfoContract.Presenter<ClassInfoContract.View2> {

    /**
     * Passed to checkAllowCreateGrade along with the school id.
     */
    private Activity activity;

    public ClassInfoPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttached() {
        loadGradeOptions();
    }

    public void loadGradeOptions() {
        TeacherDataSource.getInstance().checkAllowCreateGrade(
                App.getInstance().getUserInfo().getSchoolId(),activity)
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object entityResults) throws Exception {
                        // The Function is raw, so the upstream value arrives as Object and must be
                        // cast.
                        return loadEnums((AllowCreateGradeEntityResults) entityResults);
                    }

                    public io.reactivex.ObservableSource<EnumEntityResult> loadEnums(AllowCreateGradeEntityResults entityResults) throws Exception {
                        return TeacherDataSource.getInstance().getEnums();
                    }

                })
                .map(new ResultMapper<EnumEntityResult, List<EnumEntity>>() {
                    @Override
                    public List<EnumEntity> map(EnumEntityResult entityResults) {
                        // The fetched result is not read; the list comes from the EnumDao lookup
                        // for the grade type.
                        return new EnumDao().findByTypeExcludingZero(EnumEntity.TypeEnum.grade.toString());
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // Placed after observeOn, so on completion or error the dialog is hidden
                        // on the main thread; it also runs on dispose.
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new LoadingObserver<List<EnumEntity>>(this) {
                    @Override
                    public void onSuccess(List<EnumEntity> enumsEntities) {

                        mView.bindClassInfoData(enumsEntities);

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        super.onSubscribe(d);
                        // Shown on subscribe, so every run that reaches doFinally has first shown
                        // the dialog.
                        mView.showDialogLoading();
                    }
                });
    }
}
