/*
 * Loads the chapter list of one book within a task and hands it to the view. On attach it reads
 * the task base id and book id from the view and requests the list on an IO thread. Back on the
 * main thread it passes the nested list to the view, then hides the loading indicator.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckBookChapterListEntity;
import app.teacher.code.datasource.entity.CheckBookChapterResult;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CheckBookChapterPresenter extends BookChapterContract.BookChapterPresenter<BookChapterContract.BookChapterView> {

    @Override
    public void onAttached() {
        // Both ids are read from the view, so the view must already hold them when the presenter
        // is attached.
        loadChapters(mView.getTaskBaseId(), mView.getBookId());
    }

    public void loadChapters(String taskBaseId, String bookId) {
        mView.showLoading();
        ServiceFactory.createTaskService(TeacherApi.class)
                .getBookChapterList(taskBaseId, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckBookChapterResult>(this) {
                    @Override
                    public void onSuccess(CheckBookChapterResult checkBookChapterResult) {
                        List<CheckBookChapterListEntity> list = checkBookChapterResult.getData().getList();
                        mView.notifyList(list);
                        mView.dissLoading();

                    }
                });

    }
}
