/*
 * Loads pages of courses for a ThemeStudyView through getLbCourseList, filtered by grade, unit and
 * course type, with a fixed page size of 10. It uses the same three flags as the live-course
 * presenter. loading blocks new requests until setLoading(false), loaded lets positions other than
 * 0 load after loadData, and silent hides the loading view.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.LivingInfoResults;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ThemeStudyPresenterImpl extends ThemeStudyContract.ThemeStudyPresenter<ThemeStudyContract.ThemeStudyView> {

    private boolean loaded = false;
    private boolean silent = false;
    private boolean loading = false;
    @Override
    void loadPage(int page, int pageSize, String courseGrade, String unitId, String courseType) {
        SubjectStudyRepository.getInstance().getLbCourseList(page, pageSize, courseGrade, unitId, courseType)
                .compose(RxSchedulers.<LivingInfoResults>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors show the network-error view regardless of silent mode.
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<LivingInfoResults>(this) {
                    @Override
                    public void onSuccess(LivingInfoResults entity) {
                        if(!silent) {
                            mView.dissLoading();
                        }
                        // Both the result and its data are null-checked; if either is null the
                        // list stays unchanged.
                        if (entity != null && entity.getData() != null) {
                            mView.notifyList(entity.getData());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if(!silent) {
                            mView.showLoading();
                        }
                    }
                });
    }

    @Override
    void loadData(boolean isSilent) {
        // Marks that loading was requested and records silence, then goes through the onAttached
        // guard.
        loaded = true;
        silent=isSilent;
        onAttached();
    }

    @Override
    void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onAttached() {
        // Only position 0 loads on attach unless loadData has run, and nothing loads while loading
        // is true.
        boolean flag = (mView.getPosition() == 0 || loaded) && !loading;
        if (flag) {
            // loading is cleared only through setLoading, so the view must reset it before the
            // next page.
            loading = true;
            loadPage(mView.getPage(), 10, mView.getGrade(), mView.getUnit(), mView.getCourseTyoe());
        }
    }
}
