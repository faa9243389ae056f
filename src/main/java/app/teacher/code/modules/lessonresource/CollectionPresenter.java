/*
 * Loads the collection list as soon as the presenter is attached, then shows either the list or
 * the empty state. On error, the network error state is shown instead. deleteCollection sends one
 * delete request under a dialog indicator and, on success, tells the view to drop the row at the
 * given position.
 */
package app.teacher.code.modules.lessonresource;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.LessonBagEntityResults;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * Loads the teacher's collected bags and removes one on request.
 */
public class CollectionPresenter extends CollectionContract.Presenter {

    @Override
    public void onAttached() {
        ServiceFactory.createMainService(TeacherApi.class).getCollectList()
                .compose(RxSchedulers.<LessonBagEntityResults>flowableIoMain())
                .subscribe(new BaseObserver<LessonBagEntityResults>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The page indicator is shown at subscription and hidden in onSuccess.
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(LessonBagEntityResults data) {
                        mView.dissLoading();
                        // ListUtils.isEmpty chooses between the empty state and binding the list.
                        if (ListUtils.isEmpty(data.getData())) {
                            mView.showEmpty();
                        } else {
                            mView.bindView(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the base observer's own error handling before the
                        // view switches to its network error state.
                        super.onError(e);
                        mView.showNetError();
                    }
                });
    }

    @Override
    void deleteCollection(String id, final int position) {
        mView.showDialogLoading();
        ServiceFactory.createMainService(TeacherApi.class).deleteCollect(id)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally clears the dialog whether the delete succeeds or fails; on
                        // failure the row stays.
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils data) {
                        mView.remove(position);
                    }
                });
    }
}
