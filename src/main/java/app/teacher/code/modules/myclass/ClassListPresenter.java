/*
 * Runs the class-management screen. On attach it loads the class list, the pending count and the
 * teacher-apply count together with a single zip, shows them at once and then asks for a tip text
 * that depends on whether any class exists. The same three values can also be reloaded one by one.
 * It also sends the class-wide join switch and loads grade options for adding a class; every
 * request but the zipped one subscribes on the io scheduler and observes on the main thread.
 */
package app.teacher.code.modules.myclass;

import android.app.Activity;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.entity.AllowCreateGradeEntityResults;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.datasource.entity.ClassListResult;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EnumEntityResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.StringInfoResult;
import app.teacher.code.datasource.entity.TeacherAplyResult;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;

import java.util.List;

/**
 * 班级管理
 */

public class ClassListPresenter extends MyClassContract.Presenter<MyClassContract.View2> {

    /**
     * Read from the view in onAttached.
     */
    private String from;
    /**
     * Handed to checkAllowCreateGrade in loadGradeOptions.
     */
    private Activity activity;

    public ClassListPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttached() {
        from = mView.getFrom();
        // The full-screen loader is hidden in loadInitialData's onSuccess once all three results
        // are in.
        mView.showLoading();
        loadInitialData();
    }

