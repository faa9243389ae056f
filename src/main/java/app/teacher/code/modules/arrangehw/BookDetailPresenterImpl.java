/*
 * Fetches the teaching-design details for the view's book and activity ids once the view is
 * attached, and shows them. It also keeps them so getTotalBookBean can return them.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ActivityDetailEntityResults;
import app.teacher.code.datasource.entity.BooksDetaisEntity;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;

public class BookDetailPresenterImpl extends BookDetailContract.BookDetailPresenter<BookDetailContract.BookDetailView> {
    /**
     * Null until a request succeeds. Each later success replaces it, even with null.
     */
    private BooksDetaisEntity totalBookBean;

    @Override
    public void onAttached() {
        // Loading starts on attach, so the view's ids must already be readable at that point.
        loadData();
    }

    @Override
    void loadData() {
        ServiceFactory.createMainService(TeacherApi.class).getTeachingDesignList(mView.getBookId(), mView.getActivityId())
                .compose(RxSchedulers.<ActivityDetailEntityResults>flowableIoMain())
                .subscribe(new BaseObserver<ActivityDetailEntityResults>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(ActivityDetailEntityResults results) {
                        mView.dissLoading();
                        // The field is assigned before the null check. A success with no data
                        // clears an earlier result and leaves the screen unchanged.
                        totalBookBean = results.getData();
                        if (totalBookBean != null) {
                            mView.showViewDetails(totalBookBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showNetError();
                    }
                });
    }

    @Override
    Serializable getTotalBookBean() {
        // Null if nothing has loaded yet or if the last success carried no data.
        return totalBookBean;
    }
}
