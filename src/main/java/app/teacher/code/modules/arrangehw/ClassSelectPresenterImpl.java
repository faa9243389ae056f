/*
 * On attach, shows loading and fetches the class list, then binds it or shows an empty state.
 * loadGradeList runs on its own: after an enum request it reads grade entries from EnumDao and
 * passes them to the view for adding a class. Both requests run off the main thread and deliver
 * results on it.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.dao.EnumDao;
import app.teacher.code.datasource.entity.ClassInfoEntityResults;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EnumEntityResult;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ClassSelectPresenterImpl extends ClassSelectContract.ClassSelectPresenter<ClassSelectContract.ClassSelectView>{


    @Override
    public void onAttached() {
        mView.showLoading();
        loadClassInfo();

    }

    /**
     * 获取班级信息
     */
    @Override
    public void loadClassInfo() {
        // Loading is hidden in doFinally on success or error; the doOnError consumer does nothing,
        // so errors reach the observer unchanged.
        TeacherDataSource.getInstance().getClassInfo()
                .compose(RxSchedulers.<ClassInfoEntityResults >flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new BaseObserver<ClassInfoEntityResults>(this) {
                    @Override
                    public void onSuccess(ClassInfoEntityResults classInfoEntityResults) {
                        // A null or empty list shows the empty view instead of the class list.
                        if(!ListUtils.isEmpty(classInfoEntityResults.getData()))
                        mView.bindClassInfoData(classInfoEntityResults.getData());
                        else mView.showEmptyView();
                    }
                });
    }

    @Override
    public void loadGradeList() {
        mView.showLoading();
        TeacherDataSource.getInstance().getEnums()
                .map(new ResultMapper<EnumEntityResult, List<EnumEntity>>() {
                    @Override
                    public List<EnumEntity> map(EnumEntityResult enumEntityResult) {
                        // The response value is never read: the returned list comes from EnumDao
                        // for the grade type, so the request only makes this read happen after the
                        // fetch emits, on the io thread set by subscribeOn.
                        return  new EnumDao().
                                findByTypeExcludingZero(EnumEntity.TypeEnum.grade.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<List<EnumEntity>>(this) {
                    @Override
                    public void onSuccess(List<EnumEntity> EnumEntitys) {
                        // Loading is hidden here only on success.
                        mView.dissLoading();
                        mView.addClassView(EnumEntitys);
                    }
                });
    }
}
