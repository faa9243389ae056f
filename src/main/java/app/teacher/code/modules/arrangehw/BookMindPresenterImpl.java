/*
 * Fetches a book's mind-map list as soon as the presenter is attached, using the book id the view
 * supplies, and passes the returned list to the view.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.BookMapResult;

import com.elrira.library.network.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookMindPresenterImpl extends BookMindContract.BookMindPresenter<BookMindContract.BookMindView> {

    @Override
    public void onAttached() {
        loadBookMind(mView.getBookId());
    }

    @Override
    void loadBookMind(String bookId) {
        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread, so notifyData can update views.
        ServiceFactory.createMainService(TeacherApi.class).getBookMindListByBookId(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BookMapResult>(BookMindPresenterImpl.this) {

                    @Override
                    public void onSuccess(BookMapResult result) {

                        // A response without a data object leaves the view untouched.
                        if(null !=result.getData()){
                            mView.notifyData(result.getData().getList());
                        }
                    }
                });
    }
}