    @Override
    public void loadClassList() {
        TeacherRepository.getInstance().getClassList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ClassListResult>(this) {

                    @Override
                    public void onSuccess(ClassListResult classListResult) {
                        List<ClassListEntity> classList = classListResult.getData();
                        // A null list becomes an empty one, so showClassList can loop over it and
                        // the view still resets its switch.
                        showClassList(classList != null ? classList : new java.util.ArrayList<ClassListEntity>());
                    }
                });
    }

    @Override
    public void loadPendingCount() {
        TeacherRepository.getInstance().getStringInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<StringInfoResult>(this) {

                    @Override
                    public void onSuccess(StringInfoResult result) {
                        // The count is passed on as the raw string from the response.
                        mView.setPendingCount(result.getData());
                    }
                });
    }

    @Override
    public void loadTeacherApplyCount() {
        TeacherRepository.getInstance().getTeacherApply().subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<TeacherAplyResult>(this) {

                    @Override
                    public void onSuccess(TeacherAplyResult result) {
                        // With no data the view's count is left as it was.
                        if (result.getData()!=null){
                            mView.setTeacherApplyCount(result.getData().getCount());
                        }
                    }
                });
    }
    
    /**
     * Carries the three results out of the zip so onSuccess can read each one; the fields are read
     * directly, not through getters.
     */
    public class ClassInfoBundle {
        ClassListResult classListResult;
        StringInfoResult pendingCountResult;
        TeacherAplyResult teacherApplyResult;
        
        ClassInfoBundle(ClassListResult classListResult, StringInfoResult pendingCountResult, TeacherAplyResult teacherApplyResult){
            this.classListResult = classListResult;
            this.pendingCountResult = pendingCountResult;
            this.teacherApplyResult = teacherApplyResult;
        }

    }

    /**
     * 拼接请求，一次请求多个接口数据，同时显示
     */
    public void loadInitialData() {
        // zip pairs the first emission of each request, so the bundle is built only after all
        // three have answered, and an error from any of them fails the whole load.
        io.reactivex.Observable.zip(TeacherRepository.getInstance().getClassList(), TeacherRepository.getInstance().getStringInfo(),
                TeacherRepository.getInstance().getTeacherApply(), new io.reactivex.functions.Function3<ClassListResult, StringInfoResult, TeacherAplyResult, ClassInfoBundle>(){

                    @Override
                    public ClassInfoBundle apply(ClassListResult classListResult, StringInfoResult integer, TeacherAplyResult xGResult) throws Exception {
                        // Argument order follows the zip sources: class list, pending count,
                        // teacher-apply result.
                        return new ClassInfoBundle(classListResult,integer,xGResult);
                    }
                }).
                compose(RxSchedulers.<ClassInfoBundle>flowableIoMain()).
                doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs before the observer sees the error, so the view switches to its
                        // network-error state whichever request failed.
                        mView.showNetError();
                    }
                }).
                subscribe(new LoadingObserver<ClassInfoBundle>(this) {

                    @Override
                    public void onSuccess(ClassInfoBundle classInfoBundle) {
                        mView.dissLoading();
                        StringInfoResult pendingCountResult = classInfoBundle.pendingCountResult;
                        TeacherAplyResult teacherApplyResult = classInfoBundle.teacherApplyResult;
                        ClassListResult classListResult = classInfoBundle.classListResult;
                        // A null class-list result skips the list update and asks for the tip with
                        // "0".
                        if (classListResult!=null) {
                            List<ClassListEntity> classList = classListResult.getData();
                            showClassList(classList != null ? classList : new java.util.ArrayList<ClassListEntity>());
                            // The tip code is "0" when the list is empty and "1" when it holds at
                            // least one class; for example, two classes send "1".
                            if (ListUtils.isEmpty(classList)) {
                                loadClassTip("0");
                            }else{
                                loadClassTip("1");
                            }
                        }else{
                            loadClassTip("0");
                        }
                        if (pendingCountResult!=null) {
                            mView.setPendingCount(pendingCountResult.getData());
                        }

                        // Both the result and its data are checked before reading the count.
                        if (teacherApplyResult!=null&&teacherApplyResult.getData()!=null){
                            mView.setTeacherApplyCount(teacherApplyResult.getData().getCount());
                        }
                    }
                });
    }

    /**
     * Sends the list, then sets the switch to checked and join-allowed true, and flips both to
     * false at the first class whose getIsAllowJoin is true. With classes flagged false, true,
     * false, both end false after the second and the loop stops; with none true, or an empty list,
     * both stay true.
     */
    private void showClassList(List<ClassListEntity> classList) {
        mView.notifyList(classList);
        mView.setChecked(true);
        mView.isAllowedJoinClass(true);
        for (ClassListEntity classListEntity : classList) {
            if (classListEntity.getIsAllowJoin()) {
                mView.setChecked(false);
                mView.isAllowedJoinClass(false);
                break;
            }
        }
    }

    @Override
    public void changeJoinPermission(boolean isChecked) {
        // A checked switch is sent as "0" and an unchecked one as "1"; since showClassList leaves
        // the switch checked only when no class has getIsAllowJoin true, checked lines up with no
        // class allowing joins.
        final String isAllowJoin = isChecked ? "0" : "1";
        // The view is updated before the request is sent, and success does nothing further.
        mView.isAllowedJoinClass(isChecked);
        TeacherRepository.getInstance().setAllowJoinAll(isAllowJoin).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {

                    }
                });

    }

    @Override
    public void loadGradeOptions() {
        // Shown up front here, and hidden by doFinally once the chain ends or is disposed.
        mView.showDialogLoading();
        // Same steps as ClassInfoPresenter.loadGradeOptions: check the school, fetch the enums,
        // then read grade entries from the local store, with the list going to addClassView.
        TeacherDataSource.getInstance().checkAllowCreateGrade(
                App.getInstance().getUserInfo().getSchoolId(), activity)
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object entityResults) throws Exception {
                        return loadEnums((AllowCreateGradeEntityResults) entityResults);
                    }

                    public io.reactivex.ObservableSource<EnumEntityResult> loadEnums(AllowCreateGradeEntityResults
                                                         entityResults) throws Exception {
                        return TeacherDataSource.getInstance().getEnums();
                    }

                })
                .map(new ResultMapper<EnumEntityResult, List<EnumEntity>>() {
                    @Override
                    public List<EnumEntity> map(EnumEntityResult entityResults) {
                        // The fetched enum result is not read; the list comes from EnumDao.
                        return new EnumDao().findByTypeExcludingZero(EnumEntity.TypeEnum.grade.toString());
                    }
                }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                mView.dissDialogLoading();
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<List<EnumEntity>>(this) {
                    @Override
                    public void onSuccess(List<EnumEntity> enumsEntities) {

                        mView.addClassView(enumsEntities);
                    }
                });
    }

    /**
     * existClass is the code sent to showClassToolTip. loadInitialData passes "0" or "1".
     */
    public void loadClassTip(final String existClass) {
        // The tip text from the response is set on the view as returned.
        TeacherRepository.getInstance().showClassToolTip(existClass).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<StringInfoResult>(this) {
                    @Override
                    public void onSuccess(StringInfoResult result) {
                        String text = result.getData();
                        mView.setClassTip(text);
                    }
                });
    }

    @Override
    public void clearClassTip() {
        // The response is not read; only once the request succeeds is the tip cleared, so a failed
        // request leaves the old tip shown.
        TeacherRepository.getInstance().getStringInfoSummary().
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<StringInfoResult>(this) {
                    @Override
                    public void onSuccess(StringInfoResult result) {
                        mView.setClassTip("");
                    }
                });
    }
}
