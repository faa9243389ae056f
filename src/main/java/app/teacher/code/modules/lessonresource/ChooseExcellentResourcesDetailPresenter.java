/*
 * Fetches the bag list of one unit when loadData is called and passes it to the view. A loading
 * indicator is shown at subscription and hidden when the request ends. Nothing is loaded on
 * attach, so the view must call loadData itself.
 */
package app.teacher.code.modules.lessonresource;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.LessonBagEntityResults;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * Loads the bags of the unit named by "unitId" in the view's bundle.
 */
public class ChooseExcellentResourcesDetailPresenter extends ChooseExcellentResourcesDetailContract.Presenter {

    @Override
    public void onAttached() {
    }

    @Override
    void loadData() {
        // getBundle must not return null here; a bundle without the unitId key gives a null id.
        ServiceFactory.createMainService(TeacherApi.class).getUnitBagList(mView.getBundle().getString("unitId"))
                .compose(RxSchedulers.<LessonBagEntityResults>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally hides the indicator after success, failure or cancellation
                        // alike.
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<LessonBagEntityResults>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(LessonBagEntityResults data) {
                        // The list is handed to the view as received.
                        mView.bindData(data.getData());
                    }
                });
    }
}
