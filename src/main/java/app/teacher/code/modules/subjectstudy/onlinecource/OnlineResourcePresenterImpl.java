/*
 * Loads pages of live courses and books or cancels course reminders for an OnlineResourceView.
 * onAttached and loadData share three flags. loading blocks a new request until the view calls
 * setLoading(false). loaded lets a view at a position other than 0 load once loadData has run.
 * silent hides the loading view. The page, filters, end state and user id are read when the
 * request is made, and results go back through notifyList and updateState.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.LivingInfoResults;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OnlineResourcePresenterImpl extends OnlineResourceContract.OnlineResourcePresenter<OnlineResourceContract.OnlineResourceView> {

    @Override
    public void onAttached() {
        // Example: a view at position 2 on first attach has loaded false, so nothing loads; after
        // loadData sets loaded, it loads. While loading is true no position loads.
        boolean flag = (mView.getPosition() == 0 || loaded) && !loading;
        if (flag) {
            // This class sets loading here and clears it only through setLoading, so callers reset
            // it before the next loadData.
            loading = true;
            // Page size is 10; the current user's id is sent as userId.
            loadPage(mView.getPage(), 10, mView.getGrade(), mView.getUnit(), mView.getIsEnd(), App.getInstance().getUserInfo().getId());
        }
    }

    @Override
    protected void onDetached() {

    }

    private boolean loaded = false;
    private boolean silent = false;
    private boolean loading = false;

    @Override
    void loadData(boolean isSilent) {
        // Records that loading was requested and how visible it should be, then reuses the same
        // guard as onAttached.
        loaded = true;
        silent = isSilent;
        onAttached();
    }

    @Override
    void loadPage(int page, int size, String courseGrade, String unitId, boolean isEnd, String userId) {
        SubjectStudyRepository.getInstance().getZbCourseList(page, size, courseGrade, unitId, isEnd, userId)
                .compose(RxSchedulers.<LivingInfoResults>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error shows the network-error view, even for silent loads.
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<LivingInfoResults>(this) {
                    @Override
                    public void onSuccess(LivingInfoResults entity) {
                        if (!silent) {
                            mView.dissLoading();
                        }
                        // A null data list leaves the current list as it is.
                        if (entity.getData() != null) {
                            mView.notifyList(entity.getData());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Silent loads skip the loading view, matching the skipped dissLoading in
                        // onSuccess.
                        if (!silent) {
                            mView.showLoading();
                        }
                    }
                });
    }

    @Override
    void updateOrder(String userId, String courseId, final boolean isCancel, final int position) {
        // isCancel is sent to doPredate and, on success, to updateState, which flips the row's
        // booking state and count.
        SubjectStudyRepository.getInstance().doPredate(userId, courseId, isCancel)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils o) {
                        handleResult(o);
                    }

                    public void handleResult(ResultUtils resultUtils) {
                        // Shows the server's message, then updates the row locally without
                        // reloading the page.
                        mView.toast(resultUtils.msg);
                        //更新状态
                        mView.updateState(isCancel, position);

                    }
                });
    }

    @Override
    void setLoading(boolean loading) {
        this.loading = loading;
    }
}
