/*
 * Loads a fine-book category and its books. On attach it fetches kind info for the bundle's "id"
 * and binds it, then either selects the first kind and loads page "0" of its books, or shows the
 * empty view when there are no kinds. selectedKind is the shared state. selectKind moves the
 * chosen flag to a new kind and reloads from page "0". loadBooks always queries with
 * selectedKind's id, so a kind must be selected before it is called.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.FineBookKindInfoEntityResults;
import app.teacher.code.datasource.entity.FineBookListEntityResults;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FineBookPresenter extends FineBookContract.Presenter<FineBookContract.View2> {

    /**
     * The kind whose books are listed; its choose flag marks it as picked for the view.
     */
    private FineBookKindInfoEntityResults.Kind selectedKind;

    @Override
    public void onAttached() {
        if (mView.getBundle() != null) {
            TeacherDataSource.getInstance().getFineBookKindInfo(mView.getBundle().getString("id"))
                    .compose(RxSchedulers.flowableIoMain())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showNetError();
                        }
                    })
                    .subscribe(new BaseObserver<FineBookKindInfoEntityResults>(this) {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            mView.showLoading();
                        }

                        @Override
                        public void onSuccess(FineBookKindInfoEntityResults data) {
                            mView.dissLoading();
                            mView.bindBookInfoAndGradeView(data);
                            if (!ListUtils.isEmpty(data.getData().getKindList())) {
                                selectedKind = data.getData().getKindList().get(0);
                                selectedKind.setChoose(true);
                                mView.showKindHeadView(selectedKind.getName());
                                loadBooks("0");
                            } else {
                                mView.showEmptyView();
                            }
                        }
                    });
        }
    }

    @Override
    void loadBooks(String pageIndex) {
        // Requests ten books per page for the selected kind; the page index is passed as a string.
        TeacherDataSource.getInstance()
                .getFineBookList(selectedKind.getId(), pageIndex, "10")
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<FineBookListEntityResults>(this) {
                    @Override
                    public void onSuccess(FineBookListEntityResults data) {
                        if (!ListUtils.isEmpty(data.getData().getBookList())) {
                            // Only the first book of each returned page gets the kind's name as
                            // its grade name.
                            data.getData().getBookList().get(0).setGradeName(selectedKind.getName());
                        }
                        mView.bindBookList(data.getData().getBookList());
                    }
                });
    }

    @Override
    void selectKind(FineBookKindInfoEntityResults.Kind kind) {
        // With no previous kind there is no flag to clear, so the new kind is stored as is.
        // Otherwise the old kind is unflagged before the new one is flagged.
        if (selectedKind == null) {
            selectedKind = kind;
        } else {
            selectedKind.setChoose(false);
            selectedKind = kind;
            selectedKind.setChoose(true);
        }
        mView.showKindHeadView(selectedKind.getName());
        loadBooks(String.valueOf("0"));
    }
}
