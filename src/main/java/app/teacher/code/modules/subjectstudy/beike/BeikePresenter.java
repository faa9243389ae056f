/*
 * Fetches the lesson-preparation list for a unit and term half, and drives the view's loading,
 * empty and bound states. Attaching the presenter calls startInitData, and the view is expected to
 * answer by calling loadBeikeList with its unit and term ids. The request runs on an IO thread and
 * its result is delivered on the main thread. Every outcome hides the loading indicator that
 * onSubscribe showed.
 */
package app.teacher.code.modules.subjectstudy.beike;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.BeikeNewResult;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BeikePresenter extends BeikeContract.BeikeBasePresenter<BeikeContract.BeikeView> {
    @Override
    public void onAttached() {
        // Hands control back to the view, which supplies the unit and term half for loadBeikeList.
        mView.startInitData();
    }

    @Override
    public void loadBeikeList(String unitId,String shangxiaType) {
        SubjectStudyRepository.getInstance().getBeikeList(unitId,shangxiaType)
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<BeikeNewResult>(this) {

                    @Override
                    public void onSuccess(BeikeNewResult result) {
                        mView.dissLoading();
                        // An empty class-title list shows the empty state instead of binding, so
                        // the view never binds data with no titles.
                        if (ListUtils.isEmpty(result.getData().getClassTitleList())) {
                            mView.showEmpty();
                        } else {
                            mView.bindClassData(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then hides the loader so the screen
                        // is not left spinning.
                        super.onError(e);
                        mView.dissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loader is shown once the subscription starts, so every dissLoading
                        // call above pairs with this one.
                        mView.showLoading();
                    }
                });
    }
}
